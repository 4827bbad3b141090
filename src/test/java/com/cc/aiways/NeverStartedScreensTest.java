/*
 * Smoke-checks screens that no other flow starts. Each activity is built through its full
 * lifecycle under Robolectric. It must then either contain a view its own code looks up or, when
 * the pair holds 0, have filled its content frame. Two support fragments are then attached in turn
 * to a bare FragmentActivity and must have created a view. The backend is started first for any
 * screen that calls it while opening.
 */
package com.cc.aiways;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.cc.aiways.activity.InspectionActivity;
import com.cc.aiways.activity.SetMealChooseActivity;
import com.cc.aiways.activity.SetWorkRevisionActivity;
import com.cc.aiways.activity.SetWorkSeachActivity;
import com.cc.aiways.activity.SubscribeFragamentActivity;
import com.cc.aiways.activity.TypeDropActivity;
import com.cc.aiways.activity.WorksheetActivity;
import com.cc.aiways.fragment.PartsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens of the first commit that nothing starts: each opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class NeverStartedScreensTest {

    @Test
    public void eachOpens() {
        TestSupport.startBackend();
        // each with a view its own code looks up; the last three look up none and show their layout
        Object[][] screens = {{LoginActivity.class, R.id.CountDownTimer_Btn}, {SubscribeFragamentActivity.class, R.id.tb1},
                {SetWorkRevisionActivity.class, R.id.ownerXm}, {InspectionActivity.class, R.id.today_layout_click},
                {SetMealChooseActivity.class, 0}, {SetWorkSeachActivity.class, 0}, {WorksheetActivity.class, 0}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            // Runs main-looper work posted while the screen was set up, so views added by such
            // work exist before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            String name = ((Class<?>) screen[0]).getSimpleName();
            // 0 marks a screen with no lookup of its own. For those, the fallback only requires
            // android.R.id.content to have at least one child, which shows a layout was set.
            if ((Integer) screen[1] != 0) {
                assertNotNull(name, activity.findViewById((Integer) screen[1]));
            } else {
                assertTrue(name, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
            }
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both fragments go into the same content frame of one host. commitNow attaches each one
        // before the next line, so getView is already set when it is asserted.
        for (Fragment fragment : new Fragment[]{new PartsFragment(), new TypeDropActivity()}) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
        }
    }
}
