/*
 * Runs the login screen under Robolectric against a backend started before each test, covering
 * password login, a rejected password and login with an SMS code. The flows finish asynchronously,
 * so the tests poll with waitFor until a toast text or an image appears. The SMS test types the
 * image code and the SMS code that the backend recorded in its Store collections.
 */
package com.cc.aiways;

import static com.cc.aiways.TestSupport.next;
import static com.cc.aiways.TestSupport.type;
import static com.cc.aiways.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cc.aiways.activity.MainActivity;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stub.backend.Store;

/** Logging in against the backend stand-in, with a password and with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() {
        TestSupport.startBackend();
    }

    @Test
    public void passwordLoginOpensMainAndStoresTheUser() {
        MainActivity main = TestSupport.login("admin", "123456");
        assertNotNull(main);
        // A successful login writes the tenant, the real name and the user name to
        // SharedPreferences under these keys.
        assertEquals("T001", SharedPreferencesUtil.get("TENANTID", ""));
        assertEquals("系统管理员", SharedPreferencesUtil.get("REAL_NAME", ""));
        assertEquals("admin", SharedPreferencesUtil.get("USERNAME", ""));
        assertEquals("admin", SharedPreferencesUtil.get("loginname", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        final LoginDemoActivity login = Robolectric.buildActivity(LoginDemoActivity.class).setup().get();
        type(login, R.id.user_btn, "admin");
        type(login, R.id.password_btn, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The server's reply arrives later, so the test polls until the latest toast carries its
        // message.
        waitFor("the server's message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // On a failed login the screen must not finish.
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginWithImageCodeOpensMain() {
        final LoginDemoActivity login = Robolectric.buildActivity(LoginDemoActivity.class).setup().get();
        login.findViewById(R.id.loginSMS_layout_click).performClick();
        final ImageView image = login.findViewById(R.id.img_code);
        // Switching to SMS mode requests an image code, and the test waits until the ImageView
        // holds a decoded bitmap.
        waitFor("the image code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() instanceof BitmapDrawable;
            }
        });
        // the user reads the code off the picture: the test reads what the stand-in drew
        List<JsonObject> captchas = Store.get().all("captchas");
        type(login, R.id.user_btn_sms, "13800000000");
        // The last recorded captcha is taken as the one on screen.
        type(login, R.id.user_btn_img_code, Store.str(captchas.get(captchas.size() - 1), "code"));
        login.findViewById(R.id.CountDownTimer_Btn_sms).performClick();
        waitFor("the SMS", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发送成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The SMS code is looked up by the phone number entered above.
        type(login, R.id.password_btn_sms, Store.str(Store.get().findOne("smsCodes", Store.eq("phone", "13800000000")), "code"));
        login.findViewById(R.id.login_btn).performClick();
        // next waits for MainActivity to be started from the login screen and returns it.
        next(login, MainActivity.class);
        assertEquals("admin", SharedPreferencesUtil.get("USERNAME", ""));
    }
}
