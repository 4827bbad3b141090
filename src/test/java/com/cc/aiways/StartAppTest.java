package com.cc.aiways;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** The start: FlashActivity, as the launcher opens it, reaches the login screen after its splash. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensLogin() {
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        System.out.println("showing: " + flash.getClass().getSimpleName());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(LoginDemoActivity.class.getName(), next.getComponent().getClassName());
        LoginDemoActivity login = Robolectric.buildActivity(LoginDemoActivity.class, next).setup().get();
        System.out.println("after the splash, showing: " + login.getClass().getSimpleName());

        login.findViewById(R.id.login_btn).performClick();
        // ButterKnife's click listener re-enables clicks app-wide in a message on the main looper
        ShadowLooper.idleMainLooper();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }
}
