package mrserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for comments, ratings, points, learned courses and avatars.
 * comments.json holds one row per finished lesson: the student, teacher, course, "start_in_hours"
 * (negative: hours ago) and the teacher's report; evaluations.json the students' ratings. Besides
 * the school's endpoints it stands in for two other services: the translator at "/translate"
 * (answers {content}, translating sentence by sentence from translations.json, leaving unknown
 * sentences as they are) and the file storage the OSS SDK puts avatars to (at //key for an IP
 * endpoint), which keeps the bytes in the "objects" table and answers them, and the seed's pictures.
 */
class HistoryEndpoints {

    static void register() {
        route("GET", "/comment/v1.0/s/comments", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                List<JSONObject> lessons = finished(req.uid());
                int skip = Math.min(req.intQuery("skip", 0), lessons.size());
                int end = Math.min(lessons.size(), skip + req.intQuery("limit", lessons.size()));
                JSONArray data = new JSONArray();
                for (JSONObject row : lessons.subList(skip, end)) {
                    JSONObject item = new JSONObject(true);
                    for (String key : new String[]{"lesson_id", "series_name", "course_name", "teacher_id", "teacher_name", "comment", "star"}) {
                        item.put(key, row.get(key));
                    }
                    item.put("start_time", startTime(row));
                    data.add(item);
                }
                JSONObject result = new JSONObject();
                result.put("data", data);
                return result;
            }
        });
        route("GET", "/comment/v1.0/s/comment/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject row = lesson(req.uid(), req.args[0]);
                JSONObject result = new JSONObject(true);
                for (String key : new String[]{"comment", "knowledge_level", "learn_star", "show_star", "show_desc"}) {
                    result.put(key, row.get(key));
                }
                return result;
            }
        });
        route("GET", "/scheduler/v1.0/lesson/%s/evaluation", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                lesson(uid, req.args[0]);
                JSONObject given = evaluation(uid, req.args[0]);
                JSONObject result = new JSONObject();
                result.put("star", given == null ? 0 : given.getIntValue("star"));
                result.put("tags", given == null ? "" : given.getString("tags"));
                return result;
            }
        });
        route("POST", "/scheduler/v1.0/lesson/%s/evaluation", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                lesson(uid, req.args[0]);
                JSONObject given = evaluation(uid, req.args[0]);
                if (given == null) {
                    given = new JSONObject(true);
                    given.put("lesson_id", req.args[0]);
                    given.put("uid", uid);
                    store.table("evaluations").add(given);
                }
                given.put("star", req.body.getIntValue("star"));
                given.put("tags", req.body.getString("tags"));
                return null;
            }
        });
        route("GET", "/scheduler/v1.0/s/course/learned", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                Map<String, JSONObject> courses = new LinkedHashMap<>();
                for (JSONObject row : finished(req.uid())) {
                    JSONObject course = new JSONObject(true);
                    for (String key : new String[]{"series_id", "course_id", "course_name", "course_img"}) {
                        course.put(key, row.get(key));
                    }
                    courses.put(row.getString("course_id"), course);
                }
                JSONObject result = new JSONObject();
                result.put("data", new ArrayList<>(courses.values()));
                return result;
            }
        });
        route("GET", "/file/v1.0/token/student/avatar", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject global = store.object("global");
                JSONObject grant = new JSONObject(true);
                grant.put("end_point", global.getString("endpoint"));
                grant.put("bucket", global.getString("bucket"));
                grant.put("access_key_id", "STS." + req.uid());
                grant.put("access_key_secret", UUID.randomUUID().toString());
                grant.put("security_token", UUID.randomUUID().toString());
                // The object key is the avatar's path without its leading "/", where PicUtils reads it.
                grant.put("upload_path", global.getString("avatar_path").substring(1) + req.uid() + ".png");
                store.table("upload_grants").add(grant);
                return grant;
            }
        });
        // The file host: an uploaded file (objects), else the seed's picture (data/files). Banners
        // are fetched at {self}/files/<key>, the rest at the bucket's host (bucket.endpoint), /<key>.
        route("GET", "/(?:files/)?(.+\\.(?:png|jpg))", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject object = Store.find(store.table("objects"), "key", req.args[0]);
                if (object != null) {
                    return Base64.getDecoder().decode(object.getString("content"));
                }
                try (InputStream in = Server.class.getResourceAsStream("/files/" + req.args[0])) {
                    if (in == null) {
                        throw new Server.ApiError(404, 404, "NoSuchKey", null);
                    }
                    return Server.bytes(in);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // The OSS SDK puts to an IP endpoint at "/" + "/" + key (the bucket is named only in the
        // Host header); the key's grant tells the bucket.
        route("PUT", "//avatar/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String key = "avatar/" + req.args[0];
                JSONObject grant = Store.find(store.table("upload_grants"), "upload_path", key);
                if (grant == null) {
                    throw new Server.ApiError(403, 403, "AccessDenied", null);
                }
                JSONArray objects = store.table("objects");
                objects.remove(Store.find(objects, "key", key));
                JSONObject object = new JSONObject(true);
                object.put("bucket", grant.getString("bucket"));
                object.put("key", key);
                object.put("content", Base64.getEncoder().encodeToString(req.bytes));
                objects.add(object);
                return null;
            }
        });
        route("POST", "/translate", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                StringBuilder zh = new StringBuilder();
                for (String sentence : req.body.getString("en").trim().split("(?<=[.!?])\\s+")) {
                    JSONObject known = Store.find(store.table("translations"), "en", sentence);
                    zh.append(known == null ? sentence : known.getString("zh"));
                }
                JSONObject reply = new JSONObject();
                reply.put("content", zh.toString());
                return new Server.Bare(reply);
            }
        });
    }

    /** The student's finished lessons, latest first. */
    private static List<JSONObject> finished(String uid) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray comments = store.table("comments");
        for (int i = 0; i < comments.size(); i++) {
            JSONObject row = comments.getJSONObject(i);
            if (uid.equals(row.getString("uid"))) {
                rows.add(row);
            }
        }
        rows.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(b.getDoubleValue("start_in_hours"), a.getDoubleValue("start_in_hours"));
            }
        });
        return rows;
    }

    /** One of the student's finished lessons; refused when it is not one. */
    private static JSONObject lesson(String uid, String lessonId) {
        for (JSONObject row : finished(uid)) {
            if (row.getString("lesson_id").equals(lessonId)) {
                return row;
            }
        }
        throw new Server.ApiError(4041, "没有找到这节课");
    }

    private static JSONObject evaluation(String uid, String lessonId) {
        JSONArray evaluations = store.table("evaluations");
        for (int i = 0; i < evaluations.size(); i++) {
            JSONObject row = evaluations.getJSONObject(i);
            if (uid.equals(row.getString("uid")) && lessonId.equals(row.getString("lesson_id"))) {
                return row;
            }
        }
        return null;
    }

    /** Seconds since the epoch, from the row's "start_in_hours" counted from now. */
    private static long startTime(JSONObject row) {
        return System.currentTimeMillis() / 1000 + (long) (row.getDoubleValue("start_in_hours") * 3600);
    }
}
