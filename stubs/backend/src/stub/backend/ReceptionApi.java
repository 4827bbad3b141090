// Backend stand-in (replaces the dealer backend, which can't be had): receptions and inspections (接车/环检).
package stub.backend;

import static stub.backend.Store.nz;
import static stub.backend.Store.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Domain receptions and inspections (接车/环检单). Seed file data/reception.json: "receptions"
 * {id, tenantId, receptionNo (HJyyyyMMddNNNN), reservationNo, workOrderNo, customerId, vehicleId,
 * ownerName, ownerTel, licensePlateNo, vinCode, vehType, vehicleNo, maintainType, contactPerson,
 * contactTel, sex, waitMode, predictTime, dumpEnergy, adjunct (SCFJ keys "a,b,"), adjuncts
 * [{dictKey, value}], mileage, faultDesc, photos {frontSide, backSide, rightSide, leftSide,
 * topSide, interior: file ids}, checkDTO, diagnoseDTO, exterior, interior (as the app sent them),
 * createdBy, createdDate}. A sheet counts as opened (已开单) once a work order of the Store
 * collection "workOrders" that is not void carries its number in receptionNo.
 */
public final class ReceptionApi {

    static final String RECEPTIONS = "receptions";

    private static final String[] EXTERIOR_SIDES = {"frontSide", "backSide", "rightSide", "leftSide", "topSide"};

    private ReceptionApi() {
    }

    static void register(Routes routes) {
        routes.add("repair/getReceptionSave", ReceptionApi::receptionSave);
        routes.add("repair/receptionPage", ReceptionApi::receptionPage);
        routes.add("repair/orderVin", ReceptionApi::orderVin);
    }

    // ---- for other domains ----

    /**
     * The work order (not void) opened from the sheet, or null.
     */
    public static JsonObject workOrder(JsonObject reception) {
        String no = Store.str(reception, "receptionNo");
        String tenantId = Store.str(reception, "tenantId");
        return Store.get().findOne("workOrders", o -> no != null && no.equals(Store.str(o, "receptionNo"))
                && (Store.str(o, "tenantId") == null || Store.str(o, "tenantId").equals(tenantId))
                && !CustomerApi.STATUS_VOID.equals(Store.str(o, "status")));
    }

    // ---- routes ----

    /**
     * Body ReceptionBean. Checks what a sheet needs (tenant, a known vehicle, owner phone, repair
     * type unless it comes from a reservation, mileage not below the vehicle's last one, sex, wait
     * mode, at least one uploaded photo, accessories known in SCFJ), numbers it and stores it.
     * Replies {id, receptionNo}; a refused sheet gets code 400/401/404 with the reason.
     */
    private static Reply receptionSave(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "缺少环检单内容", null);
        }
        String tenantId = nz(Store.str(bean, "tenantId"));
        if (tenantId.isEmpty()) {
            tenantId = nz(LoginApi.tenantId(request));
        }
        if (tenantId.isEmpty()) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        String vin = nz(Store.str(bean, "vinCode")).trim();
        JsonObject vehicle = CustomerApi.vehicle(vin);
        if (vin.isEmpty() || vehicle == null || !tenantId.equals(Store.str(vehicle, "tenantId"))) {
            return Reply.result(404, "未找到该车辆，请先查询车辆信息", null);
        }
        if (nz(Store.str(bean, "ownerTel")).trim().isEmpty()) {
            return Reply.result(400, "请先查询车辆信息", null);
        }
        String reservationNo = nz(Store.str(bean, "reservationNo"));
        String maintainType = nz(Store.str(bean, "maintainType"));
        if (maintainType.isEmpty() && reservationNo.isEmpty()) {
            return Reply.result(400, "请选择维修类型", null);
        }
        if (!maintainType.isEmpty() && DictionaryApi.value(tenantId, "HJWXLX", maintainType) == null
                && DictionaryApi.value(tenantId, "WXLX", maintainType) == null) {
            return Reply.result(400, "未知的维修类型: " + maintainType, null);
        }
        JsonObject check = object(bean, "checkDTO");
        if (check == null || Store.str(check, "mileage") == null) {
            return Reply.result(400, "请输入车辆行驶里程", null);
        }
        double mileage = number(Store.str(check, "mileage"));
        double last = lastMileage(vehicle);
        if (mileage < 0 || mileage < last) {
            return Reply.result(400, "车辆行驶里程必须大于等于上次环检里程（" + (long) last + "）", null);
        }
        String sex = nz(Store.str(check, "sex"));
        if (!"0".equals(sex) && !"1".equals(sex)) {
            return Reply.result(400, "请选择送修人性别", null);
        }
        String waitMode = nz(Store.str(check, "waitMode"));
        if (!"0".equals(waitMode) && !"1".equals(waitMode)) {
            return Reply.result(400, "请选择等候方式", null);
        }
        JsonObject photos = new JsonObject();
        int photoCount = 0;
        JsonObject exterior = imgOf(bean, "exterior");
        for (String side : EXTERIOR_SIDES) {
            photos.add(side, ids(exterior, side));
            photoCount += photos.getAsJsonArray(side).size();
        }
        photos.add("interior", ids(imgOf(bean, "interior"), "interior"));
        photoCount += photos.getAsJsonArray("interior").size();
        if (photoCount == 0) {
            return Reply.result(400, "请上传环检照片", null);
        }
        for (String side : new String[]{"frontSide", "backSide", "rightSide", "leftSide", "topSide", "interior"}) {
            for (JsonElement id : photos.getAsJsonArray(side)) {
                if (FileApi.file(id.getAsString()) == null) {
                    return Reply.result(404, "环检照片不存在，请重新上传: " + id.getAsString(), null);
                }
            }
        }
        String adjunct = nz(Store.str(check, "adjunct"));
        JsonArray adjuncts = new JsonArray();
        for (String key : adjunct.split(",")) {
            key = key.trim();
            if (key.isEmpty()) {
                continue;
            }
            String value = DictionaryApi.value(tenantId, "SCFJ", key);
            if (value == null) {
                return Reply.result(400, "未知的随车附件: " + key, null);
            }
            JsonObject a = new JsonObject();
            a.addProperty("dictKey", key);
            a.addProperty("value", value);
            adjuncts.add(a);
        }

        JsonObject diagnose = object(bean, "diagnoseDTO");
        JsonObject session = LoginApi.session(request);
        JsonObject r = new JsonObject();
        r.addProperty("tenantId", tenantId);
        r.addProperty("receptionNo", Store.get().nextNumber("HJ"));
        r.addProperty("reservationNo", reservationNo);
        r.addProperty("workOrderNo", nz(Store.str(bean, "workOrderNo")));
        r.addProperty("customerId", (long) number(Store.str(bean, "customerId")));
        r.addProperty("vehicleId", (long) number(Store.str(bean, "vehicleId")));
        r.addProperty("ownerName", Store.str(bean, "ownerName"));
        r.addProperty("ownerTel", Store.str(bean, "ownerTel"));
        r.addProperty("licensePlateNo", Store.str(bean, "licensePlateNo"));
        r.addProperty("vinCode", Store.str(vehicle, "vinCode"));
        r.addProperty("vehType", Store.str(vehicle, "vehicleType"));
        r.addProperty("vehicleNo", Store.str(vehicle, "vehicleNo"));
        r.addProperty("maintainType", maintainType);
        r.addProperty("contactPerson", Store.str(check, "ownerName"));
        r.addProperty("contactTel", Store.str(check, "ownerTel"));
        r.addProperty("sex", sex);
        r.addProperty("waitMode", waitMode);
        r.addProperty("predictTime", nz(Store.str(check, "predictTime")));
        r.addProperty("dumpEnergy", Store.str(check, "dumpEnergy"));
        r.addProperty("adjunct", adjunct);
        r.add("adjuncts", adjuncts);
        r.addProperty("mileage", mileage);
        r.addProperty("faultDesc", diagnose == null ? "" : nz(Store.str(diagnose, "faultDesc")));
        r.add("photos", photos);
        r.add("checkDTO", check);
        r.add("diagnoseDTO", diagnose);
        r.add("exterior", bean.get("exterior"));
        r.add("interior", bean.get("interior"));
        r.addProperty("createdBy", session == null ? null : Store.str(session, "login"));
        r.addProperty("createdDate", Store.now());
        JsonObject stored = Store.get().insert(RECEPTIONS, r);
        JsonObject data = new JsonObject();
        data.add("id", stored.get("id"));
        data.addProperty("receptionNo", Store.str(stored, "receptionNo"));
        return Reply.ok(data);
    }

    /**
     * page (from 0), size, tenantId, opened ("N" no work order yet, "Y" opened, else all): the
     * tenant's sheets, newest first, as HJListBean {header: {totalCount}, body: [{contractNo (the
     * work order's number, "" while none), receptionNo, ownerName, ownerTel, licensePlateNo,
     * vehType, createdDate}]}.
     */
    private static Reply receptionPage(Request request) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        String opened = request.param("opened", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : newestFirst(Store.get().find(RECEPTIONS, Store.eq("tenantId", tenantId)))) {
            JsonObject order = workOrder(r);
            if (("N".equals(opened) && order != null) || ("Y".equals(opened) && order == null)) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("contractNo", order == null ? "" : Store.str(order, "orderNo"));
            for (String f : new String[]{"receptionNo", "ownerName", "ownerTel", "licensePlateNo", "vehType", "createdDate"}) {
                b.addProperty(f, Store.str(r, f));
            }
            rows.add(b);
        }
        JsonObject header = new JsonObject();
        header.addProperty("totalCount", rows.size());
        JsonObject data = new JsonObject();
        data.add("header", header);
        data.add("body", Store.toArray(Store.page(rows, request.intParam("page", 0), request.intParam("size", 10))));
        return Reply.ok(data);
    }

    /**
     * vin, tenantId: the tenant's sheets of that VIN with no work order yet, newest first, as
     * OrderVinBean [{orderNo (the sheet's number), vinCode, faultDesc, mileage, predictTime}].
     */
    private static Reply orderVin(Request request) {
        String vin = request.param("vin", "").trim();
        if (vin.isEmpty()) {
            return Reply.result(400, "请先查询车辆信息", null);
        }
        String tenantId = LoginApi.tenantId(request);
        JsonArray data = new JsonArray();
        for (JsonObject r : newestFirst(Store.get().find(RECEPTIONS, o -> vin.equalsIgnoreCase(Store.str(o, "vinCode"))
                && tenantId != null && tenantId.equals(Store.str(o, "tenantId"))))) {
            if (workOrder(r) != null) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("orderNo", Store.str(r, "receptionNo"));
            b.addProperty("vinCode", Store.str(r, "vinCode"));
            b.addProperty("faultDesc", Store.str(r, "faultDesc"));
            b.addProperty("mileage", number(Store.str(r, "mileage")));
            b.addProperty("predictTime", Store.str(r, "predictTime"));
            data.add(b);
        }
        return Reply.ok(data);
    }

    // ---- helpers ----

    /**
     * The vehicle's last known mileage: its record and work orders, and its earlier sheets.
     */
    private static double lastMileage(JsonObject vehicle) {
        double km = CustomerApi.mileage(vehicle);
        String vin = Store.str(vehicle, "vinCode");
        for (JsonObject r : Store.get().find(RECEPTIONS, o -> vin != null && vin.equalsIgnoreCase(Store.str(o, "vinCode")))) {
            km = Math.max(km, number(Store.str(r, "mileage")));
        }
        return km;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> nz(Store.str(o, "createdDate")))
                .thenComparingDouble(o -> number(Store.str(o, "id"))).reversed());
        return list;
    }

    private static JsonObject object(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /**
     * The "img" of the bean's exterior/interior: a JSON string (as the app sends it) or an object.
     */
    private static JsonObject imgOf(JsonObject bean, String field) {
        JsonObject part = object(bean, field);
        JsonElement img = part == null ? null : part.get("img");
        if (img == null || img.isJsonNull()) {
            return null;
        }
        if (img.isJsonObject()) {
            return img.getAsJsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(img.getAsString());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The non-empty ids of one list of an img object.
     */
    private static JsonArray ids(JsonObject img, String field) {
        JsonArray out = new JsonArray();
        JsonElement list = img == null ? null : img.get(field);
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                if (id.isJsonPrimitive() && !id.getAsString().trim().isEmpty()) {
                    out.add(id.getAsString().trim());
                }
            }
        }
        return out;
    }
}
