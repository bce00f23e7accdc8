/*
 * Tests the splash flow from cleared prefs. On first launch, a privacy dialog appears; agreeing
 * sets "first", finishes the splash and starts the guide, whose last page leads to login. The
 * dialog's policy links open their pages, and disagreeing finishes the splash without starting
 * anything. With "first" already set and a launch count saved, no dialog appears and login starts
 * only after a two-second delay.
 */
package com.dg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start job: privacy consent, the one-time guide, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void clearPrefs() {
        // SPUtils keeps its instance across tests.
        SPUtils.getInstance().clear();
    }

    @Test
    public void firstLaunchAgreeLeadsThroughGuideToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", dialog);
        assertTrue(dialog.isShowing());

        // tv_2 is the agree button; the flag is written and the guide started synchronously within
        // the click.
        dialog.findViewById(R.id.tv_2).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("first"));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, next).setup();
        ViewPager pager = guide.get().findViewById(R.id.guide_ViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to index 3, the last of the 4 pages, without animation; idling the looper
        // lets the pager build that page so its start button can be found.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        pager.findViewById(R.id.tv_start).performClick();
        Intent login = shadowOf(guide.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login screen opens showing the code button's initial label.
        assertEquals("获取验证码", ((TextView) loginActivity.findViewById(R.id.tv_get_code)).getText().toString());
    }

    @Test
    public void policyLinksOpenTheirPagesAndDisagreeExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link starts its page while the dialog stays up; each getNextStartedActivity call
        // takes the next started intent, so the second assertion sees the second page.
        dialog.findViewById(R.id.tv_zc).performClick();
        assertEquals(YSZCActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.tv_uhxy).performClick();
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // tv_1 is the disagree button.
        dialog.findViewById(R.id.tv_1).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // An unset boolean reads false, so consent was never recorded.
        assertTrue(!SPUtils.getInstance().getBoolean("first"));
    }

    @Test
    public void laterLaunchGoesToLoginAfterTheDelayWithoutDialog() {
        SPUtils.getInstance().put("first", true);
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A separate "count" prefs file is written synchronously with commit(), so the splash
        // reads it during setup; with "first" set, this puts the splash on the later-launch path.
        app.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Right after setup nothing has started, so login is reached only through a delayed post
        // on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper by two seconds runs that delayed post, which starts login and
        // finishes the splash.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
