/*
 * Exercises the work tab's order list and the order detail screen under Robolectric, checking what
 * each action writes into the stub backend's workOrders and settlements. Setup starts the backend,
 * logs in and keeps the work tab's view once its first page of at least ten rows has loaded. Tests
 * reach a detail through open, which reloads the list and waits until the screen shows the order's
 * VIN. They then run popup actions through action, which expects a toast and the detail to close,
 * and read status back from the Store. The @After pause lets replies still in flight land before
 * the next test.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.choose;
import static com.cc.aiways.TestSupport.field;
import static com.cc.aiways.TestSupport.ids;
import static com.cc.aiways.TestSupport.next;
import static com.cc.aiways.TestSupport.text;
import static com.cc.aiways.TestSupport.waitFor;
import static com.cc.aiways.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.aiways.activity.DispatchedWorkActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.QueryItemsChooseActivity;
import com.cc.aiways.activity.QueryProItemsActivity;
import com.cc.aiways.activity.RepairBzActivity;
import com.cc.aiways.activity.RepairWorkActivity;
import com.cc.aiways.activity.SetMealActivity;
import com.cc.aiways.activity.SettlementActivity;
import com.cc.aiways.activity.TempWorkListActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import stub.backend.Store;

/** Work orders (jobs J22-J32): the work tab's list, the detail and its actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    /**
     * The home screen from login; tab() and open() need its fragment manager and its activity to
     * start the detail.
     */
    private MainActivity main;
    /**
     * The work tab fragment's root view, kept so list reads and filter clicks need no fresh
     * lookup.
     */
    private View workTab;

    @Before
    public void workTab() {
        TestSupport.startBackend();
        main = TestSupport.login();
        workTab = tab("work");
        // The tab's first page holds at least ten rows; tests that filter or open orders rely on
        // them being present.
        waitFor("the first page", () -> ids(workTab).size() >= 10);
    }

    @After
    public void lastReplies() {
        // the replies still under way land here, not in the next test
        idle(300);
    }

    @Test
    public void workTabListsPagesAndFilters() {
        // load more: the second page brings the other two of the tenant's twelve orders, each once
        LRecyclerView list = workTab.findViewById(R.id.recyclerview);
        // Scrolling to the last adapter position triggers the list's load-more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> ids(workTab).size() >= 12);
        // Twelve distinct ids and twelve rows together show no order was listed twice after the
        // second page.
        assertEquals(12, new HashSet<>(ids(workTab)).size());
        assertEquals(12, ids(workTab).size());

        click(workTab, R.id.wwc_layout_click);
        // The 未完成 filter leaves eight of the twelve orders.
        waitFor("the unfinished orders", () -> ids(workTab).size() == 8);
        workTab.findViewById(R.id.zt_layout_click).performClick();
        pick((RadioGroup) workTab.findViewById(R.id.statusUnFinish_radiogroup), "新增");
        // List equality checks order as well as content: the four new orders must show as 2, 1, 3,
        // 12.
        waitFor("the new orders", () -> ids(workTab).equals(list(2, 1, 3, 12)));
        workTab.findViewById(R.id.lx_layout_click).performClick();
        // a type picked before the one picked first has its list: only the last pick's list shows
        pick((RadioGroup) workTab.findViewById(R.id.type_radiogroup), "普通维修");
        // Two type picks in a row: the first reply may arrive after the second, and the list must
        // still end up with the second pick's result.
        pick((RadioGroup) workTab.findViewById(R.id.type_radiogroup), "保养");
        waitFor("the new maintenance order", () -> ids(workTab).equals(list(1)));
        // The wait is repeated after a pause so that a late reply for 普通维修 would be caught
        // overwriting the list.
        idle(300);
        assertEquals(list(1), ids(workTab));
        // Order 1 shows its combined status label and its type in the row.
        assertEquals("新增/已确认", ((TextView) row(workTab, 0).findViewById(R.id.item_status)).getText().toString());
        assertEquals("保养", ((TextView) row(workTab, 0).findViewById(R.id.item_type)).getText().toString());

        // the home menu's list shows the first page once as well
        tab("index").findViewById(R.id.gdlbLayout).performClick();
        final TempWorkListActivity temp = next(main, TempWorkListActivity.class);
        final View tempRoot = temp.findViewById(android.R.id.content);
        waitFor("the home list", () -> ids(tempRoot).size() >= 10);
        idle(300);
        // After the pause the home menu's list still shows exactly ten rows, all distinct, so the
        // first page was not loaded twice.
        assertEquals(10, ids(tempRoot).size());
        assertEquals(10, new HashSet<>(ids(tempRoot)).size());
        // its rows open the order as the work tab's do
        row(tempRoot, 0).findViewById(R.id.linear_click).performClick();
        // The row's order id travels to the detail as the int extra "id"; 0 is the default if it
        // were missing.
        assertEquals(ids(tempRoot).get(0).intValue(), next(temp, RepairWorkActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void rowOpensTheOrderWithItsLines() {
        // open waits until the detail shows the order's VIN, so the fields read below are already
        // loaded.
        RepairWorkActivity detail = open(1);
        assertEquals("GD0000000001", text(detail, R.id.workOrderNo));
        assertEquals("刘洋", text(detail, R.id.ownerXm));
        assertEquals("保养", text(detail, R.id.repairType));
        assertEquals("8800", text(detail, R.id.lc));
        // The detail shows order 1's two project lines and three part lines, totalling 590.0.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.projectsList)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.materiaList)).getAdapter().getItemCount());
        assertEquals("590.0", text(detail, R.id.total_money));
    }

    @Test
    public void orderGoesThroughItsLifeCycle() {
        // Each action closes the detail, so every step reopens the order; the Store status moves
        // through 2, 9, 3 and 7 as asserted.
        action(open(1), R.id.pg, "派工成功");
        assertEquals("2", status(1));
        action(open(1), R.id.kg, "开工成功");
        assertEquals("9", status(1));
        action(open(1), R.id.wxwc, "完工审查成功");
        assertEquals("3", status(1));
        action(open(1), R.id.zj, "质检成功");
        assertEquals("7", status(1));

        RepairWorkActivity detail = open(1);
        View pop = popup(detail);
        // Once status is 7 the popup offers rework (fx), and settlement (js) is then opened from
        // the same popup.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.fx).getVisibility());
        pop.findViewById(R.id.js).performClick();
        final SettlementActivity settle = next(detail, SettlementActivity.class);
        // The settlement screen loads the amount due, which matches the detail's total of 590.0.
        waitFor("the amount due", () -> "590.0".equals(text(settle, R.id.SettlementMoney)));
        assertEquals("13800", text(settle, R.id.NextLC));
        settle.findViewById(R.id.JS_btn).performClick();
        waitForToast("生成结算单成功");
        // Generating the settlement closes both the settlement screen and the detail beneath it,
        // and moves the order to status 4.
        assertTrue(settle.isFinishing() && detail.isFinishing());
        assertEquals("4", status(1));
        // the settlement carries the order's parts
        JsonObject settlement = Store.get().findOne("settlements", Store.eq("settlementNo", Store.str(order(1), "settlementNo")));
        assertEquals(3, settlement.getAsJsonArray("material").size());

        // Payment from the reopened detail moves the order to status 8.
        action(open(1), R.id.zhifu, "支付成功");
        assertEquals("8", status(1));
    }

    @Test
    public void dispatchPicksTeamsAndTechniciansFirst() {
        RepairWorkActivity detail = open(3);
        // Dispatch asks for confirmation first; the positive button opens the per-project team
        // screen.
        popup(detail).findViewById(R.id.pg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DispatchedWorkActivity projects = next(detail, DispatchedWorkActivity.class);
        String[][] picks = {{"钣喷组", "陈刚"}, {"机电一组", "张建国"}};
        for (int i = 0; i < picks.length; i++) {
            RecyclerView list = projects.findViewById(R.id.listview);
            // findViewByPosition needs the row laid out; the order's project rows are visited by
            // position.
            list.getLayoutManager().findViewByPosition(i).findViewById(R.id.layout_click).performClick();
            final RepairBzActivity team = next(projects, RepairBzActivity.class);
            waitFor("the teams", () -> field(team, "Wxbz_Window") != null);
            choose(team.findViewById(R.id.banzu_click), picks[i][0]);
            // Here waiting for a non-null technician window is enough, because no team was picked
            // on this fresh screen before.
            waitFor("the team's technicians", () -> field(team, "Jg_Window") != null);
            choose(team.findViewById(R.id.jigong_click), picks[i][1]);
            team.findViewById(R.id.action_bar_finish).performClick();
            // The team screen closes only after both a team and a technician are picked.
            assertTrue(team.isFinishing());
        }
        projects.findViewById(R.id.action_bar_finish).performClick();
        // Finishing the project list asks for confirmation again; idle(0) lets the click's posted
        // work run before checking finishing state.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(projects.isFinishing());

        // The same detail is reused: its popup's dispatch now succeeds with the teams picked
        // above.
        action(detail, R.id.pg, "派工成功");
        assertEquals("2", status(3));
        JsonObject painting = order(3).getAsJsonArray("projects").get(0).getAsJsonObject();
        // The first project in the Store now carries the 钣喷组 team, technician JG004 and that
        // technician's work type 钣金工.
        assertEquals("钣喷组 JG004 钣金工", Store.str(painting, "equipmentName") + " " + Store.str(painting, "technicianId")
                + " " + Store.str(painting, "gz"));
    }

    @Test
    public void refusalsVoidAndRework() {
        // an order the customer has not confirmed can't be dispatched
        RepairWorkActivity detail = open(2);
        // Dispatching order 2 is refused on the screen itself with a toast, and the Store status
        // stays 1.
        popup(detail).findViewById(R.id.pg).performClick();
        assertEquals("该工单尚未确认，不能派工", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status(2));
        // void
        action(detail, R.id.qxgd, "作废成功");
        assertEquals("6", status(2));
        // the screen is stale: the order has moved on meanwhile, so the backend refuses
        detail = open(12);
        // The Store is changed after the detail has loaded, so the screen still shows the old
        // status and offers 作废.
        Store.get().update("workOrders", Store.eq("id", "12"), o -> o.addProperty("status", "2"));
        popup(detail).findViewById(R.id.qxgd).performClick();
        // The backend checks the current status, refuses with a toast naming it, and the detail
        // stays open.
        waitForToast("工单状态为已派工，不能作废");
        assertFalse(detail.isFinishing());
        assertEquals("2", status(12));
        // rework sends a completion-audited order back to repair
        action(open(6), R.id.fx, "返修成功");
        assertEquals("9", status(6));
    }

    @Test
    public void editSavesThroughClaimValidation() {
        RepairWorkActivity detail = open(4);
        // tzgd puts the detail into edit mode, which makes mileage, lines and other costs
        // editable.
        popup(detail).findViewById(R.id.tzgd).performClick();
        TestSupport.type(detail, R.id.lc, "32800");
        // a paid item (0.5 h x 120) onto the paid 120, back on the detail; then other costs of 35
        detail.findViewById(R.id.add_peoject_layout).performClick();
        QueryProItemsActivity items = next(detail, QueryProItemsActivity.class);
        TestSupport.type(items, R.id.seach_edit, "轮胎换位");
        items.findViewById(R.id.action_bar_finish).performClick();
        waitFor("the item found", () -> TestSupport.rows(items, R.id.recyclerview) > 0);
        TestSupport.tapRow(items, R.id.recyclerview, 0);
        QueryItemsChooseActivity chooser = next(items, QueryItemsChooseActivity.class);
        choose(chooser.findViewById(R.id.type_click2), "自费");
        // 自费 prices the item at 60.0 (0.5 h × 120).
        waitFor("the price", () -> "60.0".equals(text(chooser, R.id.editPrice)));
        chooser.findViewById(R.id.action_bar_finish).performClick();
        idle(0);
        // Robolectric does not resume the detail when the chooser finishes, so the test resumes it
        // by hand before reading the total; 120 + 60 = 180.
        new Instrumentation().callActivityOnResume(detail);
        assertEquals("180 元", text(detail, R.id.ProjectTotalPrice));
        TestSupport.type(detail, R.id.Other, "35");
        // The order total becomes 180 + 35 = 215.0.
        assertEquals("215.0", text(detail, R.id.total_money));
        // deleting the added item sums again
        RecyclerView projects = detail.findViewById(R.id.projectsList);
        // The list must be laid out before its children can be read; child 2 is the added item's
        // row.
        TestSupport.layout(projects);
        projects.getChildAt(2).findViewById(R.id.sanjiao_iv).performClick();
        idle(0);
        assertEquals("120 元", text(detail, R.id.ProjectTotalPrice));
        // Deleting the added row leaves 120 for projects and 120 + 35 = 155.0 overall.
        assertEquals("155.0", text(detail, R.id.total_money));
        // a package (XM0101 + XM0005, parts 420 + 60) added while editing
        addBrakePackage(detail);
        // The package adds XM0101 (144) and XM0005 (96): projects 120 + 240 = 360, and with parts
        // 420 + 60 the total is 360 + 480 + 35 = 875.
        assertEquals("360 元", text(detail, R.id.ProjectTotalPrice));
        assertEquals("875.0", text(detail, R.id.total_money));
        detail.findViewById(R.id.action_bar_repair).performClick();
        waitForToast("修改完成");
        // Saving writes the lines in screen order with the existing ones first, the totalCost, the
        // typed mileage and version 1.
        assertEquals("[XM0401, XM0302, XM0101, XM0005]", numbers(order(4), "projects", "projectNo"));
        assertEquals("[PJ0401, PJ0101, PJ0702]", numbers(order(4), "materials", "mountingsNo"));
        assertEquals("875", Store.str(order(4), "totalCost"));
        assertEquals("32800", Store.str(order(4), "mileage"));
        assertEquals("1", Store.str(order(4), "version"));
        // on order 2, which has XM0101 (144) and its part, only XM0005 (96) is added; the parts merge in
        detail = open(2);
        popup(detail).findViewById(R.id.tzgd).performClick();
        addBrakePackage(detail);
        // Order 2 already has XM0101, so only XM0005 is added: 144 + 96 = 240; the package's parts
        // merge into the order's own, giving a parts total of 900.
        assertEquals("240 元", text(detail, R.id.ProjectTotalPrice));
        assertEquals("900 元", text(detail, R.id.MaterialTotalPrice));

        // a claim item without a pre-application: the server's message, nothing saved
        detail = open(5);
        popup(detail).findViewById(R.id.tzgd).performClick();
        TestSupport.type(detail, R.id.lc, "41500");
        // Order 5 has a claim item without a pre-application; the save is checked by the server,
        // whose message appears in an alert.
        detail.findViewById(R.id.action_bar_repair).performClick();
        waitFor("the claim check's dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("索赔项目 驱动电机异响检修 尚未关联索赔预申请单",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // The mileage in the Store is still 41200 rather than the typed 41500, so nothing was
        // saved.
        assertEquals("41200", Store.str(order(5), "mileage"));
    }

    // ---- steps ----

    private static void addBrakePackage(RepairWorkActivity detail) {
        // Searching 制动 must find exactly one package; tapping it adds its lines and closes the
        // meal screen.
        detail.findViewById(R.id.SetMeal).performClick();
        final SetMealActivity meals = next(detail, SetMealActivity.class);
        TestSupport.type(meals, R.id.seach_edit, "制动");
        meals.findViewById(R.id.action_bar_finish).performClick();
        waitFor("the package found", () -> TestSupport.rows(meals, R.id.recyclerview) == 1);
        TestSupport.tapRow(meals, R.id.recyclerview, 0);
        waitFor("the package's lines", meals::isFinishing);
        idle(0);
    }

    private View tab(String tag) {
        // The tab is switched through the static tab host; pending fragment transactions are then
        // run so the fragment's view exists when looked up by tag.
        MainActivity.mTabHost.setCurrentTabByTag(tag);
        idle(0);
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Reloads the work tab (tab "全部"), taps the order's row and waits for the detail. */
    private RepairWorkActivity open(final int id) {
        // Tapping 全部 reloads the list, so rows reflect Store changes made earlier in the test.
        click(workTab, R.id.all_layout_click);
        waitFor("order " + id + " in the list", () -> ids(workTab).contains(id));
        // row() maps the order's index among the ids to its laid-out view before tapping it.
        row(workTab, ids(workTab).indexOf(id)).findViewById(R.id.linear_click).performClick();
        final RepairWorkActivity detail = next(main, RepairWorkActivity.class);
        // The detail counts as loaded once its VIN field equals the order's vinCode in the Store.
        waitFor("the order's detail", () -> Store.str(order(id), "vinCode").equals(text(detail, R.id.ownerVin)));
        return detail;
    }

    /** Opens the detail's action popup and returns its content. */
    private static View popup(Activity detail) {
        detail.findViewById(R.id.labelImageView).performClick();
        return TestSupport.popup();
    }

    /** Runs one popup action, which the screen confirms with a toast and closes. */
    private static void action(Activity detail, int id, String toast) {
        View pop = popup(detail);
        // The action must be visible in the popup for the order's current status before it is
        // clicked.
        assertEquals(View.VISIBLE, pop.findViewById(id).getVisibility());
        pop.findViewById(id).performClick();
        waitForToast(toast);
        // Every successful action closes the detail, so callers reopen the order for the next
        // step.
        assertTrue(detail.isFinishing());
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void pick(RadioGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView button = (TextView) group.getChildAt(i);
            // contentEquals compares the label with the button's CharSequence text without
            // converting it first.
            if (label.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        // An unknown label fails at once instead of leaving the filter unchanged.
        throw new AssertionError("no option " + label);
    }

    // ---- reading ----

    /** The laid-out view of a data row (the list's refresh header is its row 0). */
    private static View row(View root, int index) {
        LRecyclerView list = root.findViewById(R.id.recyclerview);
        // Position 0 of the list is its refresh header, so data row index sits at position index +
        // 1; scrolling and idling lay it out before it is read.
        list.scrollToPosition(index + 1);
        idle(0);
        return list.getLayoutManager().findViewByPosition(index + 1);
    }

    private static JsonObject order(int id) {
        // Orders are matched by id as a string, as the Store holds them.
        return Store.get().findOne("workOrders", Store.eq("id", String.valueOf(id)));
    }

    private static String numbers(JsonObject order, String lines, String key) {
        List<String> numbers = new ArrayList<>();
        // Values are collected in the line array's order, so the result reads like "[XM0401,
        // XM0302]".
        for (JsonElement line : order.getAsJsonArray(lines)) {
            numbers.add(Store.str(line.getAsJsonObject(), key));
        }
        return numbers.toString();
    }

    private static String status(int id) {
        return Store.str(order(id), "status");
    }

    private static List<Integer> list(Integer... ids) {
        List<Integer> l = new ArrayList<>();
        for (Integer i : ids) {
            l.add(i);
        }
        return l;
    }

    private static void idle(final long ms) {
        // The end time is wall-clock; waitFor polls until it passes, so with 0 the condition holds
        // at its first check.
        final long end = System.currentTimeMillis() + ms;
        waitFor("time", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }
}
