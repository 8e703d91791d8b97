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
 * The server stand-in's endpoints for live and recorded streams.
 */
class LiveEndpoints {

    static void register() {
        // The live and record addresses of one of the student's lessons: the live stream while the
        // lesson runs, the recording once it has ended (empty otherwise).
        route("GET", "/api/live/v1.0/recordstream/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject lesson = Store.find(store.table("lessons"), "lesson_id", req.args[0]);
                if (lesson == null || !req.uid().equals(lesson.getString("booked_by"))) {
                    throw new Server.ApiError(4004, "课程不存在");
                }
                int status = status(lesson);
                JSONObject uris = new JSONObject();
                uris.put("live", status == 4 ? Server.address + "/live/" + req.args[0] : "");
                uris.put("record", status == 3 ? Server.address + "/record/" + req.args[0] + ".mp4" : "");
                JSONObject result = new JSONObject();
                result.put("uris", uris);
                return result;
            }
        });
        // owned by issue 5: stand-in copy for this branch, dropped at merge
        route("GET", "/scheduler/v1.0/series/%s/course/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                JSONObject course = Store.find(store.table("courses"), "course_id", req.args[1]);
                if (course == null || !req.args[0].equals(course.getString("series_id"))) {
                    throw new Server.ApiError(4004, "课程不存在");
                }
                JSONObject result = new JSONObject();
                result.put("name", course.getString("name"));
                result.put("course_img", course.getString("img"));
                result.put("description", course.getString("description"));
                result.put("knowledge", course.getJSONObject("knowledge"));
                result.put("extra_knowledge", course.getString("extra_knowledge"));
                return result;
            }
        });
        // owned by issue 6: stand-in copy for this branch, dropped at merge
        // The student's lessons by start time; is_all=false leaves out the ended ones.
        route("GET", "/scheduler/v1.0/my_lesson", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                boolean all = !"false".equals(req.query.get("is_all"));
                List<JSONObject> mine = new ArrayList<>();
                JSONArray lessons = store.table("lessons");
                for (int i = 0; i < lessons.size(); i++) {
                    JSONObject lesson = lessons.getJSONObject(i);
                    if (uid.equals(lesson.getString("booked_by")) && (all || status(lesson) != 3)) {
                        mine.add(lesson);
                    }
                }
                Collections.sort(mine, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return Long.compare(time(a, "start"), time(b, "start"));
                    }
                });
                int skip = req.intQuery("skip", 0);
                int limit = req.intQuery("limit", 20);
                JSONArray result = new JSONArray();
                for (int i = skip; i < mine.size() && i < skip + limit; i++) {
                    result.add(row(mine.get(i)));
                }
                return result;
            }
        });
    }

    private static JSONObject row(JSONObject lesson) {
        JSONObject series = Store.find(store.table("series"), "series_id", lesson.getString("series_id"));
        JSONObject course = Store.find(store.table("courses"), "course_id", lesson.getString("course_id"));
        JSONObject teacher = Store.find(store.table("teachers"), "teacher_id", lesson.getString("teacher_id"));
        JSONObject row = new JSONObject();
        row.put("lesson_id", lesson.getString("lesson_id"));
        row.put("series_id", lesson.getString("series_id"));
        row.put("series_name", series == null ? null : series.getString("name"));
        row.put("series_level", series == null ? 0 : series.getIntValue("level"));
        row.put("course_id", lesson.getString("course_id"));
        row.put("course_name", course == null ? null : course.getString("name"));
        row.put("course_img", course == null ? null : course.getString("img"));
        row.put("teacher_id", lesson.getString("teacher_id"));
        row.put("teacher_name", teacher == null ? null : teacher.getString("teacher_name"));
        row.put("start_time", time(lesson, "start"));
        row.put("end_time", time(lesson, "end"));
        row.put("status", status(lesson));
        return row;
    }

    /** 1 booked, 4 live now, 3 ended, by the clock. */
    static int status(JSONObject lesson) {
        long now = System.currentTimeMillis() / 1000;
        if (now >= time(lesson, "end")) {
            return 3;
        }
        return now >= time(lesson, "start") ? 4 : 1;
    }

    /**
     * A lesson's start or end time in seconds; a row seeded with "start_in_seconds" or
     * "end_in_seconds" (relative to when it is first read) gets its time fixed then.
     */
    static long time(JSONObject lesson, String which) {
        if (!lesson.containsKey(which + "_time")) {
            long now = System.currentTimeMillis() / 1000;
            lesson.put("start_time", now + lesson.getLongValue("start_in_seconds"));
            lesson.put("end_time", now + lesson.getLongValue("end_in_seconds"));
        }
        return lesson.getLongValue(which + "_time");
    }
}
