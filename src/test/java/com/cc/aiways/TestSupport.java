package com.cc.aiways;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.aiways.activity.CustomerCarActivity;
import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.adapter.ListBaseAdapter;
import com.cc.aiways.model.ContractAllBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.backend.BackendServer;
import stub.backend.Store;

/** Shared steps of the tests: the backend stand-in, waiting for replies, logging in, following intents, pickers, reading screens. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in (once per JVM) on the port of the app's base_url setting, and
     * reseeds its store, so each test starts from the seed data whatever the tests before it did.
     */
    public static void startBackend() {
        start();
        Store.get().reset();
    }

    private static void start() {
        BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    /** Runs the main looper until the condition holds: replies of the backend reach the screens through it. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for: " + what);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the activity has started another screen (permission requests aside), and starts that one. */
    public static <T extends Activity> T next(final Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while (started[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null) {
                        started[0] = intent;
                    }
                }
                return started[0] != null;
            }
        });
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName() + ", expected " + type.getName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Logs in through the login screen with the user name and password, and returns the main screen it opens. */
    public static MainActivity login(String user, String password) {
        start();
        LoginDemoActivity login = Robolectric.buildActivity(LoginDemoActivity.class).setup().get();
        type(login, R.id.user_btn, user);
        type(login, R.id.password_btn, password);
        login.findViewById(R.id.login_btn).performClick();
        return next(login, MainActivity.class);
    }

    /** The seeded dealer user (README). */
    public static MainActivity login() {
        return login("admin", "123456");
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(final String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the picker popup (SXPopupWindow) behind the view and confirms the entry with that text. */
    public static void choose(View opener, String text) {
        opener.performClick();
        View content = popup();
        ListView items = content.findViewById(R.id.sx_list);
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
                content.findViewById(R.id.sx_confirm).performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Clicks row index of the screen's list (its layout_click, else its click_layout), laid out first. */
    public static void tapRow(Activity screen, int list, int index) {
        RecyclerView view = screen.findViewById(list);
        layout(view);
        View row = view.getChildAt(index);
        View click = row.findViewById(R.id.layout_click);
        (click != null ? click : row.findViewById(R.id.click_layout)).performClick();
        idle();
    }

    /** Hands a finished picker's result back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** On the work order form: searches the VIN and hands back the first car CustomerCarActivity finds. */
    public static void pickCar(SetWorkActivity work, String vin) {
        type(work, R.id.seach_tel, "");
        type(work, R.id.ownerCph, "");
        type(work, R.id.ownerVin, vin);
        work.findViewById(R.id.query_customer_layout).performClick();
        CustomerCarActivity cars = next(work, CustomerCarActivity.class);
        waitFor("the car", () -> rows(cars, R.id.carList) > 0);
        tapRow(cars, R.id.carList, 0);
        returnResult(work, cars);
    }

    /** Lays the list out (no frames run here) once the looper is idle. */
    public static void layout(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The number of items in the screen's RecyclerView (0 before it has an adapter). */
    public static int rows(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** The ids of the work orders a work order list (R.id.recyclerview under root) holds. */
    @SuppressWarnings("unchecked")
    public static List<Integer> ids(View root) {
        LRecyclerView list = root.findViewById(R.id.recyclerview);
        List<Integer> ids = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Object o : ((ListBaseAdapter<ContractAllBean.body>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList()) {
                ids.add(((ContractAllBean.body) o).getId());
            }
        }
        return ids;
    }

    /** The text the screen's TextView shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts the screen's TextViews show, in the order of the ids. */
    public static List<String> texts(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(screen, id));
        }
        return texts;
    }

    /** A private field of the object, read by reflection. */
    public static Object field(Object object, String name) {
        try {
            Field f = object.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend store's reservation with that id. */
    public static JsonObject reservation(String id) {
        return Store.get().findOne("reservations", Store.eq("id", id));
    }
}
