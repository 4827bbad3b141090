/*
 * Drives the reception flow end to end under Robolectric. It logs in, opens reception from the
 * main menu, looks a car up by VIN and fills the appeal tab. It picks accessories and a fault
 * scenario on child screens whose results are handed back by hand, takes a walk-around photo
 * through a faked camera, and saves. The saved record is then read from Store and from the
 * inspection list. Screens share state through statics such as AppealFragment.enclosureList,
 * ExternalFragment.yjZmUpImgId_1 and ReceptionFragmentActivity.mTabHost, so the backend is started
 * before each test and the reception screen is destroyed after it.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.idle;
import static com.cc.aiways.TestSupport.next;
import static com.cc.aiways.TestSupport.popup;
import static com.cc.aiways.TestSupport.returnResult;
import static com.cc.aiways.TestSupport.text;
import static com.cc.aiways.TestSupport.type;
import static com.cc.aiways.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cc.aiways.activity.CustomerCarActivity;
import com.cc.aiways.activity.EnclosureActivity;
import com.cc.aiways.activity.FaultCodeActivity;
import com.cc.aiways.activity.HJActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.ReceptionFragmentActivity;
import com.cc.aiways.adapter.HJSlidingRecyclerAdapter;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.fragment.ExternalFragment;
import com.cc.aiways.model.HJListBean;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stub.backend.FileApi;
import stub.backend.Store;

/** Reception and walk-around inspection (接待/环检, J11) and the inspection list (J12), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionTest {

    /** Seeded vehicle 沪A88888 of 周敏, 12750 km on record. */
    private static final String VIN = "LFV2A11K8M3000008";

    private ActivityController<ReceptionFragmentActivity> receptionScreen;

    /**
     * The device's media scanner: the platform has it index a file:// camera target before the camera
     * starts, and hands the camera the content URI it gives (its number is the place in files).
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static so that takeFrontPhoto can read the paths the provider was handed. It is not
         * cleared between tests, so ids keep growing, and takeFrontPhoto subtracts one to map an
         * id back to its path.
         */
        static final List<String> files = new ArrayList<>();

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // The path is appended before the URI is built, so the id equals the new list size:
            // the first path gets id 1, the second id 2.
            files.add(path);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size()));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets registration finish. Only call has behaviour; the other
            // operations return null or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Registers MediaScanner under the MediaStore authority, so calls the app makes to that
        // authority reach this provider.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** As on a device, the finished (or left) reception screen is destroyed: its photo slots are freed. */
    @After
    public void closeReception() {
        // Null when the test never opened the reception screen. The lifecycle is walked in device
        // order: pause, stop, destroy.
        if (receptionScreen != null) {
            receptionScreen.pause().stop().destroy();
        }
    }

    @Test
    public void receptionWithPhotoAndAccessorySavesAndIsListedUnderN() throws Exception {
        MainActivity main = TestSupport.login();
        ReceptionFragmentActivity reception = openReception(main);
        pickCar(reception, VIN);
        fillForm(reception, "12800");

        reception.findViewById(R.id.enclosure).performClick();
        final EnclosureActivity enclosure = next(reception, EnclosureActivity.class);
        // Accessory boxes are added only once their list arrives, so the container must be
        // non-empty before a child is indexed.
        waitFor("the accessories", () -> ((ViewGroup) enclosure.findViewById(R.id.linear_layout)).getChildCount() > 0);
        CheckBox spare = (CheckBox) ((ViewGroup) enclosure.findViewById(R.id.linear_layout)).getChildAt(0);
        assertEquals("备胎", spare.getText().toString());
        spare.performClick();
        ViewGroup boxes = enclosure.findViewById(R.id.linear_layout);
        // These two boxes, the first and the last, are the ones expected to come back as the
        // adjunct string BT,QT, on the saved record.
        CheckBox other = (CheckBox) boxes.getChildAt(boxes.getChildCount() - 1);
        assertEquals("其他", other.getText().toString());
        other.performClick();
        assertEquals(View.VISIBLE, enclosure.findViewById(R.id.qita_edit).getVisibility());
        type(enclosure, R.id.edit, "儿童座椅");
        // action_bar_clear ends the accessory screen. returnResult then hands that screen's result
        // to the reception screen.
        enclosure.findViewById(R.id.action_bar_clear).performClick();
        returnResult(reception, enclosure);
        assertEquals("已选择", text(reception, R.id.enclosure));
        // The free text ends up on the static enclosureList entry at the same index as the last
        // box, prefixed with 其他:.
        assertEquals("其他:儿童座椅", AppealFragment.enclosureList.get(boxes.getChildCount() - 1).getName());

        final String photoId = takeFrontPhoto(reception);
        // FileApi holds each upload under the id the app received, so the photo must be
        // retrievable by that id.
        assertNotNull("the upload is kept by the stand-in", FileApi.file(photoId));

        // The photo step left tab 1 showing, so the appeal tab (tab 0) is shown again before
        // finish is tapped.
        showTab(reception, 0);
        reception.findViewById(R.id.action_bar_finish).performClick();
        waitFor("the success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("创建成功", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog is what finishes the screen. idle runs the queued work before
        // isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(reception.isFinishing());

        // Matching on both VIN and photo id excludes any other saves of the same car. Exactly one
        // record must match.
        List<JsonObject> saved = Store.get().find("receptions", o -> VIN.equals(Store.str(o, "vinCode"))
                && Store.str(o, "photos").contains(photoId));
        assertEquals(1, saved.size());
        assertEquals("BT,QT,", Store.str(saved.get(0), "adjunct"));
        assertEquals("12800", Store.str(saved.get(0), "mileage"));

        // ddLayout opens the inspection list. The new sheet must be the first row, and its
        // contract number must be empty because no work order was created for it.
        main.findViewById(R.id.ddLayout).performClick();
        HJActivity list = next(main, HJActivity.class);
        List<HJListBean.body> rows = rowsWhenLoaded(list);
        assertEquals("沪A88888", rows.get(0).getLicensePlateNo());
        assertEquals("周敏", rows.get(0).getOwnerName());
        assertEquals("", rows.get(0).getContractNo());
    }

    @Test
    public void closingThePhotoLeavesNoPhotoAndEachMissingFieldIsRefused() throws Exception {
        MainActivity main = TestSupport.login();
        // a wait mode picked on an earlier form does not carry over
        openReception(main).findViewById(R.id.zaidian).performClick();
        // Closed early so the first screen is gone before the second opens.
        closeReception();
        ReceptionFragmentActivity reception = openReception(main);
        View finish = reception.findViewById(R.id.action_bar_finish);
        // Each tap shows one refusal toast. The checks follow the screen's validation order, so
        // satisfying one field uncovers the next refusal.
        finish.performClick();
        assertEquals("请先查询车辆信息", ShadowToast.getTextOfLatestToast());

        pickCar(reception, VIN);
        finish.performClick();
        assertEquals("请输入车辆行驶里程", ShadowToast.getTextOfLatestToast());
        type(reception, R.id.lc, "12800");
        // A five-digit number is refused as a phone; the eleven-digit one typed next passes.
        type(reception, R.id.tel, "12345");
        finish.performClick();
        assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
        type(reception, R.id.tel, "13966667777");
        finish.performClick();
        assertEquals("请选择送修人性别", ShadowToast.getTextOfLatestToast());
        choose(reception.findViewById(R.id.sexTextView), "男");
        finish.performClick();
        assertEquals("请选择维修类型", ShadowToast.getTextOfLatestToast());
        choose(reception.findViewById(R.id.repairType), "普通维修");
        finish.performClick();
        assertEquals("请选择等候方式", ShadowToast.getTextOfLatestToast());
        reception.findViewById(R.id.lidian).performClick();
        // 12000 is below the 12750 km on record, so the mileage rule refuses it. 12800 is typed
        // back right after.
        type(reception, R.id.lc, "12000");
        finish.performClick();
        assertEquals("车辆行驶里程必须大于等于上次环检里程", ShadowToast.getTextOfLatestToast());
        type(reception, R.id.lc, "12800");

        takeFrontPhoto(reception);
        // Closing the photo must hide the thumbnail and blank the static id, so the next save asks
        // for a photo instead.
        reception.findViewById(R.id.btn_close_iv_zhengmian_yj_1).performClick();
        assertEquals(View.GONE, reception.findViewById(R.id.iv_zhengmian_yj_1).getVisibility());
        assertEquals("", ExternalFragment.yjZmUpImgId_1);
        showTab(reception, 0);
        finish.performClick();
        assertEquals("请上传环检照片", ShadowToast.getTextOfLatestToast());

        // a mileage typed before the car is looked up (again) is held to the mileage then on record
        Store.get().update("vehicles", Store.eq("vinCode", VIN), v -> v.addProperty("mileage", 13500));
        // 13000 clears the old 12750 km but not the 13500 km now stored, so only a fresh lookup
        // can catch it.
        type(reception, R.id.lc, "13000");
        // The second lookup loads the 13500 km limit, and the same 13000 is then refused.
        pickCar(reception, VIN);
        finish.performClick();
        assertEquals("车辆行驶里程必须大于等于上次环检里程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faultScenarioComesBackIntoTheAppealTab() {
        MainActivity main = TestSupport.login();
        ReceptionFragmentActivity reception = openReception(main);
        reception.findViewById(R.id.fault).performClick();
        FaultCodeActivity fault = next(reception, FaultCodeActivity.class);
        // Two radio choices and a speed of 3000 are set, then confirmed with action_bar_clear and
        // handed back to reception.
        fault.findViewById(R.id.td).performClick();
        fault.findViewById(R.id.yy).performClick();
        type(fault, R.id.edit_zhuansu, "3000");
        fault.findViewById(R.id.action_bar_clear).performClick();
        returnResult(reception, fault);
        assertEquals("已选择", text(reception, R.id.fault));

        // opened again, the screen shows what the appeal tab now holds
        reception.findViewById(R.id.fault).performClick();
        fault = next(reception, FaultCodeActivity.class);
        assertTrue(((RadioButton) fault.findViewById(R.id.td)).isChecked());
        assertTrue(((RadioButton) fault.findViewById(R.id.yy)).isChecked());
        assertEquals("3000", text(fault, R.id.edit_zhuansu));
    }

    @Test
    public void theYTabListsSheetsWithAWorkOrder() {
        // Inserts a work order tied to a seeded reception sheet. That sheet should then appear on
        // the Y tab with the order number as its contract number.
        JsonObject order = new JsonObject();
        order.addProperty("tenantId", "T001");
        order.addProperty("orderNo", "GD202604200007");
        order.addProperty("receptionNo", "HJ202604200001");
        order.addProperty("vinCode", "LFV2A11K8M3000004");
        order.addProperty("status", "1");
        order = Store.get().insert("workOrders", order);
        final String id = Store.str(order, "id");
        // The finally block removes the inserted order even when an assertion fails, so later
        // tests see the seeded data.
        try {
            MainActivity main = TestSupport.login();
            main.findViewById(R.id.ddLayout).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Kept as a controller rather than taken with next, so the test can drive pause and
            // resume on it later.
            ActivityController<HJActivity> controller = Robolectric.buildActivity(HJActivity.class, intent).setup();
            HJActivity list = controller.get();
            // The first tab's load is awaited before switching tabs, so the switch happens after
            // that load has arrived.
            rowsWhenLoaded(list);
            list.findViewById(R.id.ykd_layout_click).performClick();
            waitFor("the opened sheets", () -> !rows(list).isEmpty() && "GD202604200007".equals(rows(list).get(0).getContractNo()));
            assertEquals(1, rows(list).size());
            assertEquals("沪C34567", rows(list).get(0).getLicensePlateNo());

            // back from another app, the list is loaded again and still matches the checked tab
            controller.pause().resume();
            final SwipeRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
            // Waiting for the refresh to turn on and then off catches the reload. Waiting only for
            // off could pass before the reload starts.
            waitFor("the reload", refresh::isRefreshing);
            waitFor("the reloaded rows", () -> !refresh.isRefreshing());
            assertEquals(1, rows(list).size());
            assertEquals("GD202604200007", rows(list).get(0).getContractNo());
        } finally {
            Store.get().delete("workOrders", Store.eq("id", id));
        }
    }

    // ---- steps ----

    private ReceptionFragmentActivity openReception(MainActivity main) {
        // jdLayout starts reception. Its intent is taken from the shadow, and setup runs create
        // through resume.
        main.findViewById(R.id.jdLayout).performClick();
        receptionScreen = Robolectric.buildActivity(ReceptionFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return receptionScreen.get();
    }

    /** Searches the VIN and picks the one vehicle found. */
    private static void pickCar(final ReceptionFragmentActivity reception, String vin) {
        type(reception, R.id.vinCode, vin);
        reception.findViewById(R.id.query_customer_layout).performClick();
        final CustomerCarActivity cars = next(reception, CustomerCarActivity.class);
        final RecyclerView list = cars.findViewById(R.id.carList);
        // The adapter is set when the search reply arrives and rows exist only after that. The
        // first row is the one car expected.
        waitFor("the vehicles found", () -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.click_layout).performClick();
        returnResult(reception, cars);
        // scwxlc becoming non-empty marks the end of the load that follows the pick; the owner's
        // phone is checked after it.
        waitFor("the last visit", () -> !text(reception, R.id.scwxlc).isEmpty());
        assertEquals("13966667777", text(reception, R.id.ownerTel));
    }

    /** Mileage, sex, repair type, wait mode and the other appeal fields. */
    private static void fillForm(ReceptionFragmentActivity reception, String mileage) {
        type(reception, R.id.lc, mileage);
        choose(reception.findViewById(R.id.sexTextView), "女");
        // The repair types fill the static WXLX_list when their reply arrives. Choosing before
        // that would find no 保养 entry.
        waitFor("the repair types", () -> !com.cc.aiways.fragment.AppealFragment.WXLX_list.isEmpty());
        choose(reception.findViewById(R.id.repairType), "保养");
        reception.findViewById(R.id.zaidian).performClick();
        type(reception, R.id.Other, "洗车");
        type(reception, R.id.describe, "前保险杠有划痕");
    }

    /** Picks the entry in the view's picker popup and checks the view shows it. */
    private static void choose(View opener, String text) {
        TestSupport.choose(opener, text);
        assertEquals(text, ((TextView) opener).getText().toString());
    }

    /**
     * Front side, first slot, through the camera: the camera is the device's, so the test stands in
     * for it: it writes a picture where the fragment asked the camera to save it and reports OK.
     * Returns the id the stand-in gave the upload.
     */
    private static String takeFrontPhoto(ReceptionFragmentActivity reception) throws Exception {
        // Granted up front so the camera permission check passes without a request step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        showTab(reception, 1);
        reception.findViewById(R.id.zhengmian_camara_click).performClick();
        // The source popup's camera item is expected to start ACTION_IMAGE_CAPTURE for a result,
        // which is read next.
        popup().findViewById(R.id.picture_camera).performClick();
        Intent camera = shadowOf(reception).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The target URI's id is a 1-based position in MediaScanner.files, so id 1 maps to
        // files.get(0), the path the fragment had indexed.
        File photo = new File(MediaScanner.files.get((int) ContentUris.parseId(target) - 1));
        // The folders of that path may not exist yet; mkdirs creates them before ImageIO writes.
        photo.getParentFile().mkdirs();
        // A blank 16×12 JPEG gives the fragment a real picture file to read and upload.
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // RESULT_OK is reported with no data intent, as the picture already sits at the path the
        // fragment chose.
        shadowOf(reception).receiveResult(camera, Activity.RESULT_OK, null);
        // The static id stays empty until the upload reply sets it, so a non-empty value marks the
        // upload as done.
        waitFor("the upload", () -> !"".equals(ExternalFragment.yjZmUpImgId_1));
        assertEquals(View.VISIBLE, reception.findViewById(R.id.iv_zhengmian_yj_1).getVisibility());
        return ExternalFragment.yjZmUpImgId_1;
    }

    private static void showTab(ReceptionFragmentActivity reception, int tab) {
        // The tab host is a static of ReceptionFragmentActivity. idle runs the work the tab switch
        // posts.
        ReceptionFragmentActivity.mTabHost.setCurrentTab(tab);
        idle();
    }

    private static List<HJListBean.body> rows(HJActivity list) {
        RecyclerView view = list.findViewById(R.id.recyclerview);
        // The recycler's adapter wraps HJSlidingRecyclerAdapter, so rows are read from the inner
        // adapter's data list, not from views.
        HJSlidingRecyclerAdapter adapter = (HJSlidingRecyclerAdapter) ((LuRecyclerViewAdapter) view.getAdapter()).getInnerAdapter();
        // Copied so that later changes to the adapter's list leave the caller's list unchanged.
        return new ArrayList<>(adapter.getDataList());
    }

    private static List<HJListBean.body> rowsWhenLoaded(final HJActivity list) {
        // An empty list counts as not loaded, so this helper cannot serve a list expected to stay
        // empty.
        waitFor("the inspection sheets", () -> !rows(list).isEmpty());
        return rows(list);
    }
}
