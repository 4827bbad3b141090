// Backend stand-in (replaces the dealer backend, which can't be had): dictionaries (public/...) and advisers (uua/...).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Domain dictionaries. Seed file data/dictionary.json: "dictEntries" {id, parentKey, dictKey,
 * value, sort, tenantId (optional: only for that tenant), jssx (repair types: keys of their
 * JSSX settlement attributes)}.
 * Advisers are the "users" of data/login.json with role "advisor".
 */
public final class DictionaryApi {

    private DictionaryApi() {
    }

    static void register(Routes routes) {
        routes.add("public/parentKey", DictionaryApi::parentKey);
        routes.add("public/WxlxAndJssx", DictionaryApi::wxlxAndJssx);
        routes.add("uua/ServiceUsers", DictionaryApi::serviceUsers);
    }

    /**
     * The entries of one key visible to a tenant, ordered by sort.
     */
    public static List<JsonObject> entries(String tenantId, String key) {
        List<JsonObject> list = Store.get().find("dictEntries", o -> key != null && key.equals(Store.str(o, "parentKey"))
                && (Store.str(o, "tenantId") == null || Store.str(o, "tenantId").equals(tenantId)));
        list.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
        return list;
    }

    /**
     * The value of one entry, or null.
     */
    public static String value(String tenantId, String key, String dictKey) {
        for (JsonObject o : entries(tenantId, key)) {
            if (dictKey != null && dictKey.equals(Store.str(o, "dictKey"))) {
                return Store.str(o, "value");
            }
        }
        return null;
    }

    private static JsonObject entry(JsonObject o, boolean withId) {
        JsonObject e = new JsonObject();
        if (withId) {
            e.add("id", o.get("id"));
        }
        e.addProperty("parentKey", Store.str(o, "parentKey"));
        e.addProperty("dictKey", Store.str(o, "dictKey"));
        e.addProperty("value", Store.str(o, "value"));
        return e;
    }

    /**
     * tenantId, key (WXLX, GDZT, HJWXLX, SCFJ, FWHDLX, JSSX ...): [{id, parentKey, dictKey, value}].
     */
    private static Reply parentKey(Request request) {
        String tenantId = LoginApi.tenantId(request);
        JsonArray data = new JsonArray();
        for (JsonObject o : entries(tenantId, request.param("key", ""))) {
            data.add(entry(o, true));
        }
        return Reply.ok(data);
    }

    /**
     * tenantId, key (WXLX): each repair type as {dictDTO: {id, dictKey, value}, dictDTOS:
     * [{dictKey, value} of its settlement attributes]}.
     */
    private static Reply wxlxAndJssx(Request request) {
        String tenantId = LoginApi.tenantId(request);
        JsonArray data = new JsonArray();
        for (JsonObject o : entries(tenantId, request.param("key", "WXLX"))) {
            JsonObject item = new JsonObject();
            item.add("dictDTO", entry(o, true));
            JsonArray attrs = new JsonArray();
            JsonElement jssx = o.get("jssx");
            if (jssx != null && jssx.isJsonArray()) {
                for (JsonElement k : jssx.getAsJsonArray()) {
                    String value = value(tenantId, "JSSX", k.getAsString());
                    if (value != null) {
                        JsonObject attr = new JsonObject();
                        attr.addProperty("dictKey", k.getAsString());
                        attr.addProperty("value", value);
                        attrs.add(attr);
                    }
                }
            }
            item.add("dictDTOS", attrs);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * tenantId (the screens send page 0, size 0 and empty login, realName and mobile: no filter):
     * all the tenant's advisers as ServiceUsersBean {id, login, realName, phone, email}.
     */
    private static Reply serviceUsers(Request request) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(400, "缺少门店", null);
        }
        JsonArray data = new JsonArray();
        for (JsonObject u : Store.get().find("users", o -> Store.arrayHas(o, "tenants", tenantId)
                && Store.arrayHas(o, "roles", "advisor"))) {
            JsonObject b = new JsonObject();
            b.addProperty("id", Store.str(u, "id"));
            b.addProperty("login", Store.str(u, "login"));
            b.addProperty("realName", Store.str(u, "realName"));
            b.addProperty("phone", Store.str(u, "phone"));
            b.addProperty("email", Store.str(u, "email"));
            data.add(b);
        }
        return Reply.ok(data);
    }
}
