/*
 * Exercises the reservation board and the screens reached from it under Robolectric. After each
 * action it checks both what the lists show and what Store records. half taps the morning or
 * afternoon list once the current load has settled. Rows are found by laying the RecyclerView out
 * by hand and matching owner, plate or time texts. Lists and Store updates arrive through replies,
 * so most checks are conditions handed to waitFor rather than single reads. Child screens are
 * taken with next, and their results are handed back by hand.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.next;
import static com.cc.aiways.TestSupport.reservation;
import static com.cc.aiways.TestSupport.text;
import static com.cc.aiways.TestSupport.texts;
import static com.cc.aiways.TestSupport.type;
import static com.cc.aiways.TestSupport.waitFor;
import static com.cc.aiways.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.aiways.activity.CustomerCarActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.ReceptionFragmentActivity;
import com.cc.aiways.activity.ServiceWarningActivity;
import com.cc.aiways.activity.StoreDetailActivity;
import com.cc.aiways.activity.SubscribeFragamentActivityTwo;
import com.cc.aiways.activity.WarningServiceActivity;
import com.cc.aiways.activity.YuYueOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import stub.backend.Store;

/** Reservations: the board (看板), its row actions, details, create and track, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    @Before
    public void reseed() {
        // Runs before every test. The row-action tests change reservation statuses in Store and
        // expect the seeded ones at the start.
        TestSupport.startBackend();
    }

    @Test
    public void boardListsTheDayByStatusTabAndTenant() {
        Activity board = board(TestSupport.login());
        // 未接待: new, confirmed, arrived and not-received reservations of today's half-day, by time
        waitForOwners(board, "王磊", "刘洋", "陈静");
        // Today's afternoon list differs from the morning one: only one owner is shared between
        // them.
        half(board, R.id.afternoon_btn);
        waitForOwners(board, "赵丽", "刘洋");
        half(board, R.id.morning_btn);
        waitForOwners(board, "王磊", "刘洋", "陈静");
        // yjd_layout_click switches to the received tab, whose row offers 开单 on btnJcKd.
        board.findViewById(R.id.yjd_layout_click).performClick();
        waitForOwners(board, "孙浩");
        assertEquals("开单", ((TextView) row(board, "孙浩").findViewById(R.id.btnJcKd)).getText().toString());
        // the day after lists new reservations of the half-day whose button is checked; the other button switches
        SubscribeFragamentActivityTwo.mTabHost.setCurrentTabByTag("after");
        TestSupport.idle();
        // The test does not fix which half-day is checked on the after tab, so the expected owners
        // follow the radio button's state.
        boolean am = ((android.widget.RadioButton) board.findViewById(R.id.morning_btn)).isChecked();
        waitForOwners(board, am ? "孙浩" : "刘洋");
        board.findViewById(am ? R.id.afternoon_btn : R.id.morning_btn).performClick();
        waitForOwners(board, am ? "刘洋" : "孙浩");
        // tomorrow's new reservations, by half-day as well
        SubscribeFragamentActivityTwo.mTabHost.setCurrentTabByTag("tomorrow");
        half(board, R.id.morning_btn);
        waitForOwners(board, "陈静");
        half(board, R.id.afternoon_btn);
        waitForOwners(board, "王磊");
        // another dealer sees its own reservations only; an empty tab shows the empty layout
        final Activity other = board(TestSupport.login("wangqiang", "654321"));
        waitForOwners(other, "吴刚");
        other.findViewById(R.id.yjd_layout_click).performClick();
        // An empty received tab must show clear_data_layout instead of rows.
        waitFor("the empty layout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return other.findViewById(R.id.clear_data_layout).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void rowActionsConfirmArriveAndCancelOnTheStandIn() {
        Activity board = board(TestSupport.login());
        // Confirming reservation 1 (plate 沪A12345) moves it from status 1 to 2, and its confirm
        // button must then be hidden.
        row(board, "沪A12345").findViewById(R.id.btnSure).performClick();
        waitForStatus("1", "2");
        waitForButton(board, "沪A12345", R.id.btnSure, View.GONE);
        // Marking reservation 2 as arrived sets status 6 and stamps arriveDate.
        row(board, "陈静").findViewById(R.id.btnDD).performClick();
        waitForStatus("2", "6");
        assertNotNull(Store.str(reservation("2"), "arriveDate"));
        waitForButton(board, "沪A23456", R.id.btnDD, View.GONE);
        // the stand-in refuses to cancel a car that has arrived: the details popup's 取消预约 on 王磊's
        row(board, "王磊").findViewById(R.id.swipe_content).performClick();
        StoreDetailActivity detail = next(board, StoreDetailActivity.class);
        popup(detail).findViewById(R.id.photo).performClick();
        waitForToast("该预约单已到达，无法取消");
        // The refusal leaves reservation 3 at status 6.
        assertEquals("6", Store.str(reservation("3"), "status"));
        // Reservation 4 sits on the afternoon list. Deleting it sets status 5 and leaves one row
        // there.
        half(board, R.id.afternoon_btn);
        row(board, "赵丽").findViewById(R.id.btnDelete).performClick();
        waitForStatus("4", "5");
        waitForOwners(board, "刘洋");
    }

    @Test
    public void receivingTheCarOpensTheReceptionAndThenOffersTheWorkOrder() {
        Activity board = board(TestSupport.login());
        // btnJcKd on a row not yet received opens reception prefilled from the reservation and
        // moves reservation 2 to status 3.
        row(board, "陈静").findViewById(R.id.btnJcKd).performClick();
        ReceptionFragmentActivity reception = next(board, ReceptionFragmentActivity.class);
        // The receptionNo extra carries the literal intoMaintenance, not a sheet number.
        assertEquals("intoMaintenance", reception.getIntent().getStringExtra("receptionNo"));
        waitForText(reception, R.id.ownerName, "陈静");
        assertEquals("LFV2A11K8M3000003", text(reception, R.id.vinCode));
        assertEquals("过减速带时底盘有异响", text(reception, R.id.describe));
        assertEquals("3", Store.str(reservation("2"), "status"));

        // Once received, the reservation moves to the received tab beside the one already there,
        // with the same 开单 button.
        board.findViewById(R.id.yjd_layout_click).performClick();
        waitForOwners(board, "孙浩", "陈静");
        // its 开单 is WorkOrderCreateTest's
        assertEquals("开单", ((TextView) row(board, "陈静").findViewById(R.id.btnJcKd)).getText().toString());
    }

    @Test
    public void createdReservationShowsOnTheBoard() {
        MainActivity main = TestSupport.login();
        main.findViewById(R.id.dduLayout).performClick();
        YuYueOrderActivity create = next(main, YuYueOrderActivity.class);
        pickCar(create, "沪B67890");
        waitForText(create, R.id.ownerXm, "刘洋");
        create.findViewById(R.id.fuwuguwen).performClick();
        View advisors = TestSupport.popup();
        ((android.widget.ListView) advisors.findViewById(R.id.sx_list)).setItemChecked(1, true);
        advisors.findViewById(R.id.sx_confirm).performClick();
        assertEquals("张伟", text(create, R.id.fuwuguwen));
        create.findViewById(R.id.deliver_time).performClick();
        // The time picker is finished without changes, so its default is taken; the chosen time is
        // read back from the field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        String time = text(create, R.id.deliver_time);
        type(create, R.id.gzlx, "刹车");
        type(create, R.id.describe, "刹车时方向盘抖动");
        create.getActionBar().getCustomView().findViewById(R.id.action_bar_finish).performClick();
        waitForToast("创建成功");
        assertTrue(create.isFinishing());

        // Found by the unique description typed above. The record must hold status 1, the car's
        // VIN, the advisor's id, the shown time and type 2.
        JsonObject made = Store.get().findOne("reservations", Store.eq("troubleDescription", "刹车时方向盘抖动"));
        assertEquals(Arrays.asList("1", "LFV2A11K8M3000002", "zhangwei", time, "2"), Arrays.asList(Store.str(made, "status"),
                Store.str(made, "vinCode"), Store.str(made, "counselorId"), Store.str(made, "reservationDate"), Store.str(made, "type")));
        Activity board = board(main);
        // When the default time falls on another day than today, the reservation is looked for on
        // the tomorrow tab.
        if (!time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
            SubscribeFragamentActivityTwo.mTabHost.setCurrentTabByTag("tomorrow");
        }
        // Characters 11–12 of a yyyy-MM-dd HH:mm time are the hour. For example, 09 compares below
        // 12 and picks the morning list, while 14 picks the afternoon.
        half(board, time.substring(11, 13).compareTo("12") < 0 ? R.id.morning_btn : R.id.afternoon_btn);
        assertEquals("沪B67890", ((TextView) row(board, time).findViewById(R.id.licensePlateNo)).getText().toString());
    }

    @Test
    public void trackingEditsAndSavesTheReservation() {
        Activity board = board(TestSupport.login());
        row(board, "沪A12345").findViewById(R.id.btnTrack).performClick();
        final YuYueOrderActivity track = next(board, YuYueOrderActivity.class);
        waitForText(track, R.id.describe, "首次保养，检查刹车片");
        assertEquals(View.GONE, track.findViewById(R.id.query_customer_layout).getVisibility());
        assertEquals("刘洋", text(track, R.id.ownerXm));
        type(track, R.id.describe, "首次保养，更换前刹车片");
        type(track, R.id.songxiurenyuan, "刘小洋");
        track.getActionBar().getCustomView().findViewById(R.id.action_bar_finish).performClick();
        // Saving finishes the screen. The record must then carry the new description and contact
        // person, and its status must stay 1.
        waitFor("the track screen closes once saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return track.isFinishing();
            }
        });
        assertEquals(Arrays.asList("首次保养，更换前刹车片", "刘小洋", "1"), Arrays.asList(Store.str(reservation("1"), "troubleDescription"),
                Store.str(reservation("1"), "contactPerson"), Store.str(reservation("1"), "status")));
    }

    @Test
    public void detailsShowTheReservationAndItsPopupReceivesTheCar() {
        Activity board = board(TestSupport.login());
        row(board, "王磊").findViewById(R.id.swipe_content).performClick();
        StoreDetailActivity detail = next(board, StoreDetailActivity.class);
        waitForText(detail, R.id.OwnerName, "王磊");
        // texts reads the listed views in the same order as the ids, so each expected string lines
        // up with its view.
        assertEquals(Arrays.asList("沪C34567", "LFV2A11K8M3000004", "张伟", "人工", "尊享服务包", "空调制冷效果差"),
                texts(detail, R.id.chepai_tv, R.id.Vin_tv, R.id.fuwuguwen, R.id.yyqd, R.id.fuwubao_car, R.id.kehumiaoshu_tv));
        // The popup's video item receives the car, as btnJcKd does on the board, and moves
        // reservation 3 to status 3.
        popup(detail).findViewById(R.id.video).performClick();
        ReceptionFragmentActivity reception = next(detail, ReceptionFragmentActivity.class);
        assertEquals("intoMaintenance", reception.getIntent().getStringExtra("receptionNo"));
        waitForText(reception, R.id.ownerName, "王磊");
        assertEquals("3", Store.str(reservation("3"), "status"));
    }

    @Test
    public void customerSearchAndWarrantyCheckOnTheCreateScreen() {
        MainActivity main = TestSupport.login();
        main.findViewById(R.id.dduLayout).performClick();
        YuYueOrderActivity create = next(main, YuYueOrderActivity.class);
        // A phone with no matching owner makes the car list screen answer with a toast instead of
        // rows.
        type(create, R.id.seach_tel, "13000000000");
        create.findViewById(R.id.query_customer_layout).performClick();
        next(create, CustomerCarActivity.class);
        waitForToast("未找到匹配的车主车辆信息");

        pickCar(create, "沪A23456");
        waitForText(create, R.id.ownerVin, "LFV2A11K8M3000003");
        // the pick's own check lights the icon; only then does a tap ask once more, for the list
        final View icon = create.findViewById(R.id.sanbao_btn);
        waitFor("the warranty icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getCreatedFromResId tells which drawable the background came from. sb_icon is
                // what the pick's check sets when a warning applies.
                return shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.sb_icon;
            }
        });
        create.findViewById(R.id.sbyj_btn).performClick();
        WarningServiceActivity warnings = next(create, WarningServiceActivity.class);
        find((RecyclerView) warnings.findViewById(R.id.carList), R.id.yjlx, "三包里程即将到期");

        // This car triggers no warranty warning, so tapping sbyj_btn only shows a toast.
        pickCar(create, "沪A12345");
        waitForText(create, R.id.ownerVin, "LFV2A11K8M3000001");
        create.findViewById(R.id.sbyj_btn).performClick();
        waitForToast("该车辆没有触发三包预警！");
        create.findViewById(R.id.fwb_btn).performClick();
        ServiceWarningActivity activities = next(create, ServiceWarningActivity.class);
        assertEquals("yywork", activities.getIntent().getStringExtra("setPCHType"));
        RecyclerView list = activities.findViewById(R.id.carList);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // ---- steps ----

    private static Activity board(MainActivity main) {
        main.findViewById(R.id.smLayout).performClick();
        Activity board = next(main, SubscribeFragamentActivityTwo.class);
        // most of today's seeded reservations are the morning's
        half(board, R.id.morning_btn);
        return board;
    }

    /** Taps the half-day button of the current tab once its list is shown: an earlier reply could land last. */
    private static void half(Activity board, int button) {
        // A showing dialog and an active refresh both count as a load still in flight.
        // getLatestDialog must return a dialog here, so the tab must have shown one at least once.
        waitFor("the tab's list", () -> !ShadowDialog.getLatestDialog().isShowing()
                && !((android.support.v4.widget.SwipeRefreshLayout) board.findViewById(R.id.refresh_layout)).isRefreshing());
        board.findViewById(button).performClick();
    }

    /** Searches the plate on the create screen, picks the one car CustomerCarActivity lists and hands its result back. */
    private static void pickCar(YuYueOrderActivity create, String plate) {
        // The phone and VIN fields are blanked so the search uses the plate alone.
        type(create, R.id.seach_tel, "");
        type(create, R.id.ownerVin, "");
        type(create, R.id.ownerCph, plate);
        create.findViewById(R.id.query_customer_layout).performClick();
        CustomerCarActivity cars = next(create, CustomerCarActivity.class);
        final RecyclerView list = cars.findViewById(R.id.carList);
        View car = find(list, R.id.licensePlateNo, plate);
        car.findViewById(R.id.click_layout).performClick();
        // The car screen's own intent, result code and result data are delivered to the create
        // screen by hand.
        shadowOf(create).receiveResult(cars.getIntent(), shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
    }

    /** The row of the current board tab with this owner, plate or time (R.id.status), once the list shows it. */
    private static View row(Activity board, String text) {
        // Passing 0 makes find match the owner, plate or status text.
        return find((RecyclerView) board.findViewById(R.id.recyclerview), 0, text);
    }

    /** The row whose view id (any of the board row's texts for 0) shows text, once the list shows it. */
    private static View find(final RecyclerView list, final int id, final String text) {
        // A one-slot array lets the anonymous Callable hand the matched row out, since it can only
        // capture effectively final locals.
        final View[] found = new View[1];
        waitFor(text + " in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = rowOrNull(list, id, text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static View rowOrNull(RecyclerView list, int id, String text) {
        // With 0, the three board texts are tried in turn on each row. The earliest child with any
        // match wins, so duplicates yield the first one.
        int[] ids = id != 0 ? new int[]{id} : new int[]{R.id.ownerName, R.id.licensePlateNo, R.id.status};
        for (View row : rows(list)) {
            for (int i : ids) {
                TextView view = row.findViewById(i);
                if (view != null && text.equals(view.getText().toString())) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Lays the list out (no frames run here) and returns its row views. */
    private static List<View> rows(RecyclerView list) {
        // RecyclerView creates child views only for rows inside its bounds. The fixed 1080×6000
        // size binds many rows at once; rows beyond it cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void waitForOwners(final Activity board, final String... owners) {
        final List<String> shown = new ArrayList<>();
        try {
            waitFor("owners " + Arrays.toString(owners), new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // shown is rebuilt on every check, so the error reports the owners from the
                    // last attempt.
                    shown.clear();
                    for (View row : rows((RecyclerView) board.findViewById(R.id.recyclerview))) {
                        TextView name = row.findViewById(R.id.ownerName);
                        if (name != null) {
                            shown.add(name.getText().toString());
                        }
                    }
                    // Owners must match in both order and count, and the refresh layout must also
                    // be visible.
                    return board.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE
                            && shown.equals(Arrays.asList(owners));
                }
            });
        } catch (AssertionError e) {
            // waitFor signals failure with an AssertionError. The message is extended with the
            // owners seen last.
            throw new AssertionError(e.getMessage() + ", shown " + shown);
        }
    }

    private static void waitForButton(final Activity board, final String text, final int button, final int visibility) {
        waitFor(text + "'s button state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = rowOrNull((RecyclerView) board.findViewById(R.id.recyclerview), R.id.licensePlateNo, text);
                // The row is looked up again by plate on every check, because the list is rebuilt
                // after the action.
                return row != null && row.findViewById(button).getVisibility() == visibility;
            }
        });
    }

    private static View popup(final StoreDetailActivity detail) {
        // labelImageView must be visible in the action bar. Tapping it opens the details popup,
        // whose content view holds the photo and video items the tests tap.
        final View label = detail.getActionBar().getCustomView().findViewById(R.id.labelImageView);
        assertEquals(View.VISIBLE, label.getVisibility());
        label.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void waitForText(final Activity activity, final int id, final String text) {
        waitFor(text + " shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = activity.findViewById(id);
                // The instanceof check also rejects a missing view, which findViewById returns as
                // null.
                return view instanceof TextView && text.equals(((TextView) view).getText().toString());
            }
        });
    }

    private static void waitForStatus(final String id, final String status) {
        waitFor("reservation " + id + " in status " + status, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The 操作成功 toast is also required, so the wait ends only once the app has shown
                // the reply, not merely when Store has changed.
                return status.equals(Store.str(reservation(id), "status")) && "操作成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
