package mrserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The server stand-in's state, in memory: named tables of JSON objects, each seeded from
 * seed/<name>.json on the class path (stubs/server/data) when first used. "{self}" in the seed's
 * texts stands for the server's own address, "{port}" for its port.
 */
public class Store {

    private final String self;
    private final Map<String, Object> tables = new HashMap<>();
    /** token -> uid of the student it was handed to */
    public final Map<String, String> tokens = new HashMap<>();

    Store(String self) {
        this.self = self;
    }

    /** The table's rows, loaded from its seed file (an empty table when there is none). */
    public JSONArray table(String name) {
        return (JSONArray) seed(name);
    }

    /** A seed file that holds one object rather than rows, such as global. */
    public JSONObject object(String name) {
        return (JSONObject) seed(name);
    }

    private Object seed(String name) {
        if (!tables.containsKey(name)) {
            try (InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json")) {
                tables.put(name, in == null ? new JSONArray() : JSON.parse(Server.read(in).replace("{self}", String.valueOf(self))
                        .replace("{port}", String.valueOf(self).replaceAll(".*:", ""))));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return tables.get(name);
    }

    public JSONObject student(String uid) {
        return find(table("students"), "uid", uid);
    }

    /** The first row whose key has the value (compared as text), or null. */
    public static JSONObject find(JSONArray list, String key, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(value).equals(list.getJSONObject(i).getString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
