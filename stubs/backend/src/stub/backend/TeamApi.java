// Backend stand-in (replaces the dealer backend, which can't be had): repair teams (维修班组).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Domain repair teams (维修班组) and their technicians. Seed file data/team.json: "teams" {id,
 * tenantId, bzmc, members: [{xm 姓名, gh 工号, gz 工种, gzbm 工种编码}]}.
 */
public final class TeamApi {

    private TeamApi() {
    }

    static void register(Routes routes) {
        routes.add("store/MaintainsList", TeamApi::maintainsList);
        routes.add("repair/MaintainsList", TeamApi::maintainsList);
        routes.add("store/MaintainsGet", TeamApi::maintainsGet);
        routes.add("repair/MaintainsGet", TeamApi::maintainsGet);
    }

    /**
     * The team of a tenant by id, or null.
     */
    public static JsonObject team(String tenantId, String id) {
        return Store.get().findOne("teams", o -> id != null && id.equals(Store.str(o, "id"))
                && tenantId != null && tenantId.equals(Store.str(o, "tenantId")));
    }

    /**
     * tenantId (the screens send bzmc, gh and gz empty: no filter): the tenant's teams as
     * MaintainsListBean {id, bzmc, members}.
     */
    private static Reply maintainsList(Request request) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(400, "缺少门店", null);
        }
        JsonArray data = new JsonArray();
        for (JsonObject t : Store.get().find("teams", o -> tenantId.equals(Store.str(o, "tenantId")))) {
            data.add(bean(t));
        }
        return Reply.ok(data);
    }

    /**
     * tenantId, id: one team of the tenant with its members; 404 when there is none.
     */
    private static Reply maintainsGet(Request request) {
        String tenantId = LoginApi.tenantId(request);
        JsonObject t = team(tenantId, request.param("id", ""));
        if (t == null) {
            return Reply.result(404, "没有这个维修班组", null);
        }
        return Reply.ok(bean(t));
    }

    private static JsonObject bean(JsonObject t) {
        JsonObject b = new JsonObject();
        b.addProperty("id", Integer.parseInt(Store.str(t, "id")));
        b.addProperty("bzmc", Store.str(t, "bzmc"));
        JsonArray members = new JsonArray();
        JsonElement list = t.get("members");
        if (list != null && list.isJsonArray()) {
            for (JsonElement m : list.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"xm", "gh", "gz", "gzbm"}) {
                    o.addProperty(f, Store.str(m.getAsJsonObject(), f));
                }
                members.add(o);
            }
        }
        b.add("members", members);
        return b;
    }
}
