package mrserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for log in, register, password, profile, feedback.
 */
public class AccountEndpoints {

    /** mobile -> the last verification code sent to it (the SMS, which this stand-in only logs). */
    public static final Map<String, String> codes = new HashMap<>();

    private static final SecureRandom random = new SecureRandom();

    static void register() {
        route("GET", "/student/v1.0/verification", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String mobile = req.query.get("mobile");
                if (mobile == null || mobile.isEmpty()) {
                    throw new Server.ApiError(4000, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("verification code for " + mobile + ": " + code);
                return null;
            }
        });
        route("POST", "/student/v1.0/register/mobile", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String mobile = req.body.getString("mobile");
                JSONArray students = store.table("students");
                if (Store.find(students, "mobile", mobile) != null) {
                    throw new Server.ApiError(4005, "该手机号已注册");
                }
                checkCode(mobile, req.body.getString("verification"));
                JSONObject student = new JSONObject(true);
                student.put("uid", "s" + (students.size() + 1));
                student.put("mobile", mobile);
                student.put("password", req.body.getString("password"));
                // a new account is named by its number until the student fills in the profile
                student.put("name", mobile);
                student.put("en_name", "");
                student.put("sex", 2);
                student.put("birthday", "");
                student.put("org", null);
                student.put("days", 0);
                students.add(student);
                return Endpoints.session(student);
            }
        });
        route("PUT", "/account/v1.0/password", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String mobile = req.body.getString("mobile");
                JSONObject student = Store.find(store.table("students"), "mobile", mobile);
                if (student == null) {
                    throw new Server.ApiError(4004, "该手机号未注册");
                }
                checkCode(mobile, req.body.getString("verification"));
                student.put("password", req.body.getString("password"));
                return null;
            }
        });
        route("GET", "/student/v1.0/info", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject student = store.student(req.uid());
                JSONObject info = new JSONObject(true);
                for (String key : PROFILE) {
                    info.put(key, student.get(key));
                }
                return info;
            }
        });
        route("PATCH", "/student/v1.0/info", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject student = store.student(req.uid());
                for (String key : PROFILE) {
                    if (req.body.containsKey(key)) {
                        student.put(key, req.body.get(key));
                    }
                }
                return null;
            }
        });
        route("POST", "/feedback/v1.0/s/feedback", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject row = new JSONObject(true);
                row.put("uid", req.uid());
                row.put("title", req.body.getString("title"));
                row.put("content", req.body.getString("content"));
                row.put("create_time", System.currentTimeMillis() / 1000);
                store.table("feedbacks").add(row);
                return null;
            }
        });
    }

    /** The profile fields the student edits, as the app names them. */
    private static final String[] PROFILE = {"name", "en_name", "sex", "birthday"};

    /** Refuses a code other than the last one sent to the mobile; a code serves once. */
    private static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Server.ApiError(4003, "验证码错误");
        }
        codes.remove(mobile);
    }
}
