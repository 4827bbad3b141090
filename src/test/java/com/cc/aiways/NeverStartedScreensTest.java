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
        Class<?>[] screens = {LoginActivity.class, SetMealChooseActivity.class, SetWorkSeachActivity.class,
                WorksheetActivity.class, SubscribeFragamentActivity.class, SetWorkRevisionActivity.class,
                InspectionActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment fragment : new Fragment[]{new PartsFragment(), new TypeDropActivity()}) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
        }
    }
}
