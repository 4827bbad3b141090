// Backend stand-in (replaces the dealer backend, which can't be had): reservations (预约).
package stub.backend;

import static stub.backend.Store.now;
import static stub.backend.Store.nz;
import static stub.backend.Store.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Domain reservations (预约). Seed file data/reservation.json: "reservations" (fields in its
 * _comment; its dates are relative to the start day, as Store reads "{today+N}"). The first
 * request after a (re)seed gives each seeded reservation an orderNo and copies the owner and
 * vehicle data from "customers"/"vehicles" (CustomerApi).
 * <p>
 * Status (the board's codes): 0 未接待, 1 新增, 2 已确认, 3 已接车, 4 已开单, 5 已取消, 6 已到店.
 * orderType: 1 预约单, 2 客服工单 (a reservation made for a call-centre order, workOrderNo set).
 */
public final class ReservationApi {

    static final String COLLECTION = "reservations";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /**
     * Not received yet: the board's tab "0" (未接待), and the reservations that can still be edited.
     */
    private static final Set<String> NOT_RECEIVED = new HashSet<>(Arrays.asList("0", "1", "2", "6"));

    private ReservationApi() {
    }

    static void register(Routes routes) {
        routes.add("store/getStoreInfo", ReservationApi::storeInfo);
        routes.add("store/getStoreChangeStatus", ReservationApi::changeStatus);
        routes.add("store/getStoreDetail", ReservationApi::storeDetail);
        routes.add("store/getIntoMaintenance", ReservationApi::intoMaintenance);
        routes.add("store/getInfoByOrderNo", ReservationApi::infoByOrderNo);
        routes.add("repair/appointmentCreate", ReservationApi::appointmentCreate);
        routes.add("repair/details", ReservationApi::details);
        routes.add("repair/trace", ReservationApi::trace);
        routes.add("repair/getOrderNo", ReservationApi::repairOrderNo);
    }

    // ---- for other domains ----

    /**
     * A work order was created with this reservation number (WorkOrderApi): the tenant's
     * reservation shows 已开单 (4) from now on, unless it is cancelled or opened already.
     */
    static void opened(String tenantId, String orderNo, Request request) {
        JsonObject r = find(tenantId, orderNo == null ? "" : orderNo, "");
        if (r == null || "4".equals(Store.str(r, "status")) || "5".equals(Store.str(r, "status"))) {
            return;
        }
        update(r, o -> {
            o.addProperty("status", "4");
            o.addProperty("openedDate", now());
            touch(o, request);
        });
    }

    // ---- routes ----

    /**
     * page (from 0), size, tenantId, day ("today", "tomorrow", "afterTomorrow" or yyyy-MM-dd), half
     * ("AM" before noon, "PM" from noon, "" the whole day), status (the tab: "0" every reservation
     * not received yet (0, 1, 2, 6), "" all, otherwise that status). StoreInfo: one page of rows
     * ordered by time, numberOfElements = rows of the whole query.
     */
    private static Reply storeInfo(Request request) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        LocalDate day = day(request.param("day", "today"));
        if (day == null) {
            return Reply.result(400, "日期不正确: " + request.param("day"), null);
        }
        String half = request.param("half", "");
        if (!half.isEmpty() && !"AM".equals(half) && !"PM".equals(half)) {
            return Reply.result(400, "时段不正确: " + half, null);
        }
        String status = request.param("status", "");
        String date = day.format(DAY);
        List<JsonObject> rows = reservations(o -> tenantId.equals(Store.str(o, "tenantId"))
                && str(o, "reservationDate").startsWith(date) && inHalf(o, half)
                && (status.isEmpty() || ("0".equals(status) ? NOT_RECEIVED.contains(Store.str(o, "status"))
                : status.equals(Store.str(o, "status")))));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "reservationDate")).thenComparing(o -> str(o, "orderNo")));
        JsonArray content = new JsonArray();
        for (JsonObject o : Store.page(rows, request.intParam("page", 0), request.intParam("size", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(o, "id"));
            for (String f : new String[]{"orderNo", "orderType", "workOrderId", "status", "ownerName", "licensePlateNo", "carType",
                    "reservationDate", "arriveDate"}) {
                row.addProperty(f, Store.str(o, f));
            }
            content.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("numberOfElements", rows.size());
        page.add("content", content);
        JsonObject pageDto = new JsonObject();
        pageDto.add("storeAppDtoPage", page);
        JsonObject body = new JsonObject();
        body.add("storeAppPageDto", pageDto);
        JsonObject data = new JsonObject();
        data.add("body", body);
        return Reply.ok(data);
    }

    /**
     * tenantId, orderNo, orderType, status: 2 confirms a new one (0/1), 6 marks a confirmed one
     * arrived (sets arriveDate), 5 cancels one that is not received, arrived or done yet.
     */
    private static Reply changeStatus(Request request) {
        String tenantId = LoginApi.tenantId(request);
        String to = request.param("status", "");
        JsonObject r = find(tenantId, request.param("orderNo", ""), request.param("orderType", ""));
        if (r == null) {
            return Reply.result(404, "预约单不存在", null);
        }
        String from = Store.str(r, "status");
        String refused = null;
        switch (to) {
            case "2":
                if ("2".equals(from)) {
                    refused = "该预约单已确认";
                } else if (!"0".equals(from) && !"1".equals(from)) {
                    refused = "该预约单" + statusName(from) + "，无法确认";
                }
                break;
            case "6":
                if ("6".equals(from) || Store.str(r, "arriveDate") != null) {
                    refused = "该预约单已到达";
                } else if ("0".equals(from) || "1".equals(from)) {
                    refused = "该预约单还未确认";
                } else if (!"2".equals(from)) {
                    refused = "该预约单" + statusName(from) + "，无法到店";
                }
                break;
            case "5":
                if ("6".equals(from)) {
                    refused = "该预约单已到达，无法取消";
                } else if (!"0".equals(from) && !"1".equals(from) && !"2".equals(from)) {
                    refused = "该预约单" + statusName(from) + "，无法取消";
                }
                break;
            default:
                refused = "不支持的状态: " + to;
        }
        if (refused != null) {
            return Reply.result(400, refused, null);
        }
        String now = now();
        update(r, o -> {
            o.addProperty("status", to);
            if ("6".equals(to)) {
                o.addProperty("arriveDate", now);
            }
            touch(o, request);
        });
        return Reply.result(200, "操作成功", null);
    }

    /**
     * tenantId, id: StoreDetail {code, body: {storeAppDetailDto}} with the vehicle's last
     * maintenance (保养) and repair from its work orders.
     */
    private static Reply storeDetail(Request request) {
        String tenantId = LoginApi.tenantId(request);
        String id = request.param("id", "");
        List<JsonObject> found = reservations(o -> id.equals(Store.str(o, "id")) && tenantId != null
                && tenantId.equals(Store.str(o, "tenantId")));
        if (found.isEmpty()) {
            return Reply.result(404, "预约单不存在", null);
        }
        JsonObject r = found.get(0);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", Store.str(r, "id"));
        dto.addProperty("carType", Store.str(r, "carType"));
        for (String f : new String[]{"vehicleNo", "ownerName", "ownerTel", "contactPerson", "contactTel", "licensePlateNo", "vinCode",
                "reservationDate", "customerDesc", "shuttleService", "driver", "shuttleDate", "arriveDate", "troubleDescription",
                "troubleType", "counselorId", "buyServicePack", "type", "tenantConsultant", "openInvoiceDate"}) {
            dto.addProperty(f, Store.str(r, f));
        }
        dto.addProperty("counselorPerson", Store.str(r, "tenantConsultant"));
        JsonObject history = history(Store.str(r, "vinCode"));
        for (String f : new String[]{"lastUpkeepDate", "lastUpkeepMileage", "lastMaintainDate", "lastMaintainMileage"}) {
            dto.addProperty(f, Store.str(history, f));
        }
        JsonObject body = new JsonObject();
        body.add("storeAppDetailDto", dto);
        JsonObject data = new JsonObject();
        data.addProperty("code", 200);
        data.add("body", body);
        return Reply.ok(data);
    }

    /**
     * orderType, tenantId, orderNo: the car comes in. A confirmed (2) or arrived (6) reservation is
     * received (接车, → 3); a received one gets its work order opened (开单, → 4). Replies the
     * MaintenanceBean the reception or work order screen fills its form from.
     */
    private static Reply intoMaintenance(Request request) {
        String tenantId = LoginApi.tenantId(request);
        JsonObject r = find(tenantId, request.param("orderNo", ""), request.param("orderType", ""));
        if (r == null) {
            return Reply.result(404, "预约单不存在", null);
        }
        String from = Store.str(r, "status");
        String to;
        if ("2".equals(from) || "6".equals(from)) {
            to = "3";
        } else if ("3".equals(from)) {
            to = "4";
        } else if ("0".equals(from) || "1".equals(from)) {
            return Reply.result(400, "该预约单还未确认，请到PC端确认", null);
        } else {
            return Reply.result(400, "该预约单" + statusName(from) + "，无法接车", null);
        }
        String now = now();
        JsonObject stored = update(r, o -> {
            o.addProperty("status", to);
            if ("3".equals(to)) {
                o.addProperty("receivedDate", now);
                if (Store.str(o, "arriveDate") == null) {
                    o.addProperty("arriveDate", now);
                }
            } else {
                o.addProperty("openedDate", now);
            }
            touch(o, request);
        });
        JsonObject bean = new JsonObject();
        bean.addProperty("reservationNo", Store.str(stored, "orderNo"));
        bean.addProperty("workOrderNo", Store.str(stored, "workOrderNo"));
        bean.addProperty("customerId", Store.str(stored, "customerId"));
        bean.addProperty("vehicleId", Store.str(stored, "vehicleId"));
        for (String f : new String[]{"ownerName", "ownerTel", "contactPerson", "contactTel", "licensePlateNo", "vinCode"}) {
            bean.addProperty(f, Store.str(stored, f));
        }
        bean.addProperty("faultDesc", Store.str(stored, "troubleDescription"));
        return Reply.ok(bean);
    }

    /**
     * tenantId, orderNo (a reservation's): MaintainsFindBean-shaped data to start a work order from
     * it (no work order number yet, no items).
     */
    private static Reply infoByOrderNo(Request request) {
        String tenantId = LoginApi.tenantId(request);
        JsonObject r = find(tenantId, request.param("orderNo", ""), "");
        if (r == null) {
            return Reply.result(404, "预约单不存在", null);
        }
        if ("5".equals(Store.str(r, "status"))) {
            return Reply.result(400, "该预约单已取消", null);
        }
        JsonObject vehicle = CustomerApi.vehicle(Store.str(r, "vinCode"));
        JsonObject b = new JsonObject();
        b.addProperty("reservationNo", Store.str(r, "orderNo"));
        b.addProperty("workOrderNo", Store.str(r, "workOrderNo"));
        b.addProperty("tenantId", tenantId);
        b.addProperty("customerId", (int) Store.number(Store.str(r, "customerId")));
        b.addProperty("vehicleId", (int) Store.number(Store.str(r, "vehicleId")));
        for (String f : new String[]{"ownerName", "ownerTel", "contactPerson", "contactTel", "licensePlateNo", "vinCode", "vehicleNo",
                "counselorId", "buyServicePack", "activityNo"}) {
            b.addProperty(f, Store.str(r, f));
        }
        b.addProperty("vehicleType", Store.str(r, "carType"));
        b.addProperty("counselorPerson", Store.str(r, "tenantConsultant"));
        b.addProperty("reservationTime", Store.str(r, "reservationDate"));
        b.addProperty("faultDesc", Store.str(r, "troubleDescription"));
        b.addProperty("maintainType", "");
        b.addProperty("freeMaintenanceTimes", vehicle == null ? 0 : (int) Store.number(Store.str(vehicle, "freeMaintenanceTimes")));
        for (String f : new String[]{"totalWorkHours", "workHoursCost", "materialCost", "otherCost", "totalCost"}) {
            b.addProperty(f, 0);
        }
        b.add("projects", new JsonArray());
        b.add("materials", new JsonArray());
        return Reply.ok(b);
    }

    /**
     * YuYueOrderBean: a new reservation (status 1, orderType 1) of a vehicle of the tenant (by
     * vehicleId, else vinCode) at reservationDate (yyyy-MM-dd HH:mm[:ss], not in the past), with an
     * advisor (counselorId login, else tenantConsultant real name). Replies {id, orderNo}.
     */
    private static Reply appointmentCreate(Request request) {
        JsonObject bean = request.jsonObject();
        if (bean == null) {
            return Reply.result(400, "缺少预约单", null);
        }
        String tenantId = Store.str(bean, "tenantId");
        if (tenantId == null || tenantId.isEmpty()) {
            tenantId = LoginApi.tenantId(request);
        }
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        final String tenant = tenantId;
        String vehicleId = Store.str(bean, "vehicleId");
        String vin = nz(Store.str(bean, "vinCode")).trim();
        JsonObject vehicle = Store.get().findOne("vehicles", o -> tenant.equals(Store.str(o, "tenantId"))
                && (vehicleId != null && !"0".equals(vehicleId) ? vehicleId.equals(Store.str(o, "id"))
                : !vin.isEmpty() && vin.equalsIgnoreCase(Store.str(o, "vinCode"))));
        if (vehicle == null || (!vin.isEmpty() && !vin.equalsIgnoreCase(Store.str(vehicle, "vinCode")))) {
            return Reply.result(400, "请先查询车辆信息", null);
        }
        LocalDateTime time = time(Store.str(bean, "reservationDate"));
        if (time == null) {
            return Reply.result(400, "请选择预约时间", null);
        }
        if (time.isBefore(LocalDateTime.now().withSecond(0).withNano(0))) {
            return Reply.result(400, "预约时间不能早于当前时间", null);
        }
        JsonObject advisor = advisor(tenant, Store.str(bean, "counselorId"), Store.str(bean, "tenantConsultant"));
        if (advisor == null) {
            return Reply.result(400, "请选择服务顾问", null);
        }
        JsonObject r = new JsonObject();
        r.addProperty("tenantId", tenant);
        r.addProperty("orderType", "1");
        r.addProperty("type", Store.str(bean, "type") == null ? "2" : Store.str(bean, "type"));
        r.addProperty("status", "1");
        r.addProperty("reservationDate", time.format(TIME));
        r.addProperty("counselorId", Store.str(advisor, "login"));
        r.addProperty("tenantConsultant", Store.str(advisor, "realName"));
        for (String f : new String[]{"contactPerson", "contactTel", "troubleType", "troubleDescription"}) {
            r.addProperty(f, Store.str(bean, f));
        }
        r.addProperty("customerDesc", Store.str(bean, "troubleDescription"));
        JsonObject stored = insert(r, vehicle, request);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(stored, "id"));
        data.addProperty("orderNo", Store.str(stored, "orderNo"));
        return Reply.ok(data);
    }

    /**
     * orderNo, orderType, tenantId: the reservation as TraceBean {reservationInfoDto,
     * vehicleInfoDto, historyInfoDto, customerId, vehicleId, ...}.
     */
    private static Reply details(Request request) {
        String tenantId = LoginApi.tenantId(request);
        JsonObject r = find(tenantId, request.param("orderNo", ""), request.param("orderType", ""));
        if (r == null) {
            return Reply.result(404, "预约单不存在", null);
        }
        return Reply.ok(traceBean(r));
    }

    /**
     * TraceBean: edits the reservation reservationInfoDto.id (or orderNo) of the tenant: contact,
     * advisor (by real name), time, fault type and description, channel. Owner and vehicle stay.
     * Refused once the car is received, the order opened or the reservation cancelled, for a stale
     * version, and for a new time once the car has arrived. Replies the updated TraceBean.
     */
    private static Reply trace(Request request) {
        JsonObject bean = request.jsonObject();
        JsonObject dto = bean == null || !bean.has("reservationInfoDto") || !bean.get("reservationInfoDto").isJsonObject()
                ? null : bean.getAsJsonObject("reservationInfoDto");
        if (dto == null) {
            return Reply.result(400, "缺少预约信息", null);
        }
        String tenantId = Store.str(dto, "tenantId");
        if (tenantId == null) {
            tenantId = Store.str(bean, "tenantId");
        }
        if (tenantId == null) {
            tenantId = LoginApi.tenantId(request);
        }
        final String tenant = tenantId;
        String id = Store.str(dto, "id");
        String orderNo = Store.str(dto, "orderNo");
        List<JsonObject> found = reservations(o -> tenant != null && tenant.equals(Store.str(o, "tenantId"))
                && (id != null ? id.equals(Store.str(o, "id")) : orderNo != null && orderNo.equals(Store.str(o, "orderNo"))));
        if (found.isEmpty()) {
            return Reply.result(404, "预约单不存在", null);
        }
        JsonObject r = found.get(0);
        String status = Store.str(r, "status");
        if (!NOT_RECEIVED.contains(status)) {
            return Reply.result(400, "该预约单" + statusName(status) + "，不能修改", null);
        }
        String version = Store.str(dto, "version");
        if (version != null && !version.equals(Store.str(r, "version"))) {
            return Reply.result(409, "该预约单已被修改，请重新打开", null);
        }
        String date = Store.str(dto, "reservationDate");
        LocalDateTime time = date == null || date.isEmpty() ? time(Store.str(r, "reservationDate")) : time(date);
        if (time == null) {
            return Reply.result(400, "预约时间不正确: " + date, null);
        }
        String newDate = time.format(TIME);
        if (!newDate.equals(Store.str(r, "reservationDate"))) {
            if ("6".equals(status)) {
                return Reply.result(400, "车辆已到店，不能修改预约时间", null);
            }
            if (time.isBefore(LocalDateTime.now().withSecond(0).withNano(0))) {
                return Reply.result(400, "预约时间不能早于当前时间", null);
            }
        }
        JsonObject advisor = advisor(tenant, Store.str(dto, "counselorId"), Store.str(dto, "tenantConsultant"));
        if (advisor == null) {
            return Reply.result(400, "请选择服务顾问", null);
        }
        JsonObject stored = update(r, o -> {
            o.addProperty("reservationDate", newDate);
            o.addProperty("counselorId", Store.str(advisor, "login"));
            o.addProperty("tenantConsultant", Store.str(advisor, "realName"));
            for (String f : new String[]{"contactPerson", "contactTel", "troubleType", "troubleDescription", "customerDesc", "type"}) {
                String v = Store.str(dto, f);
                if (v != null) {
                    o.addProperty(f, v);
                }
            }
            touch(o, request);
        });
        return Reply.ok(traceBean(stored));
    }

    /**
     * tenantId, keyword (part of the number, plate, VIN, owner or phone; empty: all): the
     * tenant's reservations a new work order can be linked to (not opened or cancelled yet),
     * as OrderNoBean {id, orderNo}.
     */
    private static Reply repairOrderNo(Request request) {
        String tenantId = LoginApi.tenantId(request);
        if (tenantId == null) {
            return Reply.result(401, "未登录或登录已过期", null);
        }
        String keyword = request.param("keyword", "").trim();
        List<JsonObject> rows = reservations(o -> tenantId.equals(Store.str(o, "tenantId"))
                && !"4".equals(Store.str(o, "status")) && !"5".equals(Store.str(o, "status"))
                && (Store.contains(o, "orderNo", keyword) || Store.contains(o, "licensePlateNo", keyword)
                || Store.contains(o, "vinCode", keyword) || Store.contains(o, "ownerName", keyword)
                || Store.contains(o, "ownerTel", keyword)));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "reservationDate")));
        JsonArray data = new JsonArray();
        for (JsonObject o : rows) {
            data.add(orderNoBean(o));
        }
        return Reply.ok(data);
    }

    // ---- records ----

    /**
     * Copies of the reservations matching where, after the seeded ones got their numbers.
     */
    private static List<JsonObject> reservations(Predicate<JsonObject> where) {
        Store store = Store.get();
        synchronized (store) {
            materialize(store);
            return store.find(COLLECTION, where);
        }
    }

    /**
     * Seeded records (no orderNo yet): an orderNo, the owner and vehicle data, a version.
     */
    private static void materialize(Store store) {
        store.update(COLLECTION, o -> Store.str(o, "orderNo") == null, o -> {
            o.addProperty("orderNo", store.nextNumber("YY"));
            fillParties(o, Store.get().findOne("vehicles", Store.eq("id", Store.str(o, "vehicleId"))));
            if (!o.has("version")) {
                o.addProperty("version", "0");
            }
        });
    }

    private static JsonObject insert(JsonObject r, JsonObject vehicle, Request request) {
        Store store = Store.get();
        synchronized (store) {
            materialize(store);
            fillParties(r, vehicle);
            r.addProperty("orderNo", store.nextNumber("YY"));
            r.addProperty("version", "0");
            r.addProperty("shuttleService", "否");
            r.addProperty("createdDate", now());
            touch(r, request);
            return store.insert(COLLECTION, r);
        }
    }

    /**
     * Owner and vehicle fields of a reservation from the vehicle record and its customer (fields the
     * record already has stay).
     */
    private static void fillParties(JsonObject r, JsonObject vehicle) {
        if (vehicle == null) {
            return;
        }
        JsonObject owner = CustomerApi.customer(Store.str(vehicle, "customerId"));
        putIfAbsent(r, "vehicleId", Store.str(vehicle, "id"));
        putIfAbsent(r, "customerId", Store.str(vehicle, "customerId"));
        putIfAbsent(r, "ownerName", Store.str(owner, "name"));
        putIfAbsent(r, "ownerTel", Store.str(owner, "mobile"));
        putIfAbsent(r, "contactPerson", Store.str(owner, "name"));
        putIfAbsent(r, "contactTel", Store.str(owner, "mobile"));
        putIfAbsent(r, "licensePlateNo", Store.str(vehicle, "licensePlateNo"));
        putIfAbsent(r, "vinCode", Store.str(vehicle, "vinCode"));
        putIfAbsent(r, "vehicleNo", Store.str(vehicle, "vehicleNo"));
        putIfAbsent(r, "carType", Store.str(vehicle, "vehicleType"));
        putIfAbsent(r, "openInvoiceDate", Store.str(vehicle, "openInvoiceDate"));
        putIfAbsent(r, "buyServicePack", Store.str(vehicle, "buyServicePack"));
    }

    private static void putIfAbsent(JsonObject o, String field, String value) {
        String v = Store.str(o, field);
        if (v == null || v.isEmpty()) {
            o.addProperty(field, value);
        }
    }

    /**
     * The tenant's reservation with that number (and order type, when given), or null.
     */
    private static JsonObject find(String tenantId, String orderNo, String orderType) {
        if (tenantId == null || orderNo.isEmpty()) {
            return null;
        }
        List<JsonObject> found = reservations(o -> tenantId.equals(Store.str(o, "tenantId"))
                && orderNo.equals(Store.str(o, "orderNo"))
                && (orderType.isEmpty() || "null".equals(orderType) || orderType.equals(Store.str(o, "orderType"))));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Changes the stored record of r and returns a copy of it.
     */
    private static JsonObject update(JsonObject r, java.util.function.Consumer<JsonObject> change) {
        String id = Store.str(r, "id");
        Store.get().update(COLLECTION, Store.eq("id", id), change);
        return Store.get().findOne(COLLECTION, Store.eq("id", id));
    }

    /**
     * New version, modification time and user.
     */
    private static void touch(JsonObject o, Request request) {
        o.addProperty("version", String.valueOf((int) Store.number(Store.str(o, "version")) + 1));
        o.addProperty("lastModifiedDate", now());
        JsonObject session = LoginApi.session(request);
        o.addProperty("lastModifiedBy", session == null ? null : Store.str(session, "login"));
    }

    /**
     * An advisor of the tenant by login, else by real name; null when none.
     */
    private static JsonObject advisor(String tenantId, String login, String realName) {
        Predicate<JsonObject> ofTenant = o -> Store.arrayHas(o, "tenants", tenantId) && Store.arrayHas(o, "roles", "advisor");
        if (login != null && !login.isEmpty()) {
            return Store.get().findOne("users", ofTenant.and(Store.eq("login", login)));
        }
        if (realName != null && !realName.isEmpty()) {
            return Store.get().findOne("users", ofTenant.and(Store.eq("realName", realName)));
        }
        return null;
    }

    private static JsonObject orderNoBean(JsonObject o) {
        JsonObject b = new JsonObject();
        b.addProperty("id", (int) Store.number(Store.str(o, "id")));
        b.addProperty("orderNo", Store.str(o, "orderNo"));
        return b;
    }

    private static JsonObject traceBean(JsonObject r) {
        JsonObject t = new JsonObject();
        for (String f : new String[]{"id", "version", "type", "orderNo", "tenantId", "ownerName", "ownerTel", "contactPerson",
                "contactTel", "reservationDate", "vinCode", "licensePlateNo", "buyServicePack", "vehicleNo", "troubleType",
                "troubleDescription", "customerDesc", "tenantConsultant", "customerId", "vehicleId", "arriveDate", "activityNo"}) {
            t.addProperty(f, Store.str(r, f));
        }
        t.addProperty("vehicleType", Store.str(r, "carType"));
        t.addProperty("tenantName", tenantName(Store.str(r, "tenantId")));
        t.addProperty("workOrderCode", Store.str(r, "workOrderNo"));
        t.addProperty("shuttleServiceVm", Store.str(r, "shuttleService"));

        JsonObject res = new JsonObject();
        for (String f : new String[]{"id", "version", "status", "type", "reservationDate", "contactTel", "contactPerson", "ownerTel",
                "ownerName", "troubleType", "troubleDescription", "customerDesc", "orderNo", "counselorId", "tenantConsultant",
                "tenantId", "workOrderId", "activityNo"}) {
            res.addProperty(f, Store.str(r, f));
        }
        res.addProperty("tenantName", tenantName(Store.str(r, "tenantId")));
        res.addProperty("workOrderTroubleType", Store.str(r, "troubleType"));
        res.addProperty("workOrderTroubleDescription", Store.str(r, "troubleDescription"));
        t.add("reservationInfoDto", res);

        JsonObject veh = new JsonObject();
        veh.addProperty("id", Store.str(r, "vehicleId"));
        veh.addProperty("vehicleId", Store.str(r, "vehicleId"));
        for (String f : new String[]{"vehicleNo", "vinCode", "openInvoiceDate", "licensePlateNo", "buyServicePack"}) {
            veh.addProperty(f, Store.str(r, f));
        }
        veh.addProperty("vehicleType", Store.str(r, "carType"));
        veh.addProperty("vehicleTypeName", Store.str(r, "carType"));
        t.add("vehicleInfoDto", veh);

        JsonObject history = history(Store.str(r, "vinCode"));
        String vin = Store.str(r, "vinCode");
        history.addProperty("reservationCount", String.valueOf(reservations(o -> vin != null
                && vin.equalsIgnoreCase(Store.str(o, "vinCode"))).size()));
        t.add("historyInfoDto", history);
        return t;
    }

    /**
     * The last maintenance (保养) and the last other repair of a VIN from its work orders.
     */
    private static JsonObject history(String vin) {
        JsonObject h = new JsonObject();
        for (JsonObject order : CustomerApi.workOrders(vin)) {
            if (CustomerApi.TYPE_MAINTENANCE.equals(Store.str(order, "maintainType"))) {
                h.addProperty("lastUpkeepDate", Store.str(order, "createdDate"));
                h.addProperty("lastUpkeepMileage", Store.str(order, "mileage"));
            } else {
                h.addProperty("lastMaintainDate", Store.str(order, "createdDate"));
                h.addProperty("lastMaintainMileage", Store.str(order, "mileage"));
                h.addProperty("lastMaintainConsultant", Store.str(order, "counselorPerson"));
            }
        }
        return h;
    }

    private static String tenantName(String tenantId) {
        return Store.str(Store.get().findOne("tenants", Store.eq("tenantId", tenantId)), "tenantName");
    }

    private static String statusName(String status) {
        switch (nz(status)) {
            case "0":
                return "未接待";
            case "1":
                return "未确认";
            case "2":
                return "已确认";
            case "3":
                return "已接车";
            case "4":
                return "已开单";
            case "5":
                return "已取消";
            case "6":
                return "已到店";
            default:
                return "状态未知";
        }
    }

    // ---- dates ----

    private static LocalDate day(String day) {
        LocalDate today = LocalDate.now();
        switch (day) {
            case "today":
                return today;
            case "tomorrow":
                return today.plusDays(1);
            case "afterTomorrow":
                return today.plusDays(2);
            default:
                try {
                    return LocalDate.parse(day, DAY);
                } catch (DateTimeParseException e) {
                    return null;
                }
        }
    }

    private static boolean inHalf(JsonObject o, String half) {
        if (half.isEmpty()) {
            return true;
        }
        LocalDateTime t = time(Store.str(o, "reservationDate"));
        return t != null && (t.getHour() < 12) == "AM".equals(half);
    }

    private static String str(JsonObject o, String field) {
        return nz(Store.str(o, field));
    }
}
