package mrserver;

import com.alibaba.fastjson.JSONObject;

import static mrserver.Server.route;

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
                TeacherEndpoints.lessons();
                JSONObject lesson = Store.find(Server.store().table("lessons"), "lesson_id", req.args[0]);
                if (lesson == null || !req.uid().equals(lesson.getString("booked_by"))) {
                    throw new Server.ApiError(4004, "课程不存在");
                }
                int status = TeacherEndpoints.myStatus(lesson);
                JSONObject uris = new JSONObject();
                uris.put("live", status == 4 ? Server.address + "/live/" + req.args[0] : "");
                uris.put("record", status == 3 ? Server.address + "/record/" + req.args[0] + ".mp4" : "");
                JSONObject result = new JSONObject();
                result.put("uris", uris);
                return result;
            }
        });
    }
}
