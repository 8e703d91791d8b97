package mrserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints, as the app's http/URL.java names them.
 */
class Endpoints {

    static void register() {
        AccountEndpoints.register();
        HomeEndpoints.register();
        TeacherEndpoints.register();
        PrepareEndpoints.register();
        TestPaperEndpoints.register();
        HistoryEndpoints.register();
        LiveEndpoints.register();
        route("GET", "/global/v1.0", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                return store.object("global");
            }
        });
        route("POST", "/account/v1.0/login", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject student = Store.find(store.table("students"), "mobile", req.body.getString("identifier"));
                if (student == null || !student.getString("password").equals(req.body.getString("password"))) {
                    throw new Server.ApiError(4001, "用户名或密码错误");
                }
                return session(student);
            }
        });
        route("POST", "/monitor/v1.0/monitor", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                return null;
            }
        });
    }

    /** Hands out a new token for the student and answers {token, uid}. */
    static JSONObject session(JSONObject student) {
        String token = UUID.randomUUID().toString();
        store.tokens.put(token, student.getString("uid"));
        JSONObject result = new JSONObject();
        result.put("token", token);
        result.put("uid", student.getString("uid"));
        return result;
    }
}
