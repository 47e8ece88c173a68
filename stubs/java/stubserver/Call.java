package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as the routes see it: the JSON body, the caller (null without a valid token) and the state. */
class Call {
    final JsonObject body;
    final String token;
    final Store.User user;
    final Store st;

    Call(JsonObject body, String token, Store.User user, Store st) {
        this.body = body;
        this.token = token;
        this.user = user;
        this.st = st;
    }

    boolean has(String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    String s(String key) {
        return has(key) ? body.get(key).getAsString() : null;
    }

    /** The text sent under key, trimmed; "" when absent. */
    String text(String key) {
        String v = s(key);
        return v == null ? "" : v.trim();
    }

    int i(String key) {
        return has(key) ? (int) body.get(key).getAsDouble() : 0;
    }

    double d(String key) {
        return has(key) ? body.get(key).getAsDouble() : 0;
    }

    boolean b(String key) {
        return has(key) && body.get(key).getAsBoolean();
    }

    JsonArray arr(String key) {
        return has(key) && body.get(key).isJsonArray() ? body.get(key).getAsJsonArray() : new JsonArray();
    }

    int page() {
        return Math.max(1, i("page"));
    }

    int limit() {
        return i("limit") > 0 ? i("limit") : 20;
    }

    /** A BaseListData of one page of rows, with the total count. */
    <T> Map<String, Object> paged(List<T> all) {
        int page = page(), limit = limit();
        int from = Math.min(all.size(), (page - 1) * limit);
        List<T> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        return m("totalCount", all.size(), "pageSize", limit, "totalPage", (all.size() + limit - 1) / limit,
                "currPage", page, "list", list);
    }

    /** A JSON object in the key order given. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    /** The items of a seed list shown to this memberType: those whose "members" (when given) include it. */
    static List<JsonElement> forMember(JsonArray items, int memberType) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            boolean shown = !o.has("members");
            if (!shown) for (JsonElement t : o.getAsJsonArray("members")) shown |= t.getAsInt() == memberType;
            if (shown) list.add(o);
        }
        return list;
    }
}
