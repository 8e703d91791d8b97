package mrserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for home tab, series, courses, messages, school.
 */
class HomeEndpoints {

    static void register() {
        route("GET", "/activity/v1.0/s/banners", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                return data(store.table("banners"));
            }
        });
        route("GET", "/teacher/v1.0/s/teachers", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                boolean hotOnly = "1".equals(req.query.get("is_hot"));
                List<Object> rows = new ArrayList<>();
                for (Object o : store.table("teachers")) {
                    JSONObject teacher = (JSONObject) o;
                    if (!hotOnly || teacher.getBooleanValue("is_hot")) {
                        rows.add(teacher);
                    }
                }
                return data(page(rows, req));
            }
        });
        route("GET", "/scheduler/v1.0/series", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                List<Object> rows = new ArrayList<Object>(store.table("series"));
                if ("new".equals(req.query.get("order_by"))) {
                    Collections.sort(rows, new Comparator<Object>() {
                        @Override
                        public int compare(Object a, Object b) {
                            return ((JSONObject) b).getString("created").compareTo(((JSONObject) a).getString("created"));
                        }
                    });
                }
                List<Object> out = new ArrayList<>();
                for (Object o : page(rows, req)) {
                    out.add(series((JSONObject) o, uid));
                }
                return data(out);
            }
        });
        route("GET", "/scheduler/v1.0/series/%s/courses", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                JSONObject series = series(req.args[0]);
                JSONArray list = new JSONArray();
                for (JSONObject course : courses(series.getString("series_id"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("course_id", course.getString("course_id"));
                    row.put("name", course.getString("name"));
                    row.put("img", course.getString("img"));
                    row.put("scenes_str", course.getString("scenes_str"));
                    list.add(row);
                }
                JSONObject result = new JSONObject(true);
                result.put("series_name", series.getString("name"));
                result.put("series_desc", series.getString("description"));
                result.put("series_img", series.getString("img"));
                result.put("level", series.getIntValue("level"));
                result.put("course_total", list.size());
                result.put("course_list", list);
                JSONObject data = new JSONObject();
                data.put("data", result);
                return data;
            }
        });
        route("GET", "/scheduler/v1.0/series/%s/course/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                series(req.args[0]);
                JSONObject course = Store.find(store.table("courses"), "course_id", req.args[1]);
                if (course == null || !req.args[0].equals(course.getString("series_id"))) {
                    throw new Server.ApiError(4004, "课程不存在");
                }
                JSONObject knowledge = new JSONObject(true);
                knowledge.put("words", course.get("words"));
                knowledge.put("phrases", course.get("phrases"));
                knowledge.put("sentences", course.get("sentences"));
                JSONObject result = new JSONObject(true);
                result.put("name", course.getString("name"));
                result.put("course_img", course.getString("img"));
                result.put("description", course.getString("description"));
                result.put("knowledge", knowledge);
                result.put("extra_knowledge", course.getString("extra_knowledge"));
                return result;
            }
        });
        route("GET", "/message/v1.0/messages", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                // notice_type 0 means every type.
                int type = req.intQuery("notice_type", 0);
                List<Object> rows = new ArrayList<>();
                int unread = 0;
                for (Object o : store.table("messages")) {
                    JSONObject message = (JSONObject) o;
                    if (uid.equals(message.getString("uid")) && (type == 0 || type == message.getIntValue("notice_type"))) {
                        rows.add(message);
                        if (!message.getBooleanValue("is_read")) {
                            unread++;
                        }
                    }
                }
                // Newest first.
                Collections.sort(rows, new Comparator<Object>() {
                    @Override
                    public int compare(Object a, Object b) {
                        return Double.compare(((JSONObject) a).getDoubleValue("hours_ago"), ((JSONObject) b).getDoubleValue("hours_ago"));
                    }
                });
                long now = System.currentTimeMillis() / 1000;
                JSONArray list = new JSONArray();
                for (Object o : page(rows, req)) {
                    JSONObject message = (JSONObject) o;
                    JSONObject row = new JSONObject(true);
                    row.put("xid", message.getString("xid"));
                    row.put("title", message.getString("title"));
                    row.put("content", message.getString("content"));
                    row.put("create_time", now - (long) (message.getDoubleValue("hours_ago") * 3600));
                    row.put("is_read", message.getBooleanValue("is_read"));
                    list.add(row);
                }
                JSONObject result = new JSONObject(true);
                result.put("unread_total", unread);
                result.put("data", list);
                return result;
            }
        });
        route("GET", "/message/v1.0/message/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject message = Store.find(store.table("messages"), "xid", req.args[0]);
                if (message == null || !uid.equals(message.getString("uid"))) {
                    throw new Server.ApiError(4004, "消息不存在");
                }
                message.put("is_read", true);
                return null;
            }
        });
        route("POST", "/organization/v1.0/organization/%s/join", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject student = store.student(req.uid());
                JSONObject org = Store.find(store.table("orgs"), "join_code", req.args[0]);
                if (org == null) {
                    throw new Server.ApiError(4034, "无效的学校邀请码");
                }
                student.put("org", org.getString("org_id"));
                return null;
            }
        });
        route("GET", "/organization/v1.0/my/info", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject student = store.student(req.uid());
                JSONObject org = Store.find(store.table("orgs"), "org_id", student.getString("org"));
                JSONObject result = new JSONObject(true);
                result.put("name", student.getString("name"));
                result.put("en_name", student.getString("en_name"));
                result.put("sex", student.getIntValue("sex"));
                result.put("birthday", student.getString("birthday"));
                result.put("org_name", org == null ? "" : org.getString("name"));
                result.put("is_joined_org", org != null);
                result.put("together_days", student.getIntValue("days"));
                return result;
            }
        });
        route("GET", "/student/v1.0/entrance_exam/result", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject result = new JSONObject();
                result.put("is_done", TestPaperEndpoints.finished(req.uid()));
                return result;
            }
        });
    }

    /** {data: rows}, the form of the list results. */
    private static JSONObject data(List<Object> rows) {
        JSONObject result = new JSONObject();
        result.put("data", rows);
        return result;
    }

    /** The rows from skip, at most limit of them (no limit given: all of them). */
    private static List<Object> page(List<Object> rows, Server.Req req) {
        int skip = Math.min(req.intQuery("skip", 0), rows.size());
        int limit = req.intQuery("limit", rows.size());
        return new ArrayList<>(rows.subList(skip, Math.min(rows.size(), skip + limit)));
    }

    private static JSONObject series(String seriesId) {
        JSONObject series = Store.find(store.table("series"), "series_id", seriesId);
        if (series == null) {
            throw new Server.ApiError(4004, "系列课程不存在");
        }
        return series;
    }

    private static List<JSONObject> courses(String seriesId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.table("courses")) {
            if (seriesId.equals(((JSONObject) o).getString("series_id"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /**
     * A series as the lists show it; is_scheduled and prep_course_id follow the student's coming
     * lesson in it.
     */
    private static JSONObject series(JSONObject series, String uid) {
        JSONObject next = null;
        for (JSONObject lesson : TeacherEndpoints.lessons()) {
            if (uid.equals(lesson.getString("booked_by")) && series.getString("series_id").equals(lesson.getString("series_id"))
                    && lesson.getLongValue("end_time") > System.currentTimeMillis() / 1000
                    && (next == null || lesson.getLongValue("start_time") < next.getLongValue("start_time"))) {
                next = lesson;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("series_id", series.getString("series_id"));
        row.put("name", series.getString("name"));
        row.put("level", series.getIntValue("level"));
        row.put("img", series.getString("img"));
        row.put("description", series.getString("description"));
        row.put("course_total", courses(series.getString("series_id")).size());
        row.put("is_scheduled", next != null);
        row.put("prep_course_id", next == null ? null : next.getString("course_id"));
        return row;
    }
}
