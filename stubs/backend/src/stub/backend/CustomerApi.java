// Backend stand-in (replaces the dealer backend, which can't be had): customers and vehicles (客户/车辆).
package stub.backend;

import static stub.backend.Store.items;
import static stub.backend.Store.nz;
import static stub.backend.Store.number;
import static stub.backend.Store.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Domain customers and vehicles (客户/车辆), with the vehicle's warranty warnings (三包预警) and
 * service activities (服务活动). Seed file data/customer.json: "customers", "vehicles",
 * "warrantyRules" and "serviceActivities" (fields in its _comment). Reads the work orders of the
 * Store collection "workOrders" (MaintainsFindBean's fields: vinCode, maintainType, mileage,
 * counselorPerson, createdDate, lastModifiedDate, status, activityNo, projects, materials ...).
 */
public final class CustomerApi {

    /**
     * Work order status 作废 (GDZT 6).
     */
    static final String STATUS_VOID = "6";
    /**
     * Repair type 保养 (WXLX BY).
     */
    static final String TYPE_MAINTENANCE = "BY";
    /**
     * Work order statuses after which the car is back with its owner (完工审查, 已结算, 已生成索赔, 已质检, 已支付).
     */
    private static final Set<String> STATUS_DONE = new LinkedHashSet<>(Arrays.asList("3", "4", "5", "7", "8"));

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT);

    private CustomerApi() {
    }

    static void register(Routes routes) {
        routes.add("repair/vehCustomerSearch", CustomerApi::vehCustomerSearch);
        routes.add("repair/SearchLastTimeVin", CustomerApi::searchLastTimeVin);
        routes.add("repair/warning", CustomerApi::warning);
        routes.add("repair/serviceWarning", CustomerApi::serviceWarning);
        routes.add("repair/ServiceSearch", CustomerApi::serviceSearch);
    }

    // ---- for other domains ----

    /**
     * The vehicle record of a VIN (any tenant), or null.
     */
    public static JsonObject vehicle(String vin) {
        return vin == null || vin.isEmpty() ? null
                : Store.get().findOne("vehicles", o -> vin.equalsIgnoreCase(Store.str(o, "vinCode")));
    }

    public static JsonObject customer(String customerId) {
        return Store.get().findOne("customers", Store.eq("id", customerId));
    }

    /**
     * The work orders of a VIN that are not void (作废), oldest first.
     */
    public static List<JsonObject> workOrders(String vin) {
        List<JsonObject> list = Store.get().find("workOrders", o -> vin != null && vin.equalsIgnoreCase(Store.str(o, "vinCode"))
                && !STATUS_VOID.equals(Store.str(o, "status")));
        list.sort(Comparator.comparing(o -> nz(Store.str(o, "createdDate"))));
        return list;
    }

    /**
     * The vehicle's current mileage: the larger of its record and its work orders.
     */
    public static double mileage(JsonObject vehicle) {
        double km = number(Store.str(vehicle, "mileage"));
        for (JsonObject order : workOrders(Store.str(vehicle, "vinCode"))) {
            km = Math.max(km, number(Store.str(order, "mileage")));
        }
        return km;
    }

    /**
     * A vehicle with its owner as CustomerCar.
     */
    public static JsonObject customerCar(JsonObject vehicle) {
        JsonObject owner = customer(Store.str(vehicle, "customerId"));
        JsonObject c = new JsonObject();
        c.addProperty("customerId", (int) number(Store.str(vehicle, "customerId")));
        c.addProperty("vehicleId", (int) number(Store.str(vehicle, "id")));
        c.addProperty("name", Store.str(owner, "name"));
        c.addProperty("mobile", Store.str(owner, "mobile"));
        c.addProperty("licensePlateNo", Store.str(vehicle, "licensePlateNo"));
        c.addProperty("vinCode", Store.str(vehicle, "vinCode"));
        c.addProperty("vehicleNo", Store.str(vehicle, "vehicleNo"));
        c.addProperty("vehicleType", Store.str(vehicle, "vehicleType"));
        c.addProperty("mileage", mileage(vehicle));
        c.addProperty("openInvoiceDate", Store.str(vehicle, "openInvoiceDate"));
        c.addProperty("buyServicePack", Store.str(vehicle, "buyServicePack"));
        c.addProperty("freeMaintenanceTimes", (int) number(Store.str(vehicle, "freeMaintenanceTimes")));
        return c;
    }

    // ---- routes ----

    /**
     * mobile, licensePlateNo, vin (each used when not empty, partial match): the caller's tenant's
     * vehicles with their owners as CustomerCar. No match: code 404 (the app shows the message).
     */
    private static Reply vehCustomerSearch(Request request) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        String mobile = request.param("mobile", "").trim();
        String plate = request.param("licensePlateNo", "").trim();
        String vin = request.param("vin", "").trim();
        if (mobile.isEmpty() && plate.isEmpty() && vin.isEmpty()) {
            return Reply.result(400, "请输入手机号、车牌号或VIN", null);
        }
        JsonArray data = new JsonArray();
        for (JsonObject v : Store.get().find("vehicles", o -> tenantId.equals(Store.str(o, "tenantId"))
                && Store.contains(o, "licensePlateNo", plate) && Store.contains(o, "vinCode", vin))) {
            if (Store.contains(customer(Store.str(v, "customerId")), "mobile", mobile)) {
                data.add(customerCar(v));
            }
        }
        if (data.size() == 0) {
            return Reply.result(404, "未找到匹配的车主车辆信息", null);
        }
        return Reply.ok(data);
    }

    /**
     * vin: LastTimeBean from the vehicle's work orders: lastTimeBYDTO {createdDate, mileage} of the
     * latest maintenance (BY), lastTimeMaintenanceDTO {createdDate, counselorPerson} of the latest
     * other repair; each an empty object when there is none.
     */
    private static Reply searchLastTimeVin(Request request) {
        String vin = request.param("vin", "").trim();
        if (vin.isEmpty()) {
            return Reply.result(400, "缺少VIN", null);
        }
        JsonObject lastBy = null;
        JsonObject lastRepair = null;
        for (JsonObject order : workOrders(vin)) {
            if (TYPE_MAINTENANCE.equals(Store.str(order, "maintainType"))) {
                lastBy = order;
            } else {
                lastRepair = order;
            }
        }
        JsonObject by = new JsonObject();
        if (lastBy != null) {
            by.addProperty("createdDate", Store.str(lastBy, "createdDate"));
            by.addProperty("mileage", Store.str(lastBy, "mileage"));
        }
        JsonObject repair = new JsonObject();
        if (lastRepair != null) {
            repair.addProperty("createdDate", Store.str(lastRepair, "createdDate"));
            repair.addProperty("counselorPerson", Store.str(lastRepair, "counselorPerson"));
        }
        JsonObject data = new JsonObject();
        data.add("lastTimeBYDTO", by);
        data.add("lastTimeMaintenanceDTO", repair);
        return Reply.ok(data);
    }

    /**
     * vin: WarningBean {code, message, data: {vin, wrCodes: [{wrCode, wrName, wrDesc}]}} with the
     * warnings the warranty rules raise for the vehicle (wrCodes empty when none). Unknown VIN: 404.
     */
    private static Reply warning(Request request) {
        String vin = request.param("vin", "").trim();
        JsonObject vehicle = vehicle(vin);
        if (vehicle == null) {
            return Reply.result(404, "未找到该车辆: " + vin, null);
        }
        JsonArray wrCodes = new JsonArray();
        for (JsonObject rule : Store.get().all("warrantyRules")) {
            for (String desc : warnings(rule, vehicle)) {
                JsonObject w = new JsonObject();
                w.addProperty("wrCode", Store.str(rule, "wrCode"));
                w.addProperty("wrName", Store.str(rule, "wrName"));
                w.addProperty("wrDesc", desc);
                wrCodes.add(w);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("vin", Store.str(vehicle, "vinCode"));
        data.add("wrCodes", wrCodes);
        return Reply.ok(Reply.envelope(200, "成功", data));
    }

    /**
     * vin, orderNo: the service activities open for the vehicle as ServicePCH list; the work order
     * orderNo (when given) does not count as having done an activity.
     */
    private static Reply serviceWarning(Request request) {
        String vin = request.param("vin", "").trim();
        if (vin.isEmpty()) {
            return Reply.result(400, "缺少VIN", null);
        }
        String orderNo = request.param("orderNo", "").trim();
        return Reply.ok(Store.toArray(openActivities(LoginApi.tenantId(request), vin, orderNo)));
    }

    /**
     * activityCode, vin: empty activityCode lists the vehicle's open activities; otherwise that
     * activity for the vehicle (done or not, as its activityVehicles status says), in a one-item
     * list. 404 when the activity does not exist or does not cover the vehicle.
     */
    private static Reply serviceSearch(Request request) {
        String code = request.param("activityCode", "").trim();
        String vin = request.param("vin", "").trim();
        if (vin.isEmpty()) {
            return Reply.result(400, "请先查询车辆信息", null);
        }
        String tenantId = LoginApi.tenantId(request);
        if (code.isEmpty()) {
            return Reply.ok(Store.toArray(openActivities(tenantId, vin, "")));
        }
        JsonObject activity = Store.get().findOne("serviceActivities", Store.eq("activityCode", code));
        if (activity == null || !knownType(tenantId, activity) || !covers(activity, vin, vehicle(vin))) {
            return Reply.result(404, "该车辆没有此服务活动: " + code, null);
        }
        JsonArray data = new JsonArray();
        data.add(servicePch(activity, vin, done(activity, vin, "")));
        return Reply.ok(data);
    }

    // ---- service activities ----

    private static List<JsonObject> openActivities(String tenantId, String vin, String orderNo) {
        JsonObject vehicle = vehicle(vin);
        String today = LocalDate.now().format(DAY);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.get().all("serviceActivities")) {
            if ("1".equals(Store.str(a, "activityStatus")) && knownType(tenantId, a)
                    && nz(Store.str(a, "startTime")).compareTo(today) <= 0
                    && (Store.str(a, "endTime") == null || Store.str(a, "endTime").compareTo(today) >= 0)
                    && covers(a, vin, vehicle) && !done(a, vin, orderNo)) {
                out.add(servicePch(a, vin, false));
            }
        }
        return out;
    }

    /**
     * The activity's type is one of the FWHDLX dictionary's (服务活动类型) for the tenant.
     */
    private static boolean knownType(String tenantId, JsonObject activity) {
        return DictionaryApi.value(tenantId, "FWHDLX", Store.str(activity, "activityType")) != null;
    }

    /**
     * The activity names the VIN, or the vehicle's model (and invoice date) is in its range.
     */
    private static boolean covers(JsonObject activity, String vin, JsonObject vehicle) {
        JsonElement vins = activity.get("vins");
        if (vins != null && vins.isJsonArray()) {
            for (JsonElement v : vins.getAsJsonArray()) {
                if (v.getAsString().equalsIgnoreCase(vin)) {
                    return true;
                }
            }
            return false;
        }
        if (vehicle == null || !Store.arrayHas(activity, "vehicleNos", Store.str(vehicle, "vehicleNo"))) {
            return false;
        }
        String invoice = nz(Store.str(vehicle, "openInvoiceDate"));
        String from = Store.str(activity, "invoiceFrom");
        String to = Store.str(activity, "invoiceTo");
        return (from == null || invoice.compareTo(from) >= 0) && (to == null || (!invoice.isEmpty() && invoice.compareTo(to) <= 0));
    }

    /**
     * A work order of the VIN that is not void carries the activity's code (on the order, a
     * project or a material); the order exceptOrderNo does not count.
     */
    private static boolean done(JsonObject activity, String vin, String exceptOrderNo) {
        String code = Store.str(activity, "activityCode");
        for (JsonObject order : workOrders(vin)) {
            if (!exceptOrderNo.isEmpty() && (exceptOrderNo.equals(Store.str(order, "orderNo"))
                    || exceptOrderNo.equals(Store.str(order, "workOrderNo")))) {
                continue;
            }
            if (code.equals(Store.str(order, "activityNo")) || listCarries(order, "projects", code)
                    || listCarries(order, "materials", code)) {
                return true;
            }
        }
        return false;
    }

    private static boolean listCarries(JsonObject order, String list, String code) {
        JsonElement items = order.get(list);
        if (items == null || !items.isJsonArray()) {
            return false;
        }
        for (JsonElement item : items.getAsJsonArray()) {
            if (item.isJsonObject() && code.equals(Store.str(item.getAsJsonObject(), "activityNo"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An activity as ServicePCH for one vehicle; amounts (strings) are worked out from its labour
     * items (hours x price), parts (quantity x price) and other fees.
     */
    private static JsonObject servicePch(JsonObject a, String vin, boolean done) {
        String code = Store.str(a, "activityCode");
        JsonObject p = new JsonObject();
        for (String f : new String[]{"activityCode", "activityName", "activityType", "activityStatus", "startTime", "endTime",
                "troubleCode", "troubleDesc", "repairMeasure", "mainPartCode", "ctivityRemark", "partnerList"}) {
            p.addProperty(f, Store.str(a, f));
        }
        double labourAmount = 0;
        JsonArray labours = new JsonArray();
        int n = 0;
        for (JsonObject l : items(a, "labours")) {
            double amount = number(Store.str(l, "labourHours")) * number(Store.str(l, "labourPrice"));
            labourAmount += amount;
            n++;
            JsonObject o = new JsonObject();
            o.addProperty("id", n);
            o.addProperty("dataId", (int) number(Store.str(a, "id")) * 100 + n);
            o.addProperty("activityNo", code);
            o.addProperty("labourCode", Store.str(l, "labourCode"));
            o.addProperty("labourName", Store.str(l, "labourName"));
            o.addProperty("labourHours", Store.str(l, "labourHours"));
            o.addProperty("labourPrice", Store.str(l, "labourPrice"));
            o.addProperty("labourAmount", money(amount));
            labours.add(o);
        }
        double partAmount = 0;
        JsonArray parts = new JsonArray();
        n = 0;
        for (JsonObject part : items(a, "parts")) {
            double amount = number(Store.str(part, "quantity")) * number(Store.str(part, "partPrice"));
            partAmount += amount;
            n++;
            JsonObject o = new JsonObject();
            o.addProperty("id", n);
            for (String f : new String[]{"partCode", "partName", "quantity", "partPrice", "claimPrice", "isMainPart"}) {
                o.addProperty(f, Store.str(part, f));
            }
            o.addProperty("partAmount", money(amount));
            parts.add(o);
        }
        double otherAmount = 0;
        JsonArray fees = new JsonArray();
        n = 0;
        for (JsonObject fee : items(a, "otherFees")) {
            otherAmount += number(Store.str(fee, "otherFeeAmount"));
            n++;
            JsonObject o = new JsonObject();
            o.addProperty("id", n);
            for (String f : new String[]{"otherFeeCode", "otherFeeName", "otherFeeAmount", "otherFeeRemark"}) {
                o.addProperty(f, Store.str(fee, f));
            }
            fees.add(o);
        }
        p.addProperty("labourAmount", money(labourAmount));
        p.addProperty("partAmount", money(partAmount));
        p.addProperty("otherAmount", money(otherAmount));
        p.addProperty("claimAmount", money(labourAmount + partAmount + otherAmount));
        p.add("activityLabours", labours);
        p.add("activityParts", parts);
        p.add("activityOtherFees", fees);
        JsonObject vehicle = new JsonObject();
        JsonObject record = vehicle(vin);
        vehicle.addProperty("id", record == null ? 0 : (int) number(Store.str(record, "id")));
        vehicle.addProperty("vin", record == null ? vin : Store.str(record, "vinCode"));
        vehicle.addProperty("status", done ? 1 : 0);
        JsonArray vehicles = new JsonArray();
        vehicles.add(vehicle);
        p.add("activityVehicles", vehicles);
        return p;
    }

    // ---- warranty rules ----

    /**
     * The warnings (their descriptions) one rule raises for a vehicle; none when the vehicle is out
     * of the rule's warranty period (months from openInvoiceDate, mileage).
     */
    private static List<String> warnings(JsonObject rule, JsonObject vehicle) {
        List<String> out = new ArrayList<>();
        LocalDate invoice = day(Store.str(vehicle, "openInvoiceDate"));
        if (invoice == null) {
            return out;
        }
        LocalDate today = LocalDate.now();
        LocalDate end = invoice.plusMonths((long) number(Store.str(rule, "periodMonths")));
        double periodMileage = number(Store.str(rule, "periodMileage"));
        double km = mileage(vehicle);
        if (today.isAfter(end) || (periodMileage > 0 && km >= periodMileage)) {
            return out;
        }
        String kind = nz(Store.str(rule, "kind"));
        if ("periodEndDate".equals(kind)) {
            long left = ChronoUnit.DAYS.between(today, end);
            if (left <= number(Store.str(rule, "warnDays"))) {
                out.add("三包有效期至" + end.format(DAY) + "，剩余" + left + "天");
            }
        } else if ("periodEndMileage".equals(kind)) {
            double left = periodMileage - km;
            if (left <= number(Store.str(rule, "warnMileage"))) {
                out.add("当前里程" + (long) km + "km，距三包里程" + (long) periodMileage + "km剩余" + (long) left + "km");
            }
        } else if ("repeatPart".equals(kind)) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject order : repairsSince(vehicle, invoice)) {
                for (String part : parts(order, names)) {
                    counts.merge(part, 1, Integer::sum);
                }
            }
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                if (e.getValue() >= number(Store.str(rule, "times"))) {
                    String name = names.get(e.getKey());
                    out.add((name == null ? "" : name) + "(" + e.getKey() + ")三包期内已维修" + e.getValue() + "次");
                }
            }
        } else if ("repairDays".equals(kind)) {
            long days = 0;
            LocalDateTime now = LocalDateTime.now();
            for (JsonObject order : repairsSince(vehicle, invoice)) {
                LocalDateTime from = time(Store.str(order, "createdDate"));
                LocalDateTime to = STATUS_DONE.contains(Store.str(order, "status")) ? time(Store.str(order, "lastModifiedDate")) : now;
                if (from != null) {
                    days += Math.max(1, (long) Math.ceil(ChronoUnit.HOURS.between(from, to == null ? from : to) / 24.0));
                }
            }
            if (days >= number(Store.str(rule, "days"))) {
                out.add("三包期内累计维修" + days + "天");
            }
        }
        return out;
    }

    /**
     * The vehicle's repair work orders (not maintenance, not void) since the invoice date.
     */
    private static List<JsonObject> repairsSince(JsonObject vehicle, LocalDate invoice) {
        List<JsonObject> out = new ArrayList<>();
        String since = invoice.format(DAY);
        for (JsonObject order : workOrders(Store.str(vehicle, "vinCode"))) {
            if (!TYPE_MAINTENANCE.equals(Store.str(order, "maintainType")) && nz(Store.str(order, "createdDate")).compareTo(since) >= 0) {
                out.add(order);
            }
        }
        return out;
    }

    /**
     * The part codes one work order repairs: its projects' main parts and its materials.
     */
    private static Set<String> parts(JsonObject order, Map<String, String> names) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject p : items(order, "projects")) {
            String code = Store.str(p, "mainPartCode");
            if (code != null && !code.isEmpty()) {
                codes.add(code);
            }
        }
        for (JsonObject m : items(order, "materials")) {
            String code = Store.str(m, "mountingsNo");
            if (code != null && !code.isEmpty()) {
                codes.add(code);
                names.putIfAbsent(code, Store.str(m, "mountingsName"));
            }
        }
        return codes;
    }

    // ---- helpers ----

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static LocalDate day(String s) {
        try {
            return s == null || s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
