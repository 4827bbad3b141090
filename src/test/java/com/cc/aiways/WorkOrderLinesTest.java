/*
 * Drives the new work order screen (SetWorkActivity) under Robolectric against the stub backend's
 * Store. It checks how repair items, parts, set meals, service activities and claims become lines
 * in the screen's static ProjectschildList and MaterialschildList. Each test starts from newOrder,
 * which logs in, opens the screen, picks a repair type and a car. Private step helpers then click
 * through the chooser screens, wait for asynchronous replies with waitFor and hand results back
 * with returnResult. Totals and line fields are checked both on the screen and in those static
 * lists, so the @Before method must empty them first.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.choose;
import static com.cc.aiways.TestSupport.field;
import static com.cc.aiways.TestSupport.idle;
import static com.cc.aiways.TestSupport.next;
import static com.cc.aiways.TestSupport.returnResult;
import static com.cc.aiways.TestSupport.rows;
import static com.cc.aiways.TestSupport.tapRow;
import static com.cc.aiways.TestSupport.text;
import static com.cc.aiways.TestSupport.type;
import static com.cc.aiways.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.MaterialActivity;
import com.cc.aiways.activity.PCHActivity;
import com.cc.aiways.activity.PchInfoActivity;
import com.cc.aiways.activity.ProjectItemlActivity;
import com.cc.aiways.activity.QueryItemsActivity;
import com.cc.aiways.activity.QueryItemsChooseActivity;
import com.cc.aiways.activity.QueryItemsChooseActivityTwo;
import com.cc.aiways.activity.QueryProItemsActivity;
import com.cc.aiways.activity.SPDActivity;
import com.cc.aiways.activity.ServiceWarningActivity;
import com.cc.aiways.activity.SetMealActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.activity.ZYJActivity;
import com.cc.aiways.model.RepairWorkBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

/** The lines of a new work order (jobs J16-J21): repair items, parts, set meals, service activities, claims, editing. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderLinesTest {

    /** 沪B67890: 专享服务包, three free maintenances left; approved pre-applications SQ2026000101/0102. */
    private static final String VIN_FREE_LEFT = "LFV2A11K8M3000002";
    /** 沪A23456: no service pack, no free maintenance left. */
    private static final String VIN_NONE_LEFT = "LFV2A11K8M3000003";
    /** 沪A12345: service activities ZH2026001 (recall) and ZD2026002 are open for it. */
    private static final String VIN_ACTIVITIES = "LFV2A11K8M3000001";

    @Before
    public void seededStoreAndNoLines() {
        // Each test gets a freshly seeded backend, so the VINs, items and pre-applications named
        // above exist in their starting state.
        TestSupport.startBackend();
        // the screen's lines are static and outlive the screens of other tests
        SetWorkActivity.ProjectschildList.clear();
        // Both line lists must be empty, because the assertions read lines by index 0 and 1 and
        // count rows from zero.
        SetWorkActivity.MaterialschildList.clear();
        // PchNo holds the service activity already on the order; leaving it set would make the
        // activity test's first pick look like a second activity.
        SetWorkActivity.PchNo = "";
    }

    @Test
    public void repairItemLandsWithTheStandInsLabourPriceOnce() {
        // The default labour price 144.0 is shown before any attribute is picked; picking 保险 and
        // then 自费 must move it to 156.0 (1.2 × 130) and back to 144.0 (1.2 × 120).
        SetWorkActivity work = newOrder("普通维修", VIN_FREE_LEFT);
        QueryItemsChooseActivity chooser = searchItem(work, "刹车片");
        assertEquals("144.0", text(chooser, R.id.editPrice));
        // the price follows the settlement attribute: 1.2 h x 130 (保险), then x 120 (自费)
        attribute(chooser, "保险", "156.0");
        attribute(chooser, "自费", "144.0");
        // Picking a team and then a technician also fills the work type field gz_type from the
        // technician.
        team(chooser, "机电一组", "王海");
        assertEquals("电工", text(chooser, R.id.gz_type));
        finish(chooser);
        // Only an accepted line lets the chooser finish; a refused one keeps it open, as the
        // duplicate case below shows.
        assertTrue(chooser.isFinishing());
        RepairWorkBean.projects line = SetWorkActivity.ProjectschildList.get(0);
        // The settlement attribute 自费 is stored as ZF; the team and technician picked above are
        // stored with the technician's id.
        assertEquals("XM0101 ZF 144.0 机电一组 王海 JG002", line.getProjectNo() + " " + line.getLiquidationType() + " "
                + line.getWorkHoursCost() + " " + line.getEquipmentName() + " " + line.getTechnicianName() + " " + line.getTechnicianId());
        assertEquals(1, rows(work, R.id.projectsList));
        // The shown project total is the one paid line's 144.0, formatted without decimals.
        assertEquals("144 元", text(work, R.id.ProjectTotalPrice));

        // Adding the same item again with the same attribute is refused with a toast, the chooser
        // stays open and the list keeps one line.
        chooser = searchItem(work, "刹车片");
        attribute(chooser, "自费", "144.0");
        finish(chooser);
        assertEquals("此项目清单已经添加到列表中，无法重复添加", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        assertEquals(1, SetWorkActivity.ProjectschildList.size());
    }

    @Test
    public void claimItemTakesItsMainPartAndAnUnusedPreApplication() {
        SetWorkActivity work = newOrder("普通维修", VIN_FREE_LEFT);
        QueryItemsChooseActivity chooser = searchItem(work, "电机控制器");
        // Under 索赔 the labour price becomes 400.0, yet the line will not count toward the shown
        // project total.
        attribute(chooser, "索赔", "400.0");
        mainPart(chooser, "PJ0801");
        assertEquals("PJ0801", text(chooser, R.id.zyjNo_tv));

        // of the vehicle's pre-applications only the approved, unused one naming the part is offered
        chooser.findViewById(R.id.spd_click).performClick();
        SPDActivity applies = next(chooser, SPDActivity.class);
        waitFor("the pre-applications", () -> rows(applies, R.id.recyclerview) > 0);
        assertEquals(1, rows(applies, R.id.recyclerview));
        tapRow(applies, R.id.recyclerview, 0);
        // returnResult passes the picked row back to the chooser, which shows its number in
        // spysqNo_tv.
        returnResult(chooser, applies);
        assertEquals("SQ2026000102", text(chooser, R.id.spysqNo_tv));
        finish(chooser);
        RepairWorkBean.projects line = SetWorkActivity.ProjectschildList.get(0);
        // The claim line keeps the liquidation type SP, the main part and the pre-application
        // number as approveCode.
        assertEquals("SP PJ0801 SQ2026000102 400.0", line.getLiquidationType() + " " + line.getMainPartCode() + " "
                + line.getApproveCode() + " " + line.getWorkHoursCost());
        // Claimed lines are left out of the shown total, so one 400.0 claim line still gives 0 元.
        assertEquals("0 元", text(work, R.id.ProjectTotalPrice));

        // once a work order carries it, it is used
        JsonObject order = new JsonObject();
        // A work order of the same tenant and VIN whose projects carry approveCode SQ2026000102 is
        // inserted straight into the Store; from then on that pre-application counts as used.
        order.addProperty("tenantId", "T001");
        order.addProperty("orderNo", "GD202612170099");
        order.addProperty("vinCode", VIN_FREE_LEFT);
        order.addProperty("status", "1");
        JsonArray projects = new JsonArray();
        JsonObject project = new JsonObject();
        project.addProperty("approveCode", "SQ2026000102");
        projects.add(project);
        order.add("projects", projects);
        Store.get().insert("workOrders", order);
        // The same claim is built again; this time the pre-application screen has nothing to offer
        // and says so with a toast.
        chooser = searchItem(work, "电机控制器");
        attribute(chooser, "索赔", "400.0");
        mainPart(chooser, "PJ0801");
        chooser.findViewById(R.id.spd_click).performClick();
        next(chooser, SPDActivity.class);
        waitFor("no pre-application", () -> "没有可用得索赔预申请单号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void partsComeWithTheWarehousesStockAndPriceAndClaimsAreValidated() {
        SetWorkActivity work = newOrder("普通维修", VIN_FREE_LEFT);
        // A project must exist first, because searchPart attaches the part to the first project in
        // the project dialog.
        addItem(work, "刹车片", "自费");
        // The warehouse picked on the order decides whose stock and price the part chooser loads:
        // the local one has 4 units at 420.
        choose(work.findViewById(R.id.cangku_type), "本地仓库");
        QueryItemsChooseActivityTwo part = searchPart(work, "刹车片");
        waitFor("the stock", () -> "4".equals(text(part, R.id.kucun)));
        assertEquals("420", text(part, R.id.editPrice));
        // jia adds one unit, so the cost becomes 2 × 420 = 840.
        part.findViewById(R.id.jia).performClick();
        assertEquals("840", text(part, R.id.editClf));
        choose(part.findViewById(R.id.type_click2), "自费");
        finish(part);
        RepairWorkBean.materials line = SetWorkActivity.MaterialschildList.get(0);
        // The part line records its project XM0101, quantity 2, cost 840.0 and the stock of 4 seen
        // when it was chosen.
        assertEquals("PJ0101 XM0101 2 840.0 4", line.getMountingsNo() + " " + line.getProjectNo() + " " + line.getAppointmentCount()
                + " " + line.getMaterialCost() + " " + line.getInventory());
        assertEquals("840 元", text(work, R.id.MaterialTotalPrice));
        // The order total is the project's 144 plus the parts' 840, giving 984.0.
        assertEquals("984.0", text(work, R.id.total_money));

        // the local warehouse holds none of it
        QueryItemsChooseActivityTwo empty = searchPart(work, "电机控制器");
        // The empty-stock case has no stock value to wait for, so the test waits for the loading
        // dialog to close instead.
        waitFor("the stock reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        finish(empty);
        // A part with no stock is refused with a toast and the part list keeps its single line.
        assertEquals("材料库存不足无法保存，请选择其他材料！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SetWorkActivity.MaterialschildList.size());

        // the channel warehouse does; claimed, it needs a pre-application
        choose(work.findViewById(R.id.cangku_type), "渠道仓库");
        QueryItemsChooseActivityTwo claim = searchPart(work, "电机控制器");
        waitFor("the channel stock", () -> "3".equals(text(claim, R.id.kucun)));
        choose(claim.findViewById(R.id.type_click2), "索赔");
        finish(claim);
        waitFor("the validation", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The claimed part's project XM0101 needs a pre-application, so saving brings up an alert
        // naming the project instead of saving at once.
        assertEquals("此项目编号 XM0101 需要索赔预申请单", shadowOf(dialog).getMessage().toString());
        // Confirming the alert still closes the chooser; the row count below shows the claimed
        // part is added anyway.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(claim.isFinishing());
        // a claimed part that needs none
        QueryItemsChooseActivityTwo plain = searchPart(work, "制动液");
        waitFor("the channel stock", () -> "50".equals(text(plain, R.id.kucun)));
        // For 制动液 the claim needs no pre-application, which the screen reports with a toast while
        // adding the line.
        choose(plain.findViewById(R.id.type_click2), "索赔");
        finish(plain);
        waitFor("the validation", () -> "该索赔类型的配件不需要申请单".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // Three part rows: the paid 刹车片, the claimed 电机控制器 and the claimed 制动液.
        assertEquals(3, rows(work, R.id.materiaList));
    }

    @Test
    public void setMealAddsItsLinesAndAFreeOneNeedsFreeMaintenanceLeft() {
        // The VIN with no free maintenance left is picked first to show the refusal.
        SetWorkActivity work = newOrder("保养", VIN_NONE_LEFT);
        SetMealActivity meals = searchMeals(work);
        tapMeal(meals, "首次免费保养套餐");
        // A free set meal on a car without free maintenance left brings an alert, keeps the meal
        // screen open and adds no line.
        assertEquals("该车辆已经做过免费保养，请选择其他维修套餐",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(meals.isFinishing());
        assertTrue(SetWorkActivity.ProjectschildList.isEmpty());

        // The same order screen is reused with the other car, which still has free maintenance
        // left, without starting a new order.
        pickCar(work, VIN_FREE_LEFT);
        addMeal(work, "常规保养套餐(2万公里)");
        // The regular meal brings three project lines and one part line.
        assertEquals(3, rows(work, R.id.projectsList));
        assertEquals(1, rows(work, R.id.materiaList));
        // 1.0 + 0.5 + 0.8 h at 120, paid although free maintenance is left
        assertEquals("276 元", text(work, R.id.ProjectTotalPrice));
        // its part: 1 x 60
        assertEquals("60 元", text(work, R.id.MaterialTotalPrice));
        // The free meal adds two projects and one part, yet the project total stays 276, so its
        // labour lines do not count toward it.
        addMeal(work, "首次免费保养套餐");
        assertEquals(5, rows(work, R.id.projectsList));
        assertEquals(2, rows(work, R.id.materiaList));
        assertEquals("276 元", text(work, R.id.ProjectTotalPrice));
        RepairWorkBean.materials free = SetWorkActivity.MaterialschildList.get(1);
        // The free meal's part sits at index 1, behind the regular meal's part, with the
        // liquidation type FWBMFBY and a unit price of 85.0.
        assertEquals("PJ0003 FWBMFBY 1 85.0", free.getMountingsNo() + " " + free.getLiquidationType() + " "
                + free.getAppointmentCount() + " " + free.getUnitPrice());
    }

    @Test
    public void serviceActivityAddsClaimLinesAndClearRemovesThem() {
        SetWorkActivity work = newOrder("普通维修", VIN_ACTIVITIES);
        // A paid item first, so the activity's lines come after it: the activity's labour line is
        // read at index 1 and the project total keeps only this item's 24.
        addItem(work, "雨刮片", "自费");
        work.findViewById(R.id.pch).performClick();
        PCHActivity batches = next(work, PCHActivity.class);
        // On PCHActivity the action bar button starts the search; the car's two open activities
        // then load.
        finish(batches);
        waitFor("the activities", () -> rows(batches, R.id.recyclerview) == 2);
        tapRow(batches, R.id.recyclerview, 0);
        // Tapping an activity loads its lines and the screen closes itself; returnResult then
        // hands that result to the order screen.
        waitFor("the activity's lines", batches::isFinishing);
        returnResult(work, batches);
        assertEquals("ZH2026001", text(work, R.id.pch));
        // The clear button appears only once an activity is on the order.
        assertEquals(View.VISIBLE, work.findViewById(R.id.clear_pch).getVisibility());
        RepairWorkBean.projects labour = SetWorkActivity.ProjectschildList.get(1);
        // The activity's labour line is a claim (SP) of 0.8 h costed at 96.0 (0.8 × 120) and is
        // flagged with isPch so it can be removed with the activity.
        assertEquals("ZH01-01 SP 0.8 96.0 true", labour.getProjectNo() + " " + labour.getLiquidationType() + " "
                + labour.getWorkHours() + " " + labour.getWorkHoursCost() + " " + labour.isPch());
        RepairWorkBean.materials part = SetWorkActivity.MaterialschildList.get(0);
        assertEquals("AQD-KK-001 SP 2 170.0", part.getMountingsNo() + " " + part.getLiquidationType() + " "
                + part.getAppointmentCount() + " " + part.getMaterialCost());
        // Both activity lines are claims, so only the paid wiper item's 24 counts toward the
        // total.
        assertEquals("24 元", text(work, R.id.ProjectTotalPrice));

        // the activity icon: one activity per order
        ServiceWarningActivity activities = serviceActivities(work);
        // Row 1 of the service activity list is the second activity; trying to add it while one is
        // already on the order is refused.
        View row = activities.<RecyclerView>findViewById(R.id.carList).getChildAt(1);
        row.findViewById(R.id.add_pch).performClick();
        waitFor("the refusal", () -> "更改服务活动需清空当前活动!".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves both project lines (the paid item and the activity's labour) in
        // place.
        assertEquals(2, SetWorkActivity.ProjectschildList.size());

        // Clearing the activity removes only its flagged lines: the paid item stays, the
        // activity's part goes and the activity number becomes empty.
        work.findViewById(R.id.clear_pch).performClick();
        idle();
        assertEquals(1, rows(work, R.id.projectsList));
        assertEquals(0, rows(work, R.id.materiaList));
        assertEquals("", text(work, R.id.pch));

        activities = serviceActivities(work);
        row = activities.<RecyclerView>findViewById(R.id.carList).getChildAt(1);
        ((TextView) row.findViewById(R.id.hdbh)).performClick();
        PchInfoActivity info = next(activities, PchInfoActivity.class);
        waitFor("the activity's details", () -> "ZD2026002".equals(text(info, R.id.hdbh)));
        // With the order cleared, the same add button is accepted this time; the list screen
        // closes once the activity's lines are loaded.
        row.findViewById(R.id.add_pch).performClick();
        final ServiceWarningActivity list = activities;
        waitFor("the activity's lines", list::isFinishing);
        returnResult(work, list);
        assertEquals("ZD2026002", text(work, R.id.pch));
        // The new activity's labour line again follows the paid item at index 1.
        assertEquals("ZD02-01 60.0", SetWorkActivity.ProjectschildList.get(1).getProjectNo() + " "
                + SetWorkActivity.ProjectschildList.get(1).getWorkHoursCost());
    }

    @Test
    public void editingLinesWritesThemBack() {
        SetWorkActivity work = newOrder("普通维修", VIN_FREE_LEFT);
        QueryItemsChooseActivity chooser = searchItem(work, "刹车片");
        attribute(chooser, "自费", "144.0");
        team(chooser, "机电一组", "王海");
        finish(chooser);
        choose(work.findViewById(R.id.cangku_type), "本地仓库");
        QueryItemsChooseActivityTwo part = searchPart(work, "刹车片");
        waitFor("the stock", () -> "4".equals(text(part, R.id.kucun)));
        choose(part.findViewById(R.id.type_click2), "自费");
        finish(part);

        // the part's quantity
        tapRow(work, R.id.materiaList, 0);
        MaterialActivity material = next(work, MaterialActivity.class);
        waitFor("the stock", () -> !ShadowDialog.getLatestDialog().isShowing());
        material.findViewById(R.id.jia).performClick();
        // Finishing writes the new quantity back into the same static line: 2 units cost 2 × 420 =
        // 840.0.
        finish(material);
        idle();
        assertEquals("2 840.0", SetWorkActivity.MaterialschildList.get(0).getAppointmentCount() + " "
                + SetWorkActivity.MaterialschildList.get(0).getMaterialCost());
        assertEquals("840 元", text(work, R.id.MaterialTotalPrice));

        // another repair type clears the attributes: the part's is picked again
        choose(work.findViewById(R.id.repairType), "事故维修");
        idle();
        tapRow(work, R.id.materiaList, 0);
        material = next(work, MaterialActivity.class);
        assertEquals("请选择", text(material, R.id.js_type));
        choose(material.findViewById(R.id.js_type), "自费");
        finish(material);
        idle();
        // The attribute picked on the part screen is written back as ZF for 自费.
        assertEquals("ZF", SetWorkActivity.MaterialschildList.get(0).getLiquidationType());

        // the project: attribute (priced again), team and technician
        tapRow(work, R.id.projectsList, 0);
        ProjectItemlActivity project = next(work, ProjectItemlActivity.class);
        // ProjectItemlActivity opens with the line's current team already filled in.
        assertEquals("机电一组", text(project, R.id.repair_banzu));
        // Picking 保险 prices the labour again, as in the chooser: 1.2 × 130 = 156.0.
        choose(project.findViewById(R.id.js_type), "保险");
        waitFor("the insurance price", () -> "156.0".equals(text(project, R.id.editPrice)));
        // The helper waits for the technician list to be replaced rather than just to exist,
        // because this screen already has one for the line's current team.
        team(project, "快修组", "徐斌");
        finish(project);
        idle();
        RepairWorkBean.projects line = SetWorkActivity.ProjectschildList.get(0);
        // The edited line carries the new attribute BX, the new price, the new team with its id
        // and the new technician with that technician's work type.
        assertEquals("BX 156.0 快修组 3 徐斌 保养技师", line.getLiquidationType() + " " + line.getWorkHoursCost() + " "
                + line.getEquipmentName() + " " + line.getEquipmentId() + " " + line.getTechnicianName() + " " + line.getGz());
        // Setting the project's attribute also sets its part's attribute to BX.
        assertEquals("BX", SetWorkActivity.MaterialschildList.get(0).getLiquidationType());
    }

    // ---- steps ----

    /** From the home menu: a new work order with the repair type picked and the car of the VIN found. */
    private static SetWorkActivity newOrder(String repairType, String vin) {
        // TestSupport.login returns the home screen; jyLayout opens a blank work order.
        MainActivity main = TestSupport.login();
        main.findViewById(R.id.jyLayout).performClick();
        SetWorkActivity work = next(main, SetWorkActivity.class);
        // Repair types load asynchronously into the static wxlxAndJssxData; picking one before
        // they arrive would find no option.
        waitFor("the repair types", () -> !SetWorkActivity.wxlxAndJssxData.isEmpty());
        choose(work.findViewById(R.id.repairType), repairType);
        pickCar(work, vin);
        return work;
    }

    private static void pickCar(SetWorkActivity work, String vin) {
        TestSupport.pickCar(work, vin);
        // Finding the car stores its VIN in the screen's static SeachVIN, which later searches
        // use.
        assertEquals(vin, SetWorkActivity.SeachVIN);
    }

    /** add_peoject_layout: searches the name and opens the first item found. */
    private static QueryItemsChooseActivity searchItem(SetWorkActivity work, String name) {
        work.findViewById(R.id.add_peoject_layout).performClick();
        QueryProItemsActivity items = next(work, QueryProItemsActivity.class);
        // On the search screens the action bar button runs the search, so finish here means
        // search, not leave.
        type(items, R.id.seach_edit, name);
        finish(items);
        waitFor("the items found", () -> rows(items, R.id.recyclerview) > 0);
        tapRow(items, R.id.recyclerview, 0);
        // The first row found opens the item chooser, which is returned open with no attribute
        // picked yet.
        return next(items, QueryItemsChooseActivity.class);
    }

    private static void addItem(SetWorkActivity work, String name, String attribute) {
        QueryItemsChooseActivity chooser = searchItem(work, name);
        choose(chooser.findViewById(R.id.type_click2), attribute);
        // Picking an attribute starts a price request behind a dialog; finishing before it closes
        // would save the line without its price.
        waitFor("the price", () -> !ShadowDialog.getLatestDialog().isShowing());
        finish(chooser);
        // A refused line would keep the chooser open, so this assertion catches a refusal early.
        assertTrue(chooser.isFinishing());
    }

    /** Picks the settlement attribute and waits for the labour price the stand-in works out. */
    private static void attribute(Activity chooser, String value, String price) {
        choose(chooser.findViewById(R.id.type_click2), value);
        // The waitFor label includes the expected price, so a timeout names the price that never
        // appeared.
        waitFor("the price " + price, () -> price.equals(text(chooser, R.id.editPrice)));
    }

    /** The main part through its search (ZYJActivity). */
    private static void mainPart(QueryItemsChooseActivity chooser, String code) {
        chooser.findViewById(R.id.zyj_click).performClick();
        ZYJActivity parts = next(chooser, ZYJActivity.class);
        type(parts, R.id.seach_edit, code);
        finish(parts);
        waitFor("the parts found", () -> rows(parts, R.id.recyclerview) > 0);
        tapRow(parts, R.id.recyclerview, 0);
        // The chosen part goes back to the item chooser, which shows its code in zyjNo_tv.
        returnResult(chooser, parts);
    }

    /** Team, then one of its technicians, once the screen has them. */
    private static void team(Activity screen, String team, String technician) {
        // The team picker window exists only once the teams have loaded.
        waitFor("the teams", () -> field(screen, "Wxbz_Window") != null);
        // The technician window is kept by identity: after a team pick the screen gives Jg_Window
        // a different object, which is what the next wait detects.
        Object before = field(screen, "Jg_Window");
        choose(screen.findViewById(R.id.banzu_click), team);
        waitFor("the technicians", () -> field(screen, "Jg_Window") != before);
        choose(screen.findViewById(R.id.jigong_click), technician);
        // The chosen technician's name must end up in jg_type, which confirms the pick was
        // applied.
        assertEquals(technician, text(screen, R.id.jg_type));
    }

    /** add_material_layout: the project chooser's first project, then the first part found for the name. */
    private static QueryItemsChooseActivityTwo searchPart(SetWorkActivity work, String name) {
        work.findViewById(R.id.add_material_layout).performClick();
        // Adding a part first asks which project it belongs to; the project dialog is the latest
        // alert dialog, and the click on item 0 picks the first project.
        AlertDialog projects = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) projects.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        QueryItemsActivity parts = next(work, QueryItemsActivity.class);
        type(parts, R.id.seach_edit, name);
        finish(parts);
        waitFor("the parts found", () -> rows(parts, R.id.recyclerview) > 0);
        tapRow(parts, R.id.recyclerview, 0);
        // The first part found opens the part chooser, where stock and price then load
        // asynchronously.
        return next(parts, QueryItemsChooseActivityTwo.class);
    }

    private static SetMealActivity searchMeals(SetWorkActivity work) {
        work.findViewById(R.id.SetMeal).performClick();
        SetMealActivity meals = next(work, SetMealActivity.class);
        // The search for 套餐 must return exactly three meals; tests pick among them by name.
        type(meals, R.id.seach_edit, "套餐");
        finish(meals);
        waitFor("the set meals", () -> rows(meals, R.id.recyclerview) == 3);
        return meals;
    }

    private static void tapMeal(SetMealActivity meals, String name) {
        RecyclerView list = meals.findViewById(R.id.recyclerview);
        // Only the rows laid out as children are scanned; a meal scrolled out of view would not be
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.layout_click).performClick();
                idle();
                return;
            }
        }
        // A missing meal fails the test here rather than on a later, less clear assertion.
        throw new AssertionError("no set meal " + name);
    }

    private static void addMeal(SetWorkActivity work, String name) {
        SetMealActivity meals = searchMeals(work);
        tapMeal(meals, name);
        // An accepted meal closes its screen once its lines are added; a refused one stays open,
        // so this wait only succeeds on acceptance.
        waitFor("the set meal's lines", meals::isFinishing);
        idle();
    }

    private static ServiceWarningActivity serviceActivities(SetWorkActivity work) {
        work.findViewById(R.id.fwb_btn).performClick();
        ServiceWarningActivity activities = next(work, ServiceWarningActivity.class);
        // The list is used only once both of the car's open activities are shown.
        waitFor("the activities", () -> rows(activities, R.id.carList) == 2);
        return activities;
    }

    /** The action bar's right button (搜索 / 完成). */
    private static void finish(Activity screen) {
        // action_bar_finish is 搜索 on search screens and 完成 on choosers, so one helper serves both.
        screen.findViewById(R.id.action_bar_finish).performClick();
        // Each click's posted work runs before the caller checks finishing state, toasts or lines.
        idle();
    }
}
