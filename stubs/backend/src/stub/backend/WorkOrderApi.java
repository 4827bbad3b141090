// Backend stand-in (replaces the dealer backend, which can't be had): work orders and settlement (维修工单/结算).
package stub.backend;

import static stub.backend.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Domain work orders and settlement (维修工单/结算). Seed file data/workorder.json: "workOrders",
 * each record a MaintainsFindBean as JSON (status a GDZT code string, confirm 0/1, mileage a
 * whole-number string, dates "yyyy-MM-dd HH:mm:ss", projects[] and materials[] as
 * MaintainsFindBean.projects/materials) plus id (int) and tenantId. Kept at run time as well:
 * on the orders settlementCost, actualCost, nextMaintenanceTime, nextMileage, settledDate,
 * paidDate; "settlements" {id, settlementNo, tenantId, maintenanceIds, costs, payStatus, project,
 * material, createdDate}.
 * <p>
 * Status codes (GDZT): 0 草稿, 1 新增, 2 已派工, 9 维修中, 3 完工审查, 7 已质检, 4 已结算, 8 已支付,
 * 6 作废, 5 已生成索赔. Moves: create → 1; dispatch 1 → 2 (2 and 9 may be dispatched again, the
 * status stays); start 2 → 9; finish repair 9 → 3; quality check 3 → 7; rework 3, or 7 not yet
 * settled → 9; settle 7 → 4; pay 4 → 8; void 0/1 → 6. An order's confirm is set on the
 * customer's side (stub/confirmWorkOrder stands for it); dispatch needs it non-zero, start needs 1.
 * Money: only the lines the customer pays (settlement attribute ZF or FWB) count, as in the app.
 * Reads CatalogueApi's "claimApplies" and "parts" (claim validation), TeamApi's "teams" (dispatch),
 * raises the mileage of CustomerApi's "vehicles" (create, edit) and opens the reservation an order
 * is created with (ReservationApi).
 */
public final class WorkOrderApi {

    static final String ORDERS = "workOrders";
    static final String SETTLEMENTS = "settlements";
    static final String VEHICLES = "vehicles";

    /** The work tab's "未完成" and "已完成" tabs; void orders show under "全部" only. */
    static final Set<String> UNFINISHED = new HashSet<>(Arrays.asList("0", "1", "2", "3", "7", "9"));
    static final Set<String> FINISHED = new HashSet<>(Arrays.asList("4", "5", "8"));

    /** Next maintenance after settlement: this many km and months later. */
    static final int MAINTENANCE_KM = 5000;
    static final int MAINTENANCE_MONTHS = 6;

    private static final String[] PROJECT_FIELDS = {"projectNo", "projectName", "projectDescription", "liquidationType",
            "maintenanceSetMealName", "mainPartCode", "approveCode", "activityNo", "equipmentId", "equipmentName",
            "technicianId", "technicianName", "gz", "apportionDate", "doneDate", "workHours", "workHoursCost"};
    private static final String[] MATERIAL_FIELDS = {"projectNo", "mountingsNo", "mountingsName", "liquidationType",
            "activityNo", "unitMeasure", "appointmentCount", "unitPrice", "materialCost"};
    /** What create and MaintainsUpdate take over from the app's RepairWorkBean. */
    private static final String[] EDIT_FIELDS = {"workOrderNo", "reservationNo", "receptionNo", "customerId", "vehicleId",
            "ownerName", "ownerTel", "contactPerson", "contactTel", "licensePlateNo", "vinCode", "vehicleNo", "vehicleType",
            "counselorId", "counselorPerson", "upsEquipmentName", "upsEquipmentId", "equipmentId", "serviceType",
            "maintainType", "warehouseType", "buyServicePack", "freeScooter", "reservationTime", "faultDesc", "activityNo",
            "approveCode", "checkImg", "beforeBatteryPackNo", "afterBatteryPackNo", "tBoxSn", "tBoxSimCcid", "orderType",
            "parentProcessID", "processID"};

    private WorkOrderApi() {
    }

    static void register(Routes routes) {
        routes.add("repair/getContractAll", r -> list(r, null));
        routes.add("repair/getContractUnfinished", r -> list(r, UNFINISHED));
        routes.add("repair/getContractFinished", r -> list(r, FINISHED));
        routes.add("store/MaintainsFind", WorkOrderApi::find);
        routes.add("store/create", WorkOrderApi::create);
        routes.add("store/MaintainsUpdate", WorkOrderApi::update);
        routes.add("store/claimValidation", WorkOrderApi::claimValidation);
        routes.add("store/MaintainsApportionment", WorkOrderApi::apportionment);
        routes.add("store/startWork", r -> move(r, idParam(r), "开工", "9", WorkOrderApi::needsConfirm, null, "2"));
        routes.add("store/MaintainsDoneaudit", WorkOrderApi::doneaudit);
        routes.add("store/Qualitychecked", r -> move(r, idParam(r), "质检", "7", null, null, "3"));
        routes.add("store/MaintainsRepair", r -> move(r, idParam(r), "返修", "9", o -> "7".equals(Store.str(o, "status"))
                && !empty(Store.str(o, "settlementNo")) ? "已生成结算单，不能返修" : null, null, "3", "7"));
        routes.add("store/MaintainsDisabled", r -> move(r, idParam(r), "作废", "6", null, null, "0", "1"));
        routes.add("store/payment", WorkOrderApi::payment);
        routes.add("store/SettlementOrganize", WorkOrderApi::settlementOrganize);
        routes.add("store/SettlementSave", WorkOrderApi::settlementSave);
        routes.add("stub/confirmWorkOrder", WorkOrderApi::confirm);
    }

    // ---- for other domains ----

    /**
     * A copy of the tenant's order with this id, or null.
     */
    public static JsonObject order(String tenantId, int id) {
        return Store.get().findOne(ORDERS, o -> Store.eq("tenantId", tenantId).test(o) && id == intOf(o, "id"));
    }

    // ---- lists ----

    /**
     * maintainType, status (one code or several, comma separated), startTime / endTime (on
     * lastModifiedDate, the time the list shows; a date alone covers the whole day), sort
     * ("field,desc"), page (from 0), size: one page of the token's tenant's orders as
     * ContractAllBean {header: {totalCount}, body: [rows]}.
     */
    private static Reply list(Request request, Set<String> tab) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        String type = request.param("maintainType", "");
        Set<String> statuses = new HashSet<>();
        for (String s : request.param("status", "").split(",")) {
            if (!s.trim().isEmpty()) {
                statuses.add(s.trim());
            }
        }
        String start = request.param("startTime", "").trim();
        String end = request.param("endTime", "").trim();
        if (start.length() == 10) {
            start += " 00:00:00";
        }
        if (end.length() == 10) {
            end += " 23:59:59";
        }
        final String from = start;
        final String to = end;
        List<JsonObject> rows = Store.get().find(ORDERS, o -> {
            String status = Store.str(o, "status");
            String time = Store.str(o, "lastModifiedDate");
            return tenantId.equals(Store.str(o, "tenantId"))
                    && (tab == null || tab.contains(status))
                    && (statuses.isEmpty() || statuses.contains(status))
                    && (type.isEmpty() || type.equals(Store.str(o, "maintainType")))
                    && (from.isEmpty() || (time != null && time.compareTo(from) >= 0))
                    && (to.isEmpty() || (time != null && time.compareTo(to) <= 0));
        });
        rows.sort(order(request.param("sort", "lastModifiedDate,desc")));
        JsonArray body = new JsonArray();
        for (JsonObject o : Store.page(rows, request.intParam("page", 0), request.intParam("size", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", intOf(o, "id"));
            row.addProperty("orderNo", Store.str(o, "orderNo"));
            row.addProperty("ownerName", Store.str(o, "ownerName"));
            row.addProperty("licensePlateNo", Store.str(o, "licensePlateNo"));
            row.addProperty("maintainType", Store.str(o, "maintainType"));
            row.addProperty("status", Store.str(o, "status"));
            row.addProperty("confirm", String.valueOf(intOf(o, "confirm")));
            row.addProperty("lastModifiedDate", Store.str(o, "lastModifiedDate"));
            row.addProperty("totalCost", num(o, "totalCost"));
            body.add(row);
        }
        JsonObject header = new JsonObject();
        header.addProperty("totalCount", String.valueOf(rows.size()));
        JsonObject data = new JsonObject();
        data.add("header", header);
        data.add("body", body);
        return Reply.ok(data);
    }

    /**
     * "field,asc|desc" (desc when left out); ties go newest id first.
     */
    private static Comparator<JsonObject> order(String sort) {
        String[] parts = sort.split(",");
        String field = parts[0].trim().isEmpty() ? "lastModifiedDate" : parts[0].trim();
        boolean desc = parts.length < 2 || !"asc".equalsIgnoreCase(parts[1].trim());
        Comparator<JsonObject> byField = (a, b) -> {
            String x = Store.str(a, field);
            String y = Store.str(b, field);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        Comparator<JsonObject> byId = Comparator.comparingInt(o -> intOf(o, "id"));
        return desc ? byField.thenComparing(byId).reversed() : byField.thenComparing(byId.reversed());
    }

    // ---- one order ----

    /**
     * id, tenantId: the order as MaintainsFindBean.
     */
    private static Reply find(Request request) {
        JsonObject o = order(LoginApi.tenantId(request), idParam(request));
        return o == null ? Reply.result(404, "工单不存在", null) : Reply.ok(o);
    }

    /**
     * Body RepairWorkBean of a new order: numbers it (orderNo GDyyyyMMddNNNN), status 1, not yet
     * confirmed, its lines and totals, and the vehicle's mileage; its reservation (reservationNo)
     * shows 已开单. Replies the stored order.
     */
    private static Reply create(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "工单数据为空", null);
        }
        String tenantId = tenant(request, bean);
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        if (empty(Store.str(bean, "vinCode"))) {
            return Reply.result(400, "车架号不能为空", null);
        }
        if (empty(Store.str(bean, "maintainType"))) {
            return Reply.result(400, "请选择维修类型", null);
        }
        if (!bean.has("projects") || !bean.get("projects").isJsonArray() || bean.getAsJsonArray("projects").size() == 0) {
            return Reply.result(400, "项目清单不能为空", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("tenantId", tenantId);
        String now = now();
        String user = userOf(request);
        o.addProperty("status", "1");
        o.addProperty("confirm", 0);
        o.addProperty("confirmStatus", "0");
        o.addProperty("version", 0);
        o.addProperty("settlementNo", "");
        o.addProperty("createdBy", user);
        o.addProperty("createdDate", now);
        o.addProperty("lastModifiedBy", user);
        o.addProperty("lastModifiedDate", now);
        takeOver(o, bean);
        o.addProperty("orderNo", Store.get().nextNumber("GD"));
        JsonObject stored = Store.get().insert(ORDERS, o);
        updateVehicleMileage(tenantId, stored);
        if (!empty(Store.str(stored, "reservationNo"))) {
            ReservationApi.opened(tenantId, Store.str(stored, "reservationNo"), request);
        }
        return Reply.ok(stored);
    }

    /**
     * Body RepairWorkBean of an order being edited (调整工单): status 0, 1, 2 or 9 only, and the
     * version the edit started from. Takes the edited fields and lines, recomputes the totals,
     * counts the version up. Replies the stored order.
     */
    private static Reply update(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "工单数据为空", null);
        }
        String tenantId = tenant(request, bean);
        int id = intOf(bean, "id");
        Reply[] refused = new Reply[1];
        JsonObject done = change(tenantId, id, o -> {
            String status = Store.str(o, "status");
            if (!Arrays.asList("0", "1", "2", "9").contains(status)) {
                return refusal(o, "调整");
            }
            if (bean.has("version") && intOf(bean, "version") != intOf(o, "version")) {
                return "该工单已被他人修改，请重新打开后再调整";
            }
            return null;
        }, o -> {
            takeOver(o, bean);
            o.addProperty("version", intOf(o, "version") + 1);
        }, request, refused);
        if (done == null) {
            return refused[0];
        }
        updateVehicleMileage(tenantId, done);
        return Reply.ok(done);
    }

    /**
     * Body RepairWorkBean (an order being created or edited): checks its claim (索赔, SP) lines;
     * lines of a service activity (with an activityNo) are not claims.
     * A claim project needs the main part and a pre-application (CatalogueApi's "claimApplies",
     * by approveCode) of the tenant for this VIN, approved, that no other order (not void) uses
     * yet; a claim part that needs approval (its catalogue part's claimApproval) must be one of
     * the approved parts of its project's pre-application. Replies ResultData {status: 2 and
     * errorMsg when a check fails, else 1; data: the claim projects concerned [{projectNo}]}.
     */
    private static Reply claimValidation(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "工单数据为空", null);
        }
        String tenantId = tenant(request, bean);
        String orderNo = Store.str(bean, "orderNo");
        JsonArray projects = array(bean, "projects");
        JsonArray materials = array(bean, "materials");
        JsonArray concerned = new JsonArray();
        String error = null;
        String vin = Store.str(bean, "vinCode");
        Map<String, JsonObject> claimProjects = new HashMap<>();
        for (JsonElement e : projects) {
            JsonObject p = e.getAsJsonObject();
            if (!"SP".equals(Store.str(p, "liquidationType")) || !empty(Store.str(p, "activityNo"))) {
                continue;
            }
            String projectNo = Store.str(p, "projectNo");
            String name = Store.str(p, "projectName");
            String approveCode = Store.str(p, "approveCode");
            String problem = null;
            JsonObject apply = empty(approveCode) ? null : Store.get().findOne("claimApplies", a -> tenantId != null
                    && tenantId.equals(Store.str(a, "tenantId")) && approveCode.equals(Store.str(a, "approveCode")));
            if (empty(Store.str(p, "mainPartCode"))) {
                problem = "索赔项目 " + name + " 的主因件编号必填";
            } else if (empty(approveCode)) {
                problem = "索赔项目 " + name + " 尚未关联索赔预申请单";
            } else if (apply == null) {
                problem = "索赔预申请单 " + approveCode + " 不存在";
            } else if (!"1".equals(Store.str(apply, "approveStatus"))) {
                problem = "索赔预申请单 " + approveCode + " 尚未审批通过";
            } else if (vin == null || !vin.equalsIgnoreCase(Store.str(apply, "vin"))) {
                problem = "索赔预申请单 " + approveCode + " 不是该车辆的";
            } else {
                JsonObject other = Store.get().findOne(ORDERS, o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                        && !"6".equals(Store.str(o, "status"))
                        && (orderNo == null || !orderNo.equals(Store.str(o, "orderNo")))
                        && usesApproveCode(o, approveCode));
                if (other != null) {
                    problem = "索赔预申请单 " + approveCode + " 已被工单 " + Store.str(other, "orderNo") + " 使用";
                }
            }
            if (problem == null) {
                claimProjects.put(projectNo, apply);
            } else if (error == null) {
                error = problem;
            }
            JsonObject d = new JsonObject();
            d.addProperty("projectNo", projectNo);
            concerned.add(d);
        }
        for (JsonElement e : materials) {
            JsonObject m = e.getAsJsonObject();
            String partCode = Store.str(m, "mountingsNo");
            JsonObject part = CatalogueApi.part(partCode);
            if (error != null || !"SP".equals(Store.str(m, "liquidationType")) || !empty(Store.str(m, "activityNo")) || part == null
                    || !"true".equals(Store.str(part, "claimApproval"))) {
                continue;
            }
            JsonObject apply = claimProjects.get(Store.str(m, "projectNo"));
            if (apply == null) {
                error = "索赔配件 " + Store.str(m, "mountingsName") + " 所属项目未关联索赔预申请单";
            } else if (!holdsPart(apply, partCode)) {
                error = "索赔配件 " + Store.str(m, "mountingsName") + " 不在索赔预申请单 " + Store.str(apply, "approveCode")
                        + " 的审批配件中";
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", error == null ? 1 : 2);
        data.addProperty("errorMsg", error == null ? "" : error);
        data.add("data", concerned);
        return Reply.ok(data);
    }

    /**
     * Body RepairWorkBean (派工): takes each project's team, technician and trade (by project
     * number); every project must have all three. 1 → 2; an order already dispatched (2) or in
     * repair (9) keeps its status.
     */
    private static Reply apportionment(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "工单数据为空", null);
        }
        JsonArray sent = array(bean, "projects");
        Reply[] refused = new Reply[1];
        JsonObject done = change(tenant(request, bean), intOf(bean, "id"), o -> {
            String status = Store.str(o, "status");
            if (!Arrays.asList("1", "2", "9").contains(status)) {
                return refusal(o, "派工");
            }
            if (intOf(o, "confirm") == 0) {
                return "该工单尚未确认，不能派工";
            }
            JsonArray projects = array(o, "projects");
            if (projects.size() == 0) {
                return "项目清单尚未配置不能派工";
            }
            for (JsonElement e : projects) {
                JsonObject p = assigned(e.getAsJsonObject(), sent);
                if (empty(Store.str(p, "equipmentName")) || empty(Store.str(p, "technicianName")) || empty(Store.str(p, "gz"))) {
                    return "项目 " + Store.str(p, "projectName") + " 尚未配置维修班组、技师和工种，不能派工";
                }
                String member = memberProblem(Store.str(o, "tenantId"), p);
                if (member != null) {
                    return member;
                }
            }
            return null;
        }, o -> {
            String now = now();
            JsonArray projects = new JsonArray();
            for (JsonElement e : array(o, "projects")) {
                JsonObject p = assigned(e.getAsJsonObject(), sent);
                p.addProperty("apportionDate", now);
                projects.add(p);
            }
            o.add("projects", projects);
            if ("1".equals(Store.str(o, "status"))) {
                o.addProperty("status", "2");
            }
        }, request, refused);
        return done == null ? refused[0] : Reply.ok(done);
    }

    /**
     * Body RepairWorkBean (维修完成): 9 → 3, the projects get their done date.
     */
    private static Reply doneaudit(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "工单数据为空", null);
        }
        return move(request, tenant(request, bean), intOf(bean, "id"), "完工审查", "3", null, o -> {
            String now = now();
            for (JsonElement e : array(o, "projects")) {
                e.getAsJsonObject().addProperty("doneDate", now);
            }
        }, "9");
    }

    /**
     * settlementNo, tenantId (支付): the settled order (4) of this settlement becomes paid (8).
     */
    private static Reply payment(Request request) {
        String tenantId = LoginApi.tenantId(request);
        String settlementNo = request.param("settlementNo", "");
        if (settlementNo.isEmpty()) {
            return Reply.result(400, "该工单尚未结算，不能支付", null);
        }
        JsonObject order = Store.get().findOne(ORDERS, o -> tenantId != null && tenantId.equals(Store.str(o, "tenantId"))
                && settlementNo.equals(Store.str(o, "settlementNo")));
        if (order == null) {
            return Reply.result(404, "结算单不存在", null);
        }
        return move(request, tenantId, intOf(order, "id"), "支付", "8", null, o -> {
            o.addProperty("paidDate", now());
            Store.get().update(SETTLEMENTS, r -> settlementNo.equals(Store.str(r, "settlementNo")),
                    r -> r.addProperty("payStatus", "1"));
        }, "4");
    }

    /**
     * id, tenantId: what the settlement screen shows, as SettlementSave: the costs of the lines
     * the customer pays, the last maintenance (the vehicle's latest earlier settled or paid order)
     * and the next one (MAINTENANCE_KM and MAINTENANCE_MONTHS on from this order).
     */
    private static Reply settlementOrganize(Request request) {
        JsonObject o = order(LoginApi.tenantId(request), idParam(request));
        if (o == null) {
            return Reply.result(404, "工单不存在", null);
        }
        JsonObject costs = costs(o);
        JsonObject data = new JsonObject();
        data.addProperty("id", intOf(o, "id"));
        data.addProperty("customerId", intOf(o, "customerId"));
        data.addProperty("tenantId", Store.str(o, "tenantId"));
        data.addProperty("ownerName", Store.str(o, "ownerName"));
        data.addProperty("licensePlateNo", Store.str(o, "licensePlateNo"));
        data.addProperty("vinCode", Store.str(o, "vinCode"));
        data.addProperty("payStatus", "8".equals(Store.str(o, "status")) ? "1" : "0");
        for (String f : new String[]{"workHoursCost", "materialCost", "otherCost", "totalCost"}) {
            data.add(f, costs.get(f));
        }
        float due = costs.get("totalCost").getAsFloat();
        data.addProperty("settlementCost", due);
        data.addProperty("actualCost", o.has("actualCost") ? num(o, "actualCost") : due);
        JsonObject last = lastMaintenance(o);
        data.addProperty("lastMaintenanceTime", last == null ? ""
                : Store.str(last, last.has("settledDate") ? "settledDate" : "lastModifiedDate"));
        data.addProperty("lastMileage", last == null ? 0 : intOf(last, "mileage"));
        String next = Store.str(o, "nextMaintenanceTime");
        if (empty(next)) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, MAINTENANCE_MONTHS);
            next = format(c.getTime());
        }
        data.addProperty("nextMaintenanceTime", next);
        data.addProperty("nextMileage", o.has("nextMileage") ? intOf(o, "nextMileage") : intOf(o, "mileage") + MAINTENANCE_KM);
        return Reply.ok(data);
    }

    /**
     * Body SettlementSave: settles the order of maintenance[0].maintenanceId (or id): status 7
     * and no settlement yet; the projects and parts sent must be the order's. The amounts come
     * from the order's lines. Stores a "settlements" record, gives the order its settlement
     * number, the amounts and the next maintenance, and moves it to 4.
     */
    private static Reply settlementSave(Request request) {
        JsonObject vm = request.jsonObject();
        if (vm == null) {
            return Reply.result(400, "结算数据为空", null);
        }
        int id = intOf(vm, "id");
        JsonArray maintenance = array(vm, "maintenance");
        if (maintenance.size() > 0 && intOf(maintenance.get(0).getAsJsonObject(), "maintenanceId") != 0) {
            id = intOf(maintenance.get(0).getAsJsonObject(), "maintenanceId");
        }
        if (vm.has("actualCost") && vm.get("actualCost").getAsDouble() < 0) {
            return Reply.result(400, "实收金额不能为负数", null);
        }
        Reply[] refused = new Reply[1];
        JsonObject done = change(tenant(request, vm), id, o -> {
            String refusal = settleable(o);
            if (refusal != null) {
                return refusal;
            }
            String missing = missingLine(array(o, "projects"), array(vm, "project"), "projectNo", "projectName");
            if (missing != null) {
                return "结算单缺少维修项目 " + missing;
            }
            missing = missingLine(array(o, "materials"), array(vm, "material"), "mountingsNo", "mountingsName");
            if (missing != null) {
                return "结算单缺少配件 " + missing;
            }
            return null;
        }, o -> settle(o, vm), request, refused);
        return done == null ? refused[0] : Reply.ok(done);
    }

    /**
     * Stands for the customer's side (outside the app): orderNo (or id), tenantId: the customer
     * confirms the order.
     */
    private static Reply confirm(Request request) {
        String tenantId = LoginApi.tenantId(request);
        String orderNo = request.param("orderNo", "");
        JsonObject o = orderNo.isEmpty() ? order(tenantId, idParam(request))
                : Store.get().findOne(ORDERS, r -> orderNo.equals(Store.str(r, "orderNo"))
                && (tenantId == null || tenantId.equals(Store.str(r, "tenantId"))));
        if (o == null) {
            return Reply.result(404, "工单不存在", null);
        }
        int id = intOf(o, "id");
        String tenant = Store.str(o, "tenantId");
        Store.get().update(ORDERS, r -> tenant.equals(Store.str(r, "tenantId")) && id == intOf(r, "id"), r -> {
            r.addProperty("confirm", 1);
            r.addProperty("confirmStatus", "1");
            r.addProperty("confirmWay", "APP");
        });
        return Reply.ok(order(tenant, id));
    }

    // ---- status moves ----

    private interface Check {
        /** null when the order may go on, else the message the app shows. */
        String refuse(JsonObject order);
    }

    private static Reply move(Request request, int id, String action, String to, Check check, Consumer<JsonObject> more,
                              String... from) {
        return move(request, LoginApi.tenantId(request), id, action, to, check, more, from);
    }

    /**
     * Moves the order from one of the from statuses to to, after check; refuses with the
     * status's name otherwise.
     */
    private static Reply move(Request request, String tenantId, int id, String action, String to, Check check,
                              Consumer<JsonObject> more, String... from) {
        Reply[] refused = new Reply[1];
        JsonObject done = change(tenantId, id, o -> {
            if (!Arrays.asList(from).contains(Store.str(o, "status"))) {
                return refusal(o, action);
            }
            return check == null ? null : check.refuse(o);
        }, o -> {
            o.addProperty("status", to);
            if (more != null) {
                more.accept(o);
            }
        }, request, refused);
        return done == null ? refused[0] : Reply.ok(done);
    }

    /**
     * Under the store's lock: finds the order, runs check, then change, and stamps the change.
     * Returns a copy of the changed order, or null with the refusal in refused[0].
     */
    private static JsonObject change(String tenantId, int id, Check check, Consumer<JsonObject> change, Request request,
                                     Reply[] refused) {
        Store store = Store.get();
        synchronized (store) {
            JsonObject o = order(tenantId, id);
            if (o == null) {
                refused[0] = Reply.result(404, "工单不存在", null);
                return null;
            }
            String refusal = check.refuse(o);
            if (refusal != null) {
                refused[0] = Reply.result(400, refusal, null);
                return null;
            }
            String user = userOf(request);
            store.update(ORDERS, r -> tenantId.equals(Store.str(r, "tenantId")) && id == intOf(r, "id"), r -> {
                change.accept(r);
                r.addProperty("lastModifiedBy", user);
                r.addProperty("lastModifiedDate", now());
            });
            return order(tenantId, id);
        }
    }

    private static String refusal(JsonObject o, String action) {
        String status = Store.str(o, "status");
        String name = DictionaryApi.value(Store.str(o, "tenantId"), "GDZT", status);
        return "工单状态为" + (name == null ? status : name) + "，不能" + action;
    }

    private static String needsConfirm(JsonObject o) {
        return intOf(o, "confirm") == 1 ? null : "该工单尚未确认，不能开工";
    }

    private static String settleable(JsonObject o) {
        if (!"7".equals(Store.str(o, "status"))) {
            return refusal(o, "结算");
        }
        return empty(Store.str(o, "settlementNo")) ? null : "已生成结算单，无法重复结算";
    }

    /**
     * Gives the order a settlement number and status 4 and stores the settlement of vm (the
     * app's SettlementSave).
     */
    private static void settle(JsonObject o, JsonObject vm) {
        JsonObject costs = costs(o);
        float due = costs.get("totalCost").getAsFloat();
        float actual = vm.has("actualCost") ? vm.get("actualCost").getAsFloat() : due;
        String settlementNo = Store.get().nextNumber("JS");
        String now = now();
        JsonObject s = new JsonObject();
        s.addProperty("settlementNo", settlementNo);
        s.addProperty("tenantId", Store.str(o, "tenantId"));
        JsonArray ids = new JsonArray();
        ids.add(intOf(o, "id"));
        s.add("maintenanceIds", ids);
        for (String f : new String[]{"workHoursCost", "materialCost", "otherCost", "totalCost"}) {
            s.add(f, costs.get(f));
        }
        s.addProperty("settlementCost", due);
        s.addProperty("actualCost", actual);
        s.addProperty("payStatus", "0");
        s.add("project", array(vm, "project"));
        s.add("material", array(vm, "material"));
        s.addProperty("createdDate", now);
        Store.get().insert(SETTLEMENTS, s);
        o.addProperty("settlementNo", settlementNo);
        o.addProperty("settlementCost", due);
        o.addProperty("actualCost", actual);
        o.addProperty("settledDate", now);
        if (!empty(Store.str(vm, "nextMaintenanceTime"))) {
            o.addProperty("nextMaintenanceTime", Store.str(vm, "nextMaintenanceTime"));
        }
        if (vm.has("nextMileage")) {
            o.addProperty("nextMileage", intOf(vm, "nextMileage"));
        }
        o.addProperty("status", "4");
    }

    // ---- helpers ----

    /**
     * Takes the edited fields, mileage, other cost and lines of the app's RepairWorkBean into the
     * order and recomputes its totals.
     */
    private static void takeOver(JsonObject o, JsonObject bean) {
        for (String f : EDIT_FIELDS) {
            if (bean.has(f)) {
                o.add(f, bean.get(f));
            }
        }
        if (bean.has("mileage")) {
            o.addProperty("mileage", String.valueOf(intOf(bean, "mileage")));
        }
        o.addProperty("otherCost", round(bean.has("otherCost") ? bean.get("otherCost").getAsFloat() : 0));
        int[] lastLineId = {lastLineId(bean)};
        o.add("projects", lines(array(bean, "projects"), PROJECT_FIELDS, lastLineId, null));
        o.add("materials", lines(array(bean, "materials"), MATERIAL_FIELDS, lastLineId, m -> {
            Float count = parse(Store.str(m, "appointmentCount"));
            if (count != null && m.has("unitPrice")) {
                m.addProperty("materialCost", round(m.get("unitPrice").getAsFloat() * count));
            }
            return m;
        }));
        JsonObject costs = costs(o);
        for (String f : new String[]{"totalWorkHours", "workHoursCost", "materialCost", "totalCost"}) {
            o.add(f, costs.get(f));
        }
    }

    /**
     * The highest line id of all orders and of the bean's lines.
     */
    private static int lastLineId(JsonObject bean) {
        int max = 0;
        List<JsonObject> all = Store.get().all(ORDERS);
        all.add(bean);
        for (JsonObject o : all) {
            for (String list : new String[]{"projects", "materials"}) {
                for (JsonElement e : array(o, list)) {
                    max = Math.max(max, intOf(e.getAsJsonObject(), "id"));
                }
            }
        }
        return max;
    }

    /**
     * The lines with only the model's fields; a line without an id (0) gets the next one after
     * lastId[0].
     */
    private static JsonArray lines(JsonArray sent, String[] fields, int[] lastId, Function<JsonObject, JsonObject> fix) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject in = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            int id = intOf(in, "id");
            line.addProperty("id", id != 0 ? id : ++lastId[0]);
            for (String f : fields) {
                if (in.has(f) && !in.get(f).isJsonNull()) {
                    line.add(f, in.get(f));
                }
            }
            out.add(fix == null ? line : fix.apply(line));
        }
        return out;
    }

    /**
     * totalWorkHours, workHoursCost, materialCost, otherCost and totalCost of an order: only
     * lines the customer pays (ZF, FWB) are charged.
     */
    static JsonObject costs(JsonObject o) {
        float hours = 0;
        float work = 0;
        float material = 0;
        for (JsonElement e : array(o, "projects")) {
            JsonObject p = e.getAsJsonObject();
            hours += num(p, "workHours");
            if (paid(p)) {
                work += num(p, "workHoursCost");
            }
        }
        for (JsonElement e : array(o, "materials")) {
            JsonObject m = e.getAsJsonObject();
            if (paid(m)) {
                material += num(m, "materialCost");
            }
        }
        float other = num(o, "otherCost");
        JsonObject c = new JsonObject();
        c.addProperty("totalWorkHours", round(hours));
        c.addProperty("workHoursCost", round(work));
        c.addProperty("materialCost", round(material));
        c.addProperty("otherCost", round(other));
        c.addProperty("totalCost", round(work + material + other));
        return c;
    }

    private static boolean paid(JsonObject line) {
        String type = Store.str(line, "liquidationType");
        return "ZF".equals(type) || "FWB".equals(type);
    }

    /**
     * The stored project with the team, technician and trade sent for the same project number
     * (if any were sent).
     */
    private static JsonObject assigned(JsonObject stored, JsonArray sent) {
        JsonObject p = stored.deepCopy();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            if (Store.str(p, "projectNo") != null && Store.str(p, "projectNo").equals(Store.str(s, "projectNo"))) {
                for (String f : new String[]{"equipmentId", "equipmentName", "technicianId", "technicianName", "gz"}) {
                    if (!empty(Store.str(s, f))) {
                        p.addProperty(f, Store.str(s, f));
                    }
                }
            }
        }
        return p;
    }

    /**
     * null when the project's technician (technicianId = job number gh) belongs to its team
     * (equipmentId, TeamApi's "teams"), else why not.
     */
    private static String memberProblem(String tenantId, JsonObject p) {
        JsonObject team = TeamApi.team(tenantId, Store.str(p, "equipmentId"));
        if (team == null) {
            return "项目 " + Store.str(p, "projectName") + " 的维修班组 " + Store.str(p, "equipmentName") + " 不存在";
        }
        for (JsonElement e : array(team, "members")) {
            if (Store.str(e.getAsJsonObject(), "gh") != null && Store.str(e.getAsJsonObject(), "gh").equals(Store.str(p, "technicianId"))) {
                return null;
            }
        }
        return "技师 " + Store.str(p, "technicianName") + " 不属于维修班组 " + Store.str(team, "bzmc");
    }

    private static boolean holdsPart(JsonObject apply, String partCode) {
        for (JsonElement e : array(apply, "parts")) {
            if (partCode != null && partCode.equals(Store.str(e.getAsJsonObject(), "partCode"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean usesApproveCode(JsonObject order, String approveCode) {
        if (approveCode.equals(Store.str(order, "approveCode"))) {
            return true;
        }
        for (JsonElement e : array(order, "projects")) {
            if (approveCode.equals(Store.str(e.getAsJsonObject(), "approveCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name of the first line of the order that the sent lines do not hold, or null.
     */
    private static String missingLine(JsonArray ordered, JsonArray sent, String key, String name) {
        Set<String> keys = new LinkedHashSet<>();
        for (JsonElement e : sent) {
            if (e.isJsonObject()) {
                keys.add(Store.str(e.getAsJsonObject(), key));
            }
        }
        for (JsonElement e : ordered) {
            if (!keys.contains(Store.str(e.getAsJsonObject(), key))) {
                return Store.str(e.getAsJsonObject(), name);
            }
        }
        return null;
    }

    /**
     * The vehicle's latest other settled or paid order created before this one, or null.
     */
    private static JsonObject lastMaintenance(JsonObject o) {
        String vin = Store.str(o, "vinCode");
        String created = Store.str(o, "createdDate");
        int id = intOf(o, "id");
        List<JsonObject> earlier = Store.get().find(ORDERS, r -> vin != null && vin.equals(Store.str(r, "vinCode"))
                && Store.str(o, "tenantId").equals(Store.str(r, "tenantId")) && id != intOf(r, "id")
                && ("4".equals(Store.str(r, "status")) || "8".equals(Store.str(r, "status")))
                && created != null && Store.str(r, "createdDate") != null && Store.str(r, "createdDate").compareTo(created) < 0);
        if (earlier.isEmpty()) {
            return null;
        }
        return Collections.max(earlier, Comparator.comparing(r -> Store.str(r, "createdDate")));
    }

    /**
     * Raises the mileage of the order's vehicle in "vehicles" (matched by VIN and tenant when
     * the vehicle has one) to the order's mileage.
     */
    private static void updateVehicleMileage(String tenantId, JsonObject order) {
        String vin = Store.str(order, "vinCode");
        int mileage = intOf(order, "mileage");
        if (empty(vin) || mileage <= 0) {
            return;
        }
        Store.get().update(VEHICLES, v -> vin.equals(Store.str(v, "vinCode"))
                && (Store.str(v, "tenantId") == null || Store.str(v, "tenantId").equals(tenantId))
                && intOf(v, "mileage") < mileage, v -> v.addProperty("mileage", mileage));
    }

    private static String tenant(Request request, JsonObject body) {
        String t = Store.str(body, "tenantId");
        return empty(t) ? LoginApi.tenantId(request) : t;
    }

    private static String userOf(Request request) {
        JsonObject session = LoginApi.session(request);
        return session == null ? null : Store.str(session, "login");
    }

    private static int idParam(Request request) {
        return request.intParam("id", 0);
    }

    static int intOf(JsonObject o, String field) {
        Float f = parse(Store.str(o, field));
        return f == null ? 0 : (int) (float) f;
    }

    static float num(JsonObject o, String field) {
        Float f = parse(Store.str(o, field));
        return f == null ? 0 : f;
    }

    private static Float parse(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static float round(float f) {
        return new BigDecimal(Float.toString(f)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }
}
