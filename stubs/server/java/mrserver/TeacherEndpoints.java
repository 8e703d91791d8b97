package mrserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for teachers, timetable, lessons and bookings.
 */
class TeacherEndpoints {

    static void register() {
        // owned by issue 6: stand-in copy for this branch, dropped at merge
        route("GET", "/scheduler/v1.0/lessons", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONArray lessons = store.table("lessons");
                JSONArray data = new JSONArray();
                List<String> chosen = new ArrayList<>();
                for (int i = 0; i < lessons.size(); i++) {
                    JSONObject lesson = lessons.getJSONObject(i);
                    if (uid.equals(lesson.getString("booked_by")) && !chosen.contains(lesson.getString("teacher_id"))) {
                        chosen.add(lesson.getString("teacher_id"));
                    }
                    if (lesson.get("booked_by") == null && req.query.get("start_time") != null
                            && lesson.getLongValue("start_time") == Long.parseLong(req.query.get("start_time"))) {
                        JSONObject teacher = Store.find(store.table("teachers"), "teacher_id", lesson.getString("teacher_id"));
                        JSONObject row = new JSONObject();
                        row.put("lesson_id", lesson.getString("lesson_id"));
                        row.put("start_time", lesson.getLongValue("start_time"));
                        row.put("teacher_id", lesson.getString("teacher_id"));
                        if (teacher != null) {
                            row.put("teacher_name", teacher.getString("name"));
                            row.put("teacher_age", teacher.get("age"));
                            row.put("teacher_sex", teacher.get("sex"));
                            row.put("star", teacher.get("star"));
                        }
                        row.put("status", 1);
                        data.add(row);
                    }
                }
                int skip = Math.min(req.intQuery("skip", 0), data.size());
                JSONObject result = new JSONObject();
                result.put("data", data.subList(skip, Math.min(skip + req.intQuery("limit", data.size()), data.size())));
                result.put("chose_teacher", chosen);
                return result;
            }
        });
        // owned by issue 6: stand-in copy for this branch, dropped at merge
        route("PUT", "/scheduler/v1.0/lesson/%s/join", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject lesson = Store.find(store.table("lessons"), "lesson_id", req.args[0]);
                if (lesson == null || lesson.get("booked_by") != null) {
                    throw new Server.ApiError(4041, "该时段已被预约");
                }
                lesson.put("booked_by", uid);
                return null;
            }
        });
        // owned by issue 6: stand-in copy for this branch, dropped at merge
        route("GET", "/scheduler/v1.0/my_lesson", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONArray lessons = store.table("lessons");
                JSONArray mine = new JSONArray();
                for (int i = 0; i < lessons.size(); i++) {
                    JSONObject lesson = lessons.getJSONObject(i);
                    if (uid.equals(lesson.getString("booked_by")) && (req.query.get("start_time") == null
                            || req.query.get("start_time").equals(lesson.getString("start_time")))) {
                        mine.add(lesson);
                    }
                }
                int skip = Math.min(req.intQuery("skip", 0), mine.size());
                return mine.subList(skip, Math.min(skip + req.intQuery("limit", mine.size()), mine.size()));
            }
        });
    }
}
