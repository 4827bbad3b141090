// Backend stand-in (replaces the dealer backend, which can't be had): items, parts, set meals, stock and claims (项目/配件/套餐/库存/索赔).
package stub.backend;

import static stub.backend.Store.items;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Domain items, parts, set meals, stock and claims (项目/配件/套餐/库存/索赔). Seed file
 * data/catalogue.json: "repairItems", "labourRates", "servicePacks", "parts", "stock",
 * "setMeals" and "claimApplies" (fields in its _comment). Reads the service activities of
 * CustomerApi (collection "serviceActivities": their labour items are priced as claims) and the
 * work orders (collection "workOrders": a pre-application whose approveCode an order that is not
 * void carries is used).
 */
public final class CatalogueApi {

    /**
     * Stock types (仓库) of getAccessStockInfo.
     */
    static final String LOCAL = "LOCAL";
    static final String CHANNEL = "CHANNEL";
    /**
     * Settlement attributes (JSSX) priced in a special way: 索赔 (service activities at their own
     * labour price) and 服务包工时优惠 (discounted by the vehicle's service pack).
     */
    static final String CLAIM = "SP";
    static final String PACK_DISCOUNT = "FWB";
    static final String FREE_MAINTENANCE = "FWBMFBY";

    private CatalogueApi() {
    }

    static void register(Routes routes) {
        routes.add("repair/getSelectProject", CatalogueApi::getSelectProject);
        routes.add("repair/getSelectMaterial", CatalogueApi::getSelectMaterial);
        routes.add("repair/getSelectMaterialName", CatalogueApi::getSelectMaterialName);
        routes.add("repair/setGetOne", CatalogueApi::setGetOne);
        routes.add("repair/workHours", CatalogueApi::workHours);
        routes.add("repair/getAccessStockInfo", CatalogueApi::getAccessStockInfo);
        routes.add("repair/claimapplyUnused", CatalogueApi::claimapplyUnused);
        routes.add("repair/validation", CatalogueApi::validation);
    }

    // ---- for other domains ----

    /**
     * A repair item (维修项目) by project number, or null.
     */
    public static JsonObject repairItem(String projectNo) {
        return Store.get().findOne("repairItems", Store.eq("projectNo", projectNo));
    }

    /**
     * A part (配件) by part code, or null.
     */
    public static JsonObject part(String partCode) {
        return Store.get().findOne("parts", Store.eq("partCode", partCode));
    }

    /**
     * The labour rate (元/工时) of a tenant for a settlement attribute, or null when the tenant has
     * none for it.
     */
    public static BigDecimal rate(String tenantId, String liquidationType) {
        JsonObject r = Store.get().findOne("labourRates", o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                && liquidationType != null && liquidationType.equals(Store.str(o, "liquidationType")));
        return r == null ? null : decimal(Store.str(r, "rate"));
    }

    // ---- routes ----

    /**
     * code (part of the project number), name (part of the project name), tenantId: repair items
     * as SelectProject {id, projectNo, projectName, workHours, workHoursCost}; the cost is the
     * hours at the tenant's customer-paid (ZF) rate.
     */
    private static Reply getSelectProject(Request request) {
        String tenantId = LoginApi.tenantId(request);
        BigDecimal rate = rate(tenantId, "ZF");
        if (rate == null) {
            return Reply.result(400, "门店未设置工时单价", null);
        }
        String code = request.param("code", "").trim();
        String name = request.param("name", "").trim();
        JsonArray data = new JsonArray();
        for (JsonObject item : Store.get().find("repairItems", o -> Store.contains(o, "projectNo", code)
                && Store.contains(o, "projectName", name))) {
            BigDecimal hours = decimal(Store.str(item, "workHours"));
            JsonObject p = new JsonObject();
            p.addProperty("id", (int) Store.number(Store.str(item, "id")));
            p.addProperty("projectNo", Store.str(item, "projectNo"));
            p.addProperty("projectName", Store.str(item, "projectName"));
            p.addProperty("workHours", hours.doubleValue());
            p.addProperty("workHoursCost", money(hours.multiply(rate)));
            data.add(p);
        }
        return Reply.ok(data);
    }

    /**
     * tenantId, code, name (the app sends the same text as both): the parts whose code or name
     * contains it (all parts when both are empty), as SelectMaterial {id, mountingsNo,
     * mountingsName, unitPrice, materialCost (one piece)}.
     */
    private static Reply getSelectMaterial(Request request) {
        String code = request.param("code", "").trim();
        String name = request.param("name", "").trim();
        JsonArray data = new JsonArray();
        for (JsonObject part : Store.get().find("parts", o -> code.isEmpty() && name.isEmpty()
                || !code.isEmpty() && Store.contains(o, "partCode", code) || !name.isEmpty() && Store.contains(o, "partName", name))) {
            JsonObject m = new JsonObject();
            m.addProperty("id", (int) Store.number(Store.str(part, "id")));
            m.addProperty("mountingsNo", Store.str(part, "partCode"));
            m.addProperty("mountingsName", Store.str(part, "partName"));
            m.addProperty("unitPrice", decimal(Store.str(part, "price")).doubleValue());
            m.addProperty("materialCost", decimal(Store.str(part, "price")).doubleValue());
            data.add(m);
        }
        return Reply.ok(data);
    }

    /**
     * name (part of the set meal's name), tenantId: the tenant's set meals in use (status 1) as
     * SelectMaterialName; its projects and materials are JSON text.
     */
    private static Reply getSelectMaterialName(Request request) {
        String tenantId = LoginApi.tenantId(request);
        String name = request.param("name", "").trim();
        JsonObject tenant = Store.get().findOne("tenants", Store.eq("tenantId", tenantId));
        JsonArray data = new JsonArray();
        for (JsonObject meal : Store.get().find("setMeals", o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                && "1".equals(Store.str(o, "status")) && Store.contains(o, "setMealName", name))) {
            JsonObject m = new JsonObject();
            m.addProperty("id", (int) Store.number(Store.str(meal, "id")));
            m.addProperty("dataId", Store.str(meal, "id"));
            m.addProperty("version", 1);
            for (String f : new String[]{"setMealCode", "setMealName", "setMealType", "free", "status", "tenantId", "vehicleTypeCode",
                    "vehicleTypeName", "yearStyle", "createdDate", "lastModifiedDate", "lastModifiedBy"}) {
                m.addProperty(f, Store.str(meal, f));
            }
            m.addProperty("tenantName", Store.str(tenant, "tenantName"));
            m.addProperty("loginTenantId", tenantId);
            m.addProperty("projects", Reply.GSON.toJson(mealProjects(meal, tenantId)));
            m.addProperty("materials", Reply.GSON.toJson(mealMaterials(meal)));
            data.add(m);
        }
        return Reply.ok(data);
    }

    /**
     * code (the set meal's id, which the app sends, or its code), tenantId: one set meal as
     * MealGetOneBean {projects, materials}, its lines priced as a free maintenance (FWBMFBY) for a
     * free set meal, else as customer-paid (ZF).
     */
    private static Reply setGetOne(Request request) {
        String tenantId = LoginApi.tenantId(request);
        String code = request.param("code", "").trim();
        JsonObject meal = Store.get().findOne("setMeals", o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                && "1".equals(Store.str(o, "status")) && (code.equals(Store.str(o, "id")) || code.equals(Store.str(o, "setMealCode"))));
        if (meal == null) {
            return Reply.result(404, "没有这个维修套餐: " + code, null);
        }
        JsonArray projects = mealProjects(meal, tenantId);
        if (projects == null) {
            return Reply.result(400, "门店未设置工时单价", null);
        }
        JsonObject data = new JsonObject();
        data.add("projects", projects);
        data.add("materials", mealMaterials(meal));
        return Reply.ok(data);
    }

    /**
     * Query servicePack (N/Y/Z/X), body ProjectListVM {projectListDtos: [{projectNo,
     * liquidationType, activityNo ...}], tenantId}: per line WorkHours {liquidationType,
     * projectNo, workHours, workHoursCost, stepWorkHours}. Hours are the catalogue's (a service
     * activity's for its labour codes); the cost is hours x the tenant's rate for the settlement
     * attribute, x the service pack's discount for 服务包工时优惠, and a service activity's own labour
     * price for its claim lines.
     */
    private static Reply workHours(Request request) {
        JsonObject body = request.jsonObject();
        JsonElement dtos = body == null ? null : body.get("projectListDtos");
        if (dtos == null || !dtos.isJsonArray()) {
            return Reply.result(400, "缺少项目清单", null);
        }
        String tenantId = Store.str(body, "tenantId");
        if (tenantId == null || tenantId.isEmpty()) {
            tenantId = LoginApi.tenantId(request);
        }
        String servicePack = request.param("servicePack", "N");
        JsonArray data = new JsonArray();
        for (JsonElement e : dtos.getAsJsonArray()) {
            JsonObject dto = e.getAsJsonObject();
            String projectNo = Store.str(dto, "projectNo");
            String type = Store.str(dto, "liquidationType");
            if (type == null || type.isEmpty()) {
                return Reply.result(400, "请选择结算属性: " + Store.str(dto, "projectName"), null);
            }
            BigDecimal hours;
            BigDecimal cost;
            JsonObject labour = activityLabour(Store.str(dto, "activityNo"), projectNo);
            JsonObject item = repairItem(projectNo);
            if (labour != null && (CLAIM.equals(type) || item == null)) {
                hours = decimal(Store.str(labour, "labourHours"));
                cost = hours.multiply(decimal(Store.str(labour, "labourPrice")));
            } else if (item == null) {
                return Reply.result(404, "没有这个维修项目: " + projectNo, null);
            } else {
                hours = decimal(Store.str(item, "workHours"));
                BigDecimal rate = rate(tenantId, type);
                if (rate == null) {
                    return Reply.result(400, "门店未设置该结算属性的工时单价: " + type, null);
                }
                if (PACK_DISCOUNT.equals(type)) {
                    JsonObject pack = Store.get().findOne("servicePacks", Store.eq("servicePack", servicePack));
                    if (pack == null) {
                        return Reply.result(400, "非服务包车辆不可选择服务包工时优惠", null);
                    }
                    rate = rate.multiply(decimal(Store.str(pack, "labourDiscount")));
                }
                cost = hours.multiply(rate);
            }
            JsonObject w = new JsonObject();
            w.addProperty("liquidationType", type);
            w.addProperty("projectNo", projectNo);
            w.addProperty("workHours", hours.doubleValue());
            w.addProperty("workHoursCost", money(cost));
            w.addProperty("stepWorkHours", hours.doubleValue());
            data.add(w);
        }
        return Reply.ok(data);
    }

    /**
     * Body [{partCode, partnerCode (the tenant)}], query stockType LOCAL|CHANNEL (LOCAL when not
     * given): KuCun {partCode, inventory, price, unitMeasure, claimPrice} for each part the
     * warehouse holds; a part it does not hold, or holds none of, gets no entry.
     */
    private static Reply getAccessStockInfo(Request request) {
        JsonArray list = request.jsonArray();
        if (list == null) {
            return Reply.result(400, "缺少配件清单", null);
        }
        String warehouse = request.param("stockType", LOCAL);
        if (!LOCAL.equals(warehouse) && !CHANNEL.equals(warehouse)) {
            return Reply.result(400, "未知的仓库类型: " + warehouse, null);
        }
        String sessionTenant = LoginApi.tenantId(request);
        JsonArray data = new JsonArray();
        for (JsonElement e : list) {
            JsonObject info = e.getAsJsonObject();
            String partCode = Store.str(info, "partCode");
            String partner = Store.str(info, "partnerCode");
            String tenantId = partner == null || partner.isEmpty() ? sessionTenant : partner;
            JsonObject part = part(partCode);
            int quantity = stock(tenantId, warehouse, partCode);
            if (part == null || quantity <= 0) {
                continue;
            }
            JsonObject k = new JsonObject();
            k.addProperty("partCode", partCode);
            k.addProperty("inventory", String.valueOf(quantity));
            k.addProperty("price", decimal(Store.str(part, "price")).doubleValue());
            k.addProperty("unitMeasure", Store.str(part, "unitMeasure"));
            k.addProperty("claimPrice", decimal(Store.str(part, "claimPrice")).doubleValue());
            data.add(k);
        }
        return Reply.ok(data);
    }

    /**
     * vin, partCode (when given: applications holding that part), orderNo (an order whose own
     * use does not count), tenantId (the session's when empty): the vehicle's approved claim
     * pre-applications (索赔预申请单) that no work order uses yet, as ClaimapplyUnused.
     */
    private static Reply claimapplyUnused(Request request) {
        String vin = request.param("vin", "").trim();
        if (vin.isEmpty()) {
            return Reply.result(400, "请先查询车辆信息", null);
        }
        String tenantId = LoginApi.tenantId(request);
        String partCode = request.param("partCode", "").trim();
        String orderNo = request.param("orderNo", "").trim();
        JsonArray data = new JsonArray();
        for (JsonObject apply : Store.get().find("claimApplies", o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                && vin.equalsIgnoreCase(Store.str(o, "vin")) && "1".equals(Store.str(o, "approveStatus")))) {
            if ((partCode.isEmpty() || holdsPart(apply, partCode)) && !used(Store.str(apply, "approveCode"), tenantId, orderNo)) {
                data.add(claimapply(apply));
            }
        }
        return Reply.ok(data);
    }

    /**
     * Body ValidationBean {vin, partList: [{partCode}]}: Validation {data: {partList: [{partCode,
     * approveStatus}]}}, approveStatus "1" when a claim of the part needs an approved
     * pre-application, else "0". An unknown part: 404.
     */
    private static Reply validation(Request request) {
        JsonObject body = request.jsonObject();
        String vin = body == null ? null : Store.str(body, "vin");
        if (vin == null || vin.isEmpty()) {
            return Reply.result(400, "请先查询车辆信息", null);
        }
        JsonElement parts = body.get("partList");
        JsonArray out = new JsonArray();
        if (parts != null && parts.isJsonArray()) {
            for (JsonElement e : parts.getAsJsonArray()) {
                String partCode = Store.str(e.getAsJsonObject(), "partCode");
                JsonObject part = part(partCode);
                if (part == null) {
                    return Reply.result(404, "没有这个配件: " + partCode, null);
                }
                JsonObject p = new JsonObject();
                p.addProperty("partCode", partCode);
                p.addProperty("approveStatus", "true".equals(Store.str(part, "claimApproval")) ? "1" : "0");
                out.add(p);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("partList", out);
        JsonObject data = new JsonObject();
        data.add("data", inner);
        return Reply.ok(data);
    }

    // ---- set meals ----

    /**
     * The set meal's projects as MealGetOneBean.projects, priced at the tenant's rate; null when
     * the tenant has no rate for the set meal's settlement attribute.
     */
    private static JsonArray mealProjects(JsonObject meal, String tenantId) {
        String type = mealType(meal);
        BigDecimal rate = rate(tenantId, type);
        if (rate == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonObject line : items(meal, "projects")) {
            JsonObject item = repairItem(Store.str(line, "projectNo"));
            if (item == null) {
                continue;
            }
            BigDecimal hours = decimal(Store.str(item, "workHours"));
            JsonObject p = new JsonObject();
            p.addProperty("dataId", Store.str(item, "id"));
            p.addProperty("projectNo", Store.str(item, "projectNo"));
            p.addProperty("projectName", Store.str(item, "projectName"));
            p.addProperty("liquidationType", type);
            p.addProperty("maintenanceSetMealCode", Store.str(meal, "setMealCode"));
            p.addProperty("workHours", hours.doubleValue());
            p.addProperty("workHoursCost", money(hours.multiply(rate)));
            out.add(p);
        }
        return out;
    }

    /**
     * The set meal's parts as MealGetOneBean.materials (orderNo: the set meal's code).
     */
    private static JsonArray mealMaterials(JsonObject meal) {
        JsonArray out = new JsonArray();
        for (JsonObject line : items(meal, "materials")) {
            JsonObject part = part(Store.str(line, "partCode"));
            if (part == null) {
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("orderNo", Store.str(meal, "setMealCode"));
            m.addProperty("projectNo", Store.str(line, "projectNo"));
            m.addProperty("mountingsNo", Store.str(part, "partCode"));
            m.addProperty("mountingsName", Store.str(part, "partName"));
            m.addProperty("liquidationType", mealType(meal));
            m.addProperty("unitMeasure", Store.str(part, "unitMeasure"));
            m.addProperty("appointmentCount", Store.str(line, "quantity"));
            m.addProperty("unitPrice", decimal(Store.str(part, "price")).doubleValue());
            out.add(m);
        }
        return out;
    }

    private static String mealType(JsonObject meal) {
        return "Y".equals(Store.str(meal, "free")) ? FREE_MAINTENANCE : "ZF";
    }

    // ---- stock ----

    private static int stock(String tenantId, String warehouse, String partCode) {
        JsonObject s = Store.get().findOne("stock", o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                && warehouse.equals(Store.str(o, "warehouse")) && partCode != null && partCode.equals(Store.str(o, "partCode")));
        return s == null ? 0 : (int) Store.number(Store.str(s, "quantity"));
    }

    // ---- claims ----

    /**
     * The labour item of a service activity (CustomerApi's "serviceActivities") with that labour
     * code, in the activity activityNo when given; null when there is none.
     */
    private static JsonObject activityLabour(String activityNo, String labourCode) {
        if (labourCode == null) {
            return null;
        }
        for (JsonObject a : Store.get().all("serviceActivities")) {
            if (activityNo != null && !activityNo.isEmpty() && !activityNo.equals(Store.str(a, "activityCode"))) {
                continue;
            }
            for (JsonObject l : items(a, "labours")) {
                if (labourCode.equals(Store.str(l, "labourCode"))) {
                    return l;
                }
            }
        }
        return null;
    }

    private static boolean holdsPart(JsonObject apply, String partCode) {
        for (JsonObject p : items(apply, "parts")) {
            if (partCode.equals(Store.str(p, "partCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A work order of the tenant that is not void (作废), other than exceptOrderNo, carries the
     * approveCode (on the order or one of its projects).
     */
    private static boolean used(String approveCode, String tenantId, String exceptOrderNo) {
        for (JsonObject order : Store.get().find("workOrders", o -> tenantId.equals(Store.str(o, "tenantId"))
                && !CustomerApi.STATUS_VOID.equals(Store.str(o, "status")))) {
            if (!exceptOrderNo.isEmpty() && (exceptOrderNo.equals(Store.str(order, "orderNo"))
                    || exceptOrderNo.equals(Store.str(order, "workOrderNo")))) {
                continue;
            }
            if (approveCode.equals(Store.str(order, "approveCode"))) {
                return true;
            }
            for (JsonObject p : items(order, "projects")) {
                if (approveCode.equals(Store.str(p, "approveCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A pre-application as ClaimapplyUnused; amounts (text) are worked out from its labour items
     * (hours x price), parts (quantity x claim price) and other fees.
     */
    private static JsonObject claimapply(JsonObject a) {
        JsonObject c = new JsonObject();
        c.addProperty("id", (int) Store.number(Store.str(a, "id")));
        for (String f : new String[]{"approveCode", "approveStatus", "approveSubject", "claimTypeName", "deliveryPersonName",
                "deliveryPersonPhone", "inMileage", "inTime", "repairMeasure", "submitName", "submitTime", "troubleCode",
                "troubleDesc", "vin"}) {
            c.addProperty(f, Store.str(a, f));
        }
        BigDecimal labourAmount = BigDecimal.ZERO;
        JsonArray labours = new JsonArray();
        int n = 0;
        for (JsonObject l : items(a, "labours")) {
            BigDecimal amount = decimal(Store.str(l, "labourHours")).multiply(decimal(Store.str(l, "labourPrice")));
            labourAmount = labourAmount.add(amount);
            JsonObject o = new JsonObject();
            o.addProperty("id", ++n);
            for (String f : new String[]{"labourCode", "labourName", "labourHours", "labourPrice"}) {
                o.addProperty(f, Store.str(l, f));
            }
            o.addProperty("labourAmount", text(amount));
            labours.add(o);
        }
        BigDecimal partAmount = BigDecimal.ZERO;
        JsonArray parts = new JsonArray();
        n = 0;
        for (JsonObject p : items(a, "parts")) {
            BigDecimal amount = decimal(Store.str(p, "quantity")).multiply(decimal(Store.str(p, "claimPrice")));
            partAmount = partAmount.add(amount);
            JsonObject o = new JsonObject();
            o.addProperty("id", ++n);
            for (String f : new String[]{"partCode", "partName", "quantity", "partPrice", "claimPrice", "isMainPart"}) {
                o.addProperty(f, Store.str(p, f));
            }
            o.addProperty("partAmount", text(amount));
            parts.add(o);
        }
        BigDecimal otherAmount = BigDecimal.ZERO;
        JsonArray fees = new JsonArray();
        n = 0;
        for (JsonObject f : items(a, "otherFees")) {
            otherAmount = otherAmount.add(decimal(Store.str(f, "otherFeeAmount")));
            JsonObject o = new JsonObject();
            o.addProperty("id", ++n);
            for (String k : new String[]{"otherFeeCode", "otherFeeName", "otherFeeAmount", "otherFeeRemark"}) {
                o.addProperty(k, Store.str(f, k));
            }
            fees.add(o);
        }
        c.addProperty("labourAmount", text(labourAmount));
        c.addProperty("partAmount", text(partAmount));
        c.addProperty("otherAmount", text(otherAmount));
        c.addProperty("claimAmount", text(labourAmount.add(partAmount).add(otherAmount)));
        c.add("approveLabours", labours);
        c.add("approveParts", parts);
        c.add("approveOtherFees", fees);
        return c;
    }

    // ---- helpers ----

    private static BigDecimal decimal(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * An amount rounded to the fen (分), as a number.
     */
    private static double money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * An amount as text with two decimals, e.g. "300.00".
     */
    private static String text(BigDecimal amount) {
        return String.format(Locale.ROOT, "%.2f", amount.setScale(2, RoundingMode.HALF_UP));
    }
}
