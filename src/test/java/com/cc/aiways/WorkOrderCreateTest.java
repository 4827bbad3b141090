/*
 * Drives the work order form through Robolectric against a seeded backend: each test logs in,
 * opens SetWorkActivity from a different entry point, fills it through the real pickers and child
 * screens, then checks both the form and the backend store's "workOrders" and "reservations"
 * collections. The private steps chain together: open waits for picker data, pickCar and linkSheet
 * fill the car and sheet, addItem adds a line, ready fills what saving still needs, and save
 * confirms the success dialog. Because SetWorkActivity keeps its lines, picker data and totals in
 * static fields, the @Before step clears them and reseeds the store before every test.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.field;
import static com.cc.aiways.TestSupport.idle;
import static com.cc.aiways.TestSupport.ids;
import static com.cc.aiways.TestSupport.layout;
import static com.cc.aiways.TestSupport.next;
import static com.cc.aiways.TestSupport.reservation;
import static com.cc.aiways.TestSupport.returnResult;
import static com.cc.aiways.TestSupport.rows;
import static com.cc.aiways.TestSupport.tapRow;
import static com.cc.aiways.TestSupport.text;
import static com.cc.aiways.TestSupport.texts;
import static com.cc.aiways.TestSupport.type;
import static com.cc.aiways.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.OrderVinActivity;
import com.cc.aiways.activity.PCHActivity;
import com.cc.aiways.activity.QueryItemsChooseActivity;
import com.cc.aiways.activity.QueryProItemsActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.activity.SubscribeFragamentActivityTwo;
import com.cc.aiways.activity.WarningServiceActivity;
import com.cc.aiways.activity.YYOrderNoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.Store;

/** Creating a work order in SetWorkActivity (jobs J13-J15): customer, inspection sheet, reservation, save. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderCreateTest {

    /** 沪C34567, 王磊: 尊享服务包, 5 free maintenances, 21000 km; sheet HJ202604200001 has no work order; reservation 3 (today, arrived). */
    private static final String VIN_SHEET = "LFV2A11K8M3000004";
    /**
     * Only this VIN's car has this sheet without a work order, so tests find their saved order by
     * this receptionNo.
     */
    private static final String SHEET = "HJ202604200001";

    @Before
    public void seededStoreAndEmptyScreen() {
        // Reseeds the store so each test's lookups by SHEET find nothing until that test saves.
        TestSupport.startBackend();
        // Static lists outlive a test's screens; without clearing, items added by an earlier test
        // would be saved or counted again.
        SetWorkActivity.ProjectschildList.clear();
        SetWorkActivity.MaterialschildList.clear();
        // A fresh empty list also lets open() detect when the new screen has loaded its repair
        // types.
        SetWorkActivity.wxlxAndJssxData = new ArrayList<>();
        // the totals are static too; onDestroy clears them, and these screens are never destroyed
        SetWorkActivity.OtherCost = SetWorkActivity.WorkHoursCost = SetWorkActivity.materialCost = 0;
    }

    @Test
    public void orderFromTheHomeMenuIsStoredAsNewOpensItsSheetAndIsListed() {
        MainActivity main = TestSupport.login();
        SetWorkActivity work = open(main, main.findViewById(R.id.jyLayout));
        choose(work, R.id.repairType, "普通维修");
        pickCar(work, VIN_SHEET);
        // The car lookup fills owner, phone, plate, service pack and last mileage from the picked
        // car.
        assertEquals(Arrays.asList("王磊", "13933334444", "沪C34567", "尊享服务包", "21000"),
                texts(work, R.id.ownerXm, R.id.ownerTel, R.id.ownerCph, R.id.fuwubao_car, R.id.last_lc));
        assertEquals(5, SetWorkActivity.freeMaintenanceTimes);
        // The activity icon appears only once a later reply arrives, so it is polled rather than
        // asserted.
        waitFor("the activity icon", () -> icon(work, R.id.fwhd_btn) == R.drawable.fwhd_icon);

        linkSheet(work);
        assertEquals(Arrays.asList(SHEET, "2026-04-20 17:00:00", "空调制冷效果差"), texts(work, R.id.huanjianNo, R.id.deliver_time, R.id.describe));
        work.findViewById(R.id.deliver_time).performClick();
        // Confirming the time dialog replaces the sheet's delivery time, so the shown text is read
        // back afterwards and compared with the stored reservationTime.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        String time = text(work, R.id.deliver_time);
        choose(work, R.id.fuwuguwen, "张伟");
        choose(work, R.id.fuwuType, "到店服务");
        choose(work, R.id.repair_banzu, "机电一组");
        choose(work, R.id.cangku_type, "本地仓库");
        choose(work, R.id.daibu_car, "是");
        type(work, R.id.lc, "21500");
        type(work, R.id.old_dcbh, "BP-0401");
        type(work, R.id.new_dcbh, "BP-0402");
        type(work, R.id.T_BOX, "TB-77");
        type(work, R.id.T_BOX_SIM, "89860001");
        type(work, R.id.describe, "空调制冷差，检查压缩机");
        addItem(work, "刹车片", "自费");
        type(work, R.id.Other, "50");
        // The total is work hours plus other cost: the stored fields below give 144 + 50 = 194,
        // shown as "194.0".
        assertEquals("194.0", text(work, R.id.total_money));
        save(work);

        JsonObject o = Store.get().findOne("workOrders", Store.eq("receptionNo", SHEET));
        // Values are compared as strings via Store.str, in the order of the names listed next; the
        // picked labels are stored as codes, such as the advisor as both id and name.
        assertEquals(Arrays.asList("1", "PTWX", "王磊", "3", "4", "zhangwei", "张伟", "2", "机电一组", "1", "LOCAL", "Y", "X", "21500",
                        "BP-0401", "BP-0402", "TB-77", "89860001", "空调制冷差，检查压缩机", time, "144", "50", "194"),
                fields(o, "status", "maintainType", "ownerName", "customerId", "vehicleId", "counselorId", "counselorPerson",
                        "serviceType", "upsEquipmentName", "upsEquipmentId", "warehouseType", "freeScooter", "buyServicePack",
                        "mileage", "beforeBatteryPackNo", "afterBatteryPackNo", "tBoxSn", "tBoxSimCcid", "faultDesc",
                        "reservationTime", "workHoursCost", "otherCost", "totalCost"));
        assertEquals(1, o.getAsJsonArray("projects").size());

        // The work tab is selected through MainActivity's static tab host; its fragment is looked
        // up by the same tag.
        MainActivity.mTabHost.setCurrentTabByTag("work");
        idle();
        View workTab = main.getSupportFragmentManager().findFragmentByTag("work").getView();
        int id = o.get("id").getAsInt();
        // Waits for the list to show the new order's id at index 0, so the order must both be
        // stored and sort first.
        waitFor("the new order first in the work tab", () -> !ids(workTab).isEmpty() && ids(workTab).get(0) == id);
    }

    @Test
    public void formRefusesUntilRepairTypeCarSheetServiceTypeMileageAndItemsAreThere() {
        MainActivity main = TestSupport.login();
        MainActivity.mTabHost.setCurrentTabByTag("work");
        idle();
        // Here the form opens from the action bar icon of the work tab instead of the home menu.
        SetWorkActivity work = open(main, main.getActionBar().getCustomView().findViewById(R.id.labelImageView));
        work.findViewById(R.id.query_customer_layout).performClick();
        assertEquals("请先选择维修类型", ShadowToast.getTextOfLatestToast());
        // The refused car search must start no screen, not only show a toast.
        assertNull(shadowOf(work).getNextStartedActivity());
        // The sheet picker also refuses before a car is known.
        work.findViewById(R.id.huanjianNo).performClick();
        assertEquals("请先查询车辆信息", ShadowToast.getTextOfLatestToast());
        // Saving too is refused first for a missing car, before any of the later checks.
        refused(work, "请先查询车辆信息");
        choose(work, R.id.repairType, "保养");
        work.findViewById(R.id.query_customer_layout).performClick();
        // With a repair type but an empty phone and VIN, the search asks for one of them.
        assertEquals("请输入手机号或VIN进行查询", ShadowToast.getTextOfLatestToast());
        pickCar(work, VIN_SHEET);
        refused(work, "环检单号尚未关联");
        linkSheet(work);
        // Linking the sheet fills the service advisor with a default entry.
        assertEquals("系统管理员", text(work, R.id.fuwuguwen));
        refused(work, "请选择服务类型");
        choose(work, R.id.fuwuType, "上门服务");
        refused(work, "请输入车辆行驶里程");
        type(work, R.id.lc, "20999");
        // The mileage must be at least the car's last mileage: with 21000 on record, 20999 is
        // refused and 21000 passes to the next check.
        refused(work, "车辆行驶里程必须大于等于上次车辆行驶里程");
        type(work, R.id.lc, "21000");
        refused(work, "项目清单不能为空，请添加项目清单");
        // No refused save reaches the backend.
        assertNull(Store.get().findOne("workOrders", Store.eq("receptionNo", SHEET)));
    }

    @Test
    public void failedClaimValidationShowsTheServersReasonAndCreatesNothing() {
        MainActivity main = TestSupport.login();
        SetWorkActivity work = open(main, main.findViewById(R.id.jyLayout));
        choose(work, R.id.repairType, "普通维修");
        pickCar(work, VIN_SHEET);
        // A claim line without its main cause part number fails the server's validation.
        addItem(work, "电机控制器", "索赔");
        ready(work, "21000");
        work.findViewById(R.id.action_bar_finish).performClick();
        waitFor("the validation", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message names the first project line, read from the static list addItem filled.
        String name = SetWorkActivity.ProjectschildList.get(0).getProjectName();
        assertEquals("索赔项目 " + name + " 的主因件编号必填", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Dismissing the validation message leaves the form open for correction.
        assertFalse(work.isFinishing());
        assertNull(Store.get().findOne("workOrders", Store.eq("receptionNo", SHEET)));
    }

    @Test
    public void serviceActivityPickedOnceIsSavedWithoutAClaimCheck() {
        MainActivity main = TestSupport.login();
        SetWorkActivity work = open(main, main.findViewById(R.id.jyLayout));
        choose(work, R.id.repairType, "保养");
        pickCar(work, VIN_SHEET);
        // 保养 takes no claims: no picker; the next tap on 普通维修 opens one
        work.findViewById(R.id.pch).performClick();
        choose(work, R.id.repairType, "普通维修");
        work.findViewById(R.id.pch).performClick();
        PCHActivity batches = next(work, PCHActivity.class);
        // next() took the one PCHActivity intent, so a second queued one would fail here.
        assertNull(shadowOf(work).getNextStartedActivity());
        // Searching with an empty box lists all activities, two in the seed.
        batches.findViewById(R.id.action_bar_finish).performClick();
        idle();
        waitFor("the activities", () -> rows(batches, R.id.recyclerview) == 2);
        type(batches, R.id.seach_edit, "ZH2026001");
        batches.findViewById(R.id.action_bar_finish).performClick();
        waitFor("the activity searched for", () -> rows(batches, R.id.recyclerview) == 1);
        tapRow(batches, R.id.recyclerview, 0);
        // Tapping the row loads the activity's lines and finishes the picker, so the test waits
        // for finishing before returning its result.
        waitFor("the activity's lines", batches::isFinishing);
        returnResult(work, batches);
        String activity = text(work, R.id.pch);
        ready(work, "21000");
        save(work);
        JsonObject o = Store.get().findOne("workOrders", Store.eq("receptionNo", SHEET));
        // The activity number shown on the form is stored on the first project line.
        assertEquals(activity, Store.str(o.getAsJsonArray("projects").get(0).getAsJsonObject(), "activityNo"));
    }

    @Test
    public void reservationPickedInItsSearchFillsTheFormAndIsOpenedBySaving() {
        MainActivity main = TestSupport.login();
        SetWorkActivity work = open(main, main.findViewById(R.id.jyLayout));
        choose(work, R.id.repairType, "普通维修");
        pickCar(work, VIN_SHEET);
        work.findViewById(R.id.YYOrderNo).performClick();
        YYOrderNoActivity search = next(work, YYOrderNoActivity.class);
        type(search, R.id.seach_edit, "沪C34567");
        search.findViewById(R.id.action_bar_finish).performClick();
        // The plate matches two reservations; the first row is the one with id 3, whose order
        // number is read from the store.
        waitFor("the reservations found", () -> rows(search, R.id.orderList) == 2);
        tapRow(search, R.id.orderList, 0);
        returnResult(work, search);
        String orderNo = Store.str(reservation("3"), "orderNo");
        // The description comes in a later reply, so it is the signal that the reservation's data
        // has filled the form.
        waitFor("the reservation's data", () -> "空调制冷效果差".equals(text(work, R.id.describe)));
        assertEquals(Arrays.asList(orderNo, "张伟", "王磊", "沪C34567"), texts(work, R.id.YYOrderNo, R.id.fuwuguwen, R.id.ownerXm, R.id.ownerCph));

        addItem(work, "刹车片", "自费");
        choose(work, R.id.cangku_type, "渠道仓库");
        ready(work, "21000");
        save(work);
        JsonObject o = Store.get().findOne("workOrders", Store.eq("receptionNo", SHEET));
        // Saving with a picked reservation records its number and the advisor's id.
        assertEquals(Arrays.asList(orderNo, "zhangwei", "1", "CHANNEL"), fields(o, "reservationNo", "counselorId", "status", "warehouseType"));
        // Saving moves the reservation to status "4".
        assertEquals("4", Store.str(reservation("3"), "status"));
    }

    @Test
    public void boardsOpenPrefillsFromTheReservationAndSaves() {
        MainActivity main = TestSupport.login();
        main.findViewById(R.id.smLayout).performClick();
        SubscribeFragamentActivityTwo board = next(main, SubscribeFragamentActivityTwo.class);
        // the board's first list (未接待, either half-day has 刘洋) must be in before the morning or tab asks for another, or it may land last
        boardRow(board, "刘洋");
        // Switching the half-day reloads the list; the next wait confirms the new list is in
        // before switching tab.
        board.findViewById(R.id.morning_btn).performClick();
        boardRow(board, "王磊");
        // This tab lists the reservation whose row carries the open-order button.
        board.findViewById(R.id.yjd_layout_click).performClick();
        View row = boardRow(board, "孙浩");
        row.findViewById(R.id.btnJcKd).performClick();
        SetWorkActivity work = next(board, SetWorkActivity.class);
        String orderNo = Store.str(reservation("5"), "orderNo");
        // Both the reservation prefill and the car's own lookup must finish: last mileage comes
        // from the car, repair types from the picker data.
        waitFor("the prefill and the car's own data", () -> "41200".equals(text(work, R.id.last_lc))
                && !SetWorkActivity.wxlxAndJssxData.isEmpty());
        assertEquals(Arrays.asList(orderNo, "孙浩", "13955556666", "沪E56789", "LFV2A11K8M3000006", "李娜", "40000公里保养", "普通维修", "无服务包"),
                texts(work, R.id.YYOrderNo, R.id.ownerXm, R.id.ownerTel, R.id.ownerCph, R.id.ownerVin, R.id.fuwuguwen, R.id.describe,
                        R.id.repairType, R.id.fuwubao_car));

        // Picking the prefilled repair type again goes through the picker so its selection is set.
        choose(work, R.id.repairType, "普通维修");
        addItem(work, "刹车片", "自费");
        linkSheet(work);
        work.findViewById(R.id.deliver_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        choose(work, R.id.fuwuType, "到店服务");
        type(work, R.id.lc, "41500");
        save(work);
        // This reservation's car has its own sheet, so the order is found by that sheet number
        // rather than SHEET.
        JsonObject o = Store.get().findOne("workOrders", Store.eq("receptionNo", "HJ202604210001"));
        assertEquals(Arrays.asList("1", orderNo, "孙浩", "5", "6", "lina", "41500"),
                fields(o, "status", "reservationNo", "ownerName", "customerId", "vehicleId", "counselorId", "mileage"));
        assertEquals("4", Store.str(reservation("5"), "status"));
    }

    @Test
    public void warrantyIconAndListFollowThePickedCar() {
        // 沪F67890 close to the end of its warranty mileage, as 沪A23456 (58600 km) is
        Store.get().update("vehicles", Store.eq("vinCode", "LFV2A11K8M3000007"), v -> v.addProperty("mileage", 58000));
        MainActivity main = TestSupport.login();
        SetWorkActivity work = open(main, main.findViewById(R.id.jyLayout));
        choose(work, R.id.repairType, "普通维修");
        pickCar(work, "LFV2A11K8M3000007");
        waitFor("the warranty icon", () -> icon(work, R.id.sanbao_btn) == R.drawable.sb_icon);
        // Picking another car must reset both icons; a car with no warning and no activity shows
        // the null variants.
        pickCar(work, "LFV2A11K8M3000008");
        waitFor("no warning, no activity", () -> icon(work, R.id.sanbao_btn) == R.drawable.sb_icon_null
                && icon(work, R.id.fwhd_btn) == R.drawable.fwhd_icon_null);
        pickCar(work, "LFV2A11K8M3000003");
        waitFor("the warranty icon", () -> icon(work, R.id.sanbao_btn) == R.drawable.sb_icon);
        work.findViewById(R.id.sbyj_btn).performClick();
        WarningServiceActivity warnings = next(work, WarningServiceActivity.class);
        RecyclerView list = warnings.findViewById(R.id.carList);
        // The warning list is read from its adapter first, then laid out to read the row's text.
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.yjms)).getText().toString().startsWith("当前里程58600km"));
    }

    // ---- steps ----

    /** Clicks the opener and waits for the repair types, advisors and teams of the new screen. */
    private static SetWorkActivity open(Activity from, View opener) {
        // The opener is expected to start SetWorkActivity in its "newSet" mode.
        opener.performClick();
        SetWorkActivity work = next(from, SetWorkActivity.class);
        assertEquals("newSet", work.getIntent().getStringExtra("workType"));
        // The advisor and team popups must exist before choose() can open them; these private
        // fields are read by reflection.
        waitFor("the pickers' data", () -> !SetWorkActivity.wxlxAndJssxData.isEmpty()
                && field(work, "Fwgw_Window") != null && field(work, "Wxbz_Window") != null);
        return work;
    }

    private static void pickCar(SetWorkActivity work, String vin) {
        TestSupport.pickCar(work, vin);
        // The car picker hands back a car for this VIN, shown on the form.
        assertEquals(vin, text(work, R.id.ownerVin));
    }

    /** huanjianNo → OrderVinActivity: the car's one sheet without a work order. */
    private static void linkSheet(SetWorkActivity work) {
        work.findViewById(R.id.huanjianNo).performClick();
        OrderVinActivity sheets = next(work, OrderVinActivity.class);
        // Exactly one row is required, so a car with none or several open sheets fails here.
        waitFor("the sheets", () -> rows(sheets, R.id.orderList) == 1);
        tapRow(sheets, R.id.orderList, 0);
        // The sheet's number, delivery time and description reach the form through the returned
        // result.
        returnResult(work, sheets);
    }

    /** The first item found for the name, with the settlement attribute (as WorkOrderLinesTest adds one). */
    private static void addItem(SetWorkActivity work, String name, String attribute) {
        work.findViewById(R.id.add_peoject_layout).performClick();
        QueryProItemsActivity items = next(work, QueryProItemsActivity.class);
        type(items, R.id.seach_edit, name);
        items.findViewById(R.id.action_bar_finish).performClick();
        // Search results arrive from the backend, so the list is polled until it has items.
        waitFor("the items found", () -> rows(items, R.id.recyclerview) > 0);
        tapRow(items, R.id.recyclerview, 0);
        QueryItemsChooseActivity chooser = next(items, QueryItemsChooseActivity.class);
        // The attribute picker shows its value in js_type, which choose() checks for type_click2.
        choose(chooser, R.id.type_click2, attribute);
        // The latest dialog closing is taken as the price having loaded; finishing earlier could
        // save a line without it.
        waitFor("the price", () -> !ShadowDialog.getLatestDialog().isShowing());
        chooser.findViewById(R.id.action_bar_finish).performClick();
        idle();
        // No result is handed back; the line is read from SetWorkActivity's static list, so
        // finishing is all that is checked.
        assertTrue(chooser.isFinishing());
    }

    /** The rest ver() needs: the car's sheet, a service type, the mileage. */
    private static void ready(SetWorkActivity work, String mileage) {
        // Linking the sheet also sets the default advisor, so no advisor pick is needed.
        linkSheet(work);
        choose(work, R.id.fuwuType, "到店服务");
        type(work, R.id.lc, mileage);
    }

    /** 完成: the claim check, the create, the dialog "工单创建成功" whose OK closes the screen. */
    private static void save(SetWorkActivity work) {
        work.findViewById(R.id.action_bar_finish).performClick();
        // The dialog is matched by its message, since a validation message dialog can appear
        // first.
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "工单创建成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the success dialog's OK finishes the form.
        assertTrue(work.isFinishing());
    }

    private static void refused(SetWorkActivity work, String toast) {
        // The refusal comes from a local check, so one idle is enough and the toast is read at
        // once.
        work.findViewById(R.id.action_bar_finish).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the entry in the view's picker popup and checks the form shows it. */
    private static void choose(Activity screen, int id, String text) {
        TestSupport.choose(screen.findViewById(id), text);
        // For the settlement attribute the value shows in js_type, not in the opener.
        assertEquals(text, text(screen, id == R.id.type_click2 ? R.id.js_type : id));
    }

    private static View boardRow(Activity board, String owner) {
        // The board rows are searched by owner name, the last matching child winning.
        RecyclerView list = board.findViewById(R.id.recyclerview);
        View[] found = new View[1];
        waitFor(owner + " on the board", () -> {
            // Laid out again on every poll, as the list is refilled by backend replies and has no
            // frames to lay it out.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.ownerName);
                if (name != null && owner.equals(name.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            // Rows whose layout lacks ownerName are skipped rather than failing.
            return found[0] != null;
        });
        return found[0];
    }

    // ---- reading ----

    private static int icon(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Returns 0 when there is no background, which matches no drawable resource id, so waits
        // keep polling.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static List<String> fields(JsonObject o, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            // Values keep the order of the names, so a missing field shows at its own position in
            // the list compared.
            values.add(Store.str(o, name));
        }
        return values;
    }
}
