package com.cc.aiways;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.cc.aiways.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.backend.BackendServer;
import stub.backend.Store;

/** Shared steps of the tests: the backend stand-in, waiting for replies, logging in, following intents. */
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
}
