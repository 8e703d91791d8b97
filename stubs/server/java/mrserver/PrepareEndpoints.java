package mrserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for course preparation and its scores. Each course's material
 * (words, phrases, sentences: text, type, translation and the hash of its audio at
 * mr/prep_voice/<hash>.mp3) is in seed/prep.json, its name and picture in courses; the scores each student was given are kept in
 * the table prep_scores (uid, course_id, content, score: the latest one sent).
 */
class PrepareEndpoints {

    private static final String[] PARTS = {"words", "phrases", "sentences"};

    static void register() {
        // PREP: the course's material, each line with the student's score (0 when not read yet).
        route("GET", "/scheduler/v1.0/s/course/%s/prep", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject prep = course(req.args[0]);
                JSONObject course = Store.find(store.table("courses"), "course_id", req.args[0]);
                JSONObject result = new JSONObject(true);
                result.put("course_id", prep.getString("course_id"));
                result.put("course_name", course.getString("name"));
                result.put("course_img", course.getString("img"));
                for (String part : PARTS) {
                    JSONArray lines = new JSONArray();
                    for (Object o : prep.getJSONArray(part)) {
                        JSONObject line = (JSONObject) ((JSONObject) o).clone();
                        JSONObject kept = score(uid, prep.getString("course_id"), line.getString("content"));
                        line.put("score", kept == null ? 0 : kept.getIntValue("score"));
                        lines.add(line);
                    }
                    result.put(part, lines);
                }
                return result;
            }
        });
        // PREP_SCORE {content, score}: keeps the score of one line of the course's material.
        route("POST", "/scheduler/v1.0/s/course/%s/prep/score", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject prep = course(req.args[0]);
                String content = req.body.getString("content");
                Integer value = req.body.getInteger("score");
                if (!hasLine(prep, content) || value == null || value < 0 || value > 10) {
                    throw new Server.ApiError(4002, "参数错误");
                }
                JSONObject kept = score(uid, prep.getString("course_id"), content);
                if (kept == null) {
                    kept = new JSONObject(true);
                    kept.put("uid", uid);
                    kept.put("course_id", prep.getString("course_id"));
                    kept.put("content", content);
                    store.table("prep_scores").add(kept);
                }
                kept.put("score", value);
                return null;
            }
        });
    }

    private static JSONObject course(String courseId) {
        JSONObject prep = Store.find(store.table("prep"), "course_id", courseId);
        if (prep == null) {
            throw new Server.ApiError(4004, "课程不存在");
        }
        return prep;
    }

    private static boolean hasLine(JSONObject prep, String content) {
        for (String part : PARTS) {
            if (Store.find(prep.getJSONArray(part), "content", content) != null) {
                return true;
            }
        }
        return false;
    }

    /** The student's kept score row for a line of the course, or null. */
    static JSONObject score(String uid, String courseId, String content) {
        for (Object o : store.table("prep_scores")) {
            JSONObject row = (JSONObject) o;
            if (uid.equals(row.getString("uid")) && courseId.equals(row.getString("course_id"))
                    && content.equals(row.getString("content"))) {
                return row;
            }
        }
        return null;
    }
}
