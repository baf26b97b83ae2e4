package com.selvevan.photorepair.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.hawk.Hawk;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.ServerEnvironment;

/** The launch: consent dialog, environment switch, splash ad stand-in, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static Intent nextStarted(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeLeadsToMainScreenWithThreeTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(Hawk.get("app_user_private_protocol", false));

        Intent next = nextStarted(start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.mTabLayout.getTabCount());
        ViewGroup tabs = (ViewGroup) main.mTabLayout.getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(2, main.mViewPager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void disagreeFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(start.isFinishing());
        assertNull(nextStarted(start));
    }

    @Test
    public void consentedStartGoesOnWhenNoAdIsFilled() {
        Hawk.put("app_user_private_protocol", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void environmentSwitchWhenShown() {
        ApiEndpoints.SHOW_SERVER_SWITCHER = true;
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(View.VISIBLE, start.mLyServer.getVisibility());
            start.mTvServer2.performClick();
            assertEquals(ServerEnvironment.DEV, ServerEnvironment.current);
            assertEquals("已切换，请重启app", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiEndpoints.SHOW_SERVER_SWITCHER = false;
            ServerEnvironment.setEnvironment(ServerEnvironment.RELEASE);
        }
    }
}
