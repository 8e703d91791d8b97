package mrserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The server stand-in's state, in memory, seeded from seed.json (on the class path beside the
 * server). "{self}" in the seed's texts stands for the server's own address.
 */
public class Store {

    public final JSONObject global;
    public final JSONArray students;
    /** token -> uid of the student it was handed to */
    public final Map<String, String> tokens = new HashMap<>();

    Store(String self) {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JSONObject seed = JSON.parseObject(Server.read(in).replace("{self}", String.valueOf(self)));
            global = seed.getJSONObject("global");
            students = seed.getJSONArray("students");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject student(String uid) {
        return find(students, "uid", uid);
    }

    public static JSONObject find(JSONArray list, String key, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(value).equals(list.getJSONObject(i).getString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
