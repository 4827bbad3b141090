/*
 * Logs in through TestSupport and checks the main screen: the three tabs and their action bars,
 * the home entries and the Intents they start, search, the privacy page and logout, the barcode
 * screen fed with preview frames, and the customer and evaluation lists. The helper click idles
 * after each click so posted work finishes before the assertions. bar looks inside the action
 * bar's custom view, which the tabs share and change per tab. Each test starts from its own login.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.idle;
import static com.cc.aiways.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cc.aiways.activity.CustomerEvaluationActivity;
import com.cc.aiways.activity.CustomerListActivity;
import com.cc.aiways.activity.HJActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.ReceptionFragmentActivity;
import com.cc.aiways.activity.SeachFragmentActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.activity.SubscribeFragamentActivityTwo;
import com.cc.aiways.activity.TempWorkListActivity;
import com.cc.aiways.activity.YinSiActivity;
import com.cc.aiways.activity.YuYueOrderActivity;
import com.cc.aiways.fragment.MeFragment;
import com.cc.aiways.fragment.WorkNewFragment;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.view.BarcodeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The main screen after login: its tabs, the home menu, search, scan, the profile and the customer screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Idling after performClick lets posted work such as an activity start or a toast finish
     * before the caller checks it.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View bar(Activity activity, int id) {
        return activity.getActionBar().getCustomView().findViewById(id);
    }

    /** Robolectric's TabHost keeps the tabs to itself (no indicator views): a tab click comes down to this. */
    private static void showTab(FragmentTabHost host, String tag) {
        host.setCurrentTabByTag(tag);
        assertEquals(tag, host.getCurrentTabTag());
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loginOpensThreeTabsAndWorkAndMeShow() {
        MainActivity main = TestSupport.login();
        // MainActivity keeps its tab host in a static field, which the test reads directly.
        FragmentTabHost tabs = MainActivity.mTabHost;
        for (String tag : new String[]{"index", "work", "me"}) {
            assertNotNull(tag, shadowOf(tabs).getSpecByTag(tag));
        }
        assertEquals("index", tabs.getCurrentTabTag());
        assertTrue(main.findViewById(R.id.jdLayout).isShown());
        // The index tab hides the action bar, while the work tab shows it with its own title and
        // an add icon.
        assertFalse(main.getActionBar().isShowing());

        showTab(tabs, "work");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("work") instanceof WorkNewFragment);
        assertTrue(main.findViewById(R.id.all_layout_click).isShown());
        assertTrue(main.getActionBar().isShowing());
        assertEquals("工单", text(main.getActionBar().getCustomView(), R.id.actionbar_title));
        assertEquals(View.VISIBLE, bar(main, R.id.labelImageView).getVisibility());
        click(bar(main, R.id.labelImageView));
        // getNextStartedActivity returns the latest recorded Intent and removes it, so each check
        // sees only the Intent started by the click just before it.
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(SetWorkActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("newSet", add.getStringExtra("workType"));

        showTab(tabs, "me");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("me") instanceof MeFragment);
        assertEquals("门店", text(main.getActionBar().getCustomView(), R.id.actionbar_title));
        // On the me tab the add icon is gone from the shared action bar.
        assertEquals(View.GONE, bar(main, R.id.labelImageView).getVisibility());
        // the profile is what login stored for the seeded user admin
        View me = main.getWindow().getDecorView();
        assertEquals("系统管理员", text(me, R.id.name));
        assertEquals("13800000000", text(me, R.id.tel));
        assertEquals("admin@example.com", text(me, R.id.mail));
        assertEquals("星河汽车服务中心", text(me, R.id.qy));
        assertEquals("T001", text(me, R.id.tenanId));
    }

    @Test
    public void homeEntriesStartTheirScreens() {
        MainActivity main = TestSupport.login();
        ConvenientBanner banner = main.findViewById(R.id.convenientBanner);
        assertTrue(banner.isTurning());
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The banner holds a single page, and its image must come from the index_banner_o
        // drawable.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(R.drawable.index_banner_o,
                shadowOf(((ImageView) pages.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // Each row gives the view id and the Activity class it must start; a four-element row adds
        // the single extra's key and value, and a two-element row expects no extras at all.
        Object[][] entries = {
                {R.id.jdLayout, ReceptionFragmentActivity.class, "receptionNo", "create"},
                {R.id.yyLayout, ReceptionFragmentActivity.class, "receptionNo", "create"},
                {R.id.jyLayout, SetWorkActivity.class, "workType", "newSet"},
                {R.id.sysLayout, BarcodeView.class},
                {R.id.smLayout, SubscribeFragamentActivityTwo.class},
                {R.id.ddLayout, HJActivity.class},
                {R.id.dduLayout, YuYueOrderActivity.class},
                {R.id.gdlbLayout, TempWorkListActivity.class},
                {R.id.khpjLayout, CustomerEvaluationActivity.class},
                {R.id.khlbLayout, CustomerListActivity.class},
        };
        for (Object[] entry : entries) {
            String what = Arrays.toString(entry);
            click(main.findViewById((Integer) entry[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(what, ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            Bundle extras = started.getExtras();
            if (entry.length == 2) {
                assertNull(what, extras);
            } else {
                assertEquals(what, 1, extras.size());
                assertEquals(what, entry[3], extras.getString((String) entry[2]));
            }
        }
        // These two entries only show a toast; resetting first keeps an earlier toast from passing
        // the check.
        for (int id : new int[]{R.id.ewmLayout, R.id.kfLayout}) {
            ShadowToast.reset();
            click(main.findViewById(id));
            assertEquals("功能暂未开启~", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void searchOpensFromTheHomeScreen() {
        MainActivity main = TestSupport.login();
        click(main.findViewById(R.id.seach_layout));
        SeachFragmentActivity search = next(main, SeachFragmentActivity.class);
        assertTrue(search.getActionBar().isShowing());
        assertEquals(View.VISIBLE, bar(search, R.id.seach_layout).getVisibility());
        assertTrue(bar(search, R.id.seach_edit).isShown());
        assertEquals("取消", text(search.getActionBar().getCustomView(), R.id.action_bar_finish));
        assertTrue(bar(search, R.id.action_bar_finish).isShown());
        // Search opens on the customer tab, and the cancel button in its action bar finishes it.
        assertEquals("customer", SeachFragmentActivity.mTabHost.getCurrentTabTag());
        click(bar(search, R.id.action_bar_finish));
        assertTrue(search.isFinishing());
    }

    @Test
    public void profileEntriesOpenThePolicyAndQuitClearsTheLogin() {
        MainActivity main = TestSupport.login();
        showTab(MainActivity.mTabHost, "me");
        click(main.findViewById(R.id.click_yhxy));
        YinSiActivity policy = next(main, YinSiActivity.class);
        assertEquals("隐私政策", text(policy.getActionBar().getCustomView(), R.id.actionbar_title));
        ViewGroup page = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("暂无内容", ((TextView) page.getChildAt(0)).getText().toString());

        click(main.findViewById(R.id.quite_btn));
        // Logging out clears every stored preference, finishes the main screen and returns to an
        // empty login form.
        assertTrue(SharedPreferencesUtil.getAll().isEmpty());
        assertTrue(main.isFinishing());
        LoginDemoActivity login = next(main, LoginDemoActivity.class);
        assertEquals("", text(login.getWindow().getDecorView(), R.id.user_btn));
    }

    @Test
    public void barcodeViewDecodesAQrCodeFromThePreview() throws Exception {
        // The camera permission is granted before BarcodeView starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.login();
        click(main.findViewById(R.id.sysLayout));
        BarcodeView scan = next(main, BarcodeView.class);
        TextView result = scan.findViewById(R.id.barcode_result);
        String before = result.getText().toString();

        // the camera stand-in: NV21 frames of the preview size (640 x 480), a blank one and one showing a QR code
        int width = 640;
        int height = 480;
        // An NV21 frame is width × height luma bytes followed by half as many interleaved chroma
        // bytes: 307200 + 153600 = 460800 bytes here.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xEB);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // A clone is passed because the same array is drawn on below; a frame with no code must
        // leave the result text unchanged.
        scan.onPreviewFrame(frame.clone(), null);
        assertEquals(before, result.getText().toString());

        String vin = "LJU70W1Z7KG000123";
        BitMatrix qr = new QRCodeWriter().encode(vin, BarcodeFormat.QR_CODE, 300, 300);
        // The code is centred: for a 300 × 300 matrix, left = (640 − 300) / 2 = 170 and top = (480
        // − 300) / 2 = 90.
        int left = (width - qr.getWidth()) / 2;
        int top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Only the luma plane is written, at index row × width + column, so the chroma
                    // bytes keep their fill.
                    frame[(top + y) * width + left + x] = 0x10;
                }
            }
        }
        scan.onPreviewFrame(frame, null);
        // The decoded text must equal the encoded string exactly.
        assertEquals(vin, result.getText().toString());
    }

    @Test
    public void customerListAndEvaluationsShowTheirRows() {
        MainActivity main = TestSupport.login();
        click(main.findViewById(R.id.khlbLayout));
        CustomerListActivity customers = next(main, CustomerListActivity.class);
        idle();
        RecyclerView list = customers.findViewById(R.id.recyclerview);
        // The list holds five rows with masked names and plate numbers.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("谢**", text(list.getChildAt(0), R.id.item_name));
        assertEquals("冀A*****", text(list.getChildAt(0), R.id.item_cardNo));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls and idles first.
        list.scrollToPosition(4);
        idle();
        assertEquals("白**", text(list.findViewHolderForAdapterPosition(4).itemView, R.id.item_name));

        click(main.findViewById(R.id.khpjLayout));
        CustomerEvaluationActivity evaluations = next(main, CustomerEvaluationActivity.class);
        idle();
        list = evaluations.findViewById(R.id.recyclerview);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("任**", text(list.getChildAt(0), R.id.item_name));
        assertEquals("RP20190112008", text(list.getChildAt(0), R.id.item_cardNo));
        // In the evaluation list, item_cardNo shows an order number and item_pirce the rating
        // text.
        assertEquals("非常好", text(list.getChildAt(0), R.id.item_pirce));
    }
}
