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
 * The server stand-in's endpoints for comments, ratings, points, learned courses and avatars.
 */
class HistoryEndpoints {

    static void register() {
        // owned by issue 9: stand-in copy for this branch, dropped at merge
        route("GET", "/comment/v1.0/s/comments", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                List<JSONObject> rows = new ArrayList<>();
                JSONArray comments = store.table("comments");
                for (int i = 0; i < comments.size(); i++) {
                    JSONObject comment = comments.getJSONObject(i);
                    JSONObject lesson = Store.find(store.table("lessons"), "lesson_id", comment.getString("lesson_id"));
                    if (lesson != null && uid.equals(lesson.getString("booked_by"))) {
                        JSONObject row = new JSONObject();
                        row.put("lesson_id", lesson.getString("lesson_id"));
                        row.put("start_time", lesson.getLongValue("start_time"));
                        row.put("series_name", name("series", "series_id", lesson.getString("series_id")));
                        row.put("course_name", name("courses", "course_id", lesson.getString("course_id")));
                        row.put("teacher_id", lesson.getString("teacher_id"));
                        row.put("teacher_name", name("teachers", "teacher_id", lesson.getString("teacher_id")));
                        row.put("comment", comment.getString("comment"));
                        row.put("star", comment.getIntValue("star"));
                        rows.add(row);
                    }
                }
                // Latest lesson first.
                Collections.sort(rows, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return Long.compare(b.getLongValue("start_time"), a.getLongValue("start_time"));
                    }
                });
                int skip = Math.min(req.intQuery("skip", 0), rows.size());
                int end = Math.min(skip + req.intQuery("limit", 20), rows.size());
                JSONObject result = new JSONObject();
                result.put("data", rows.subList(skip, end));
                return result;
            }
        });
    }

    // owned by issue 9: stand-in copy for this branch, dropped at merge
    /** The "name" of the row of the table whose key has the id, or null. */
    private static String name(String table, String key, String id) {
        JSONObject row = Store.find(store.table(table), key, id);
        return row == null ? null : row.getString("name");
    }
}
