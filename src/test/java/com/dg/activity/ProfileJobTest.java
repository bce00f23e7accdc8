/*
 * Walks a logged-in team leader through the "mine" tab: viewing the profile, changing the phone
 * with an SMS code, logging out and back in with the new phone, and the about, feedback and
 * settings screens. Screens are opened with JobSteps.open, which holds the server database's lock
 * during setup so the first frame is laid out before any reply is handled. Each test starts logged
 * in with a team from @Before, and TestServer.settle runs after it. The two static click imports
 * are told apart by their parameters: an Activity and an id, or a View.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.click;
import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static com.dg.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.fragment.MineFragment;

import dgserver.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J24 my profile: change the phone with an SMS code, log in with the new phone; settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * The seeded user object; the server updates it in place, so the tests check its fields and
     * its identity directly.
     */
    private Db.User me;

    @Before
    public void loggedIn() {
        SPUtils.getInstance().clear();
        me = TestServer.login("13900000041", "孙班长");
        TestServer.team(me, "资料班组");
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void changeThePhoneAndLogInWithIt() {
        ActivityController<MainActivity> main = JobSteps.open(MainActivity.class, null);
        // Switching to the tab loads the profile by request, so its phone text is awaited.
        click(main.get(), R.id.ll_mine);
        TestServer.await(() -> "电话: 13900000041".equals(mine(main, R.id.tv_2)));
        assertEquals("孙班长", mine(main, R.id.tv_1));
        click(main.get(), R.id.line_persion);
        PersoinInfoChangeActivity info = JobSteps.open(PersoinInfoChangeActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).get();
        // The phone is read inside the line_2 row, the row that is clicked next to change it.
        TestServer.await(() -> "13900000041".equals(text(info.findViewById(R.id.line_2), R.id.tv_4)));
        assertEquals(me.userIdCard, text(info, R.id.tv_2));

        click(info, R.id.line_2);
        ChangePhoneActivity change = JobSteps.open(ChangePhoneActivity.class, shadowOf(info).getNextStartedActivity()).get();
        Db db = TestServer.get().db;
        type(change, R.id.et_user_name, "13900000041");
        click(change, R.id.tv_code);
        TestServer.await(() -> db.smsCodes.containsKey("13900000041"));
        type(change, R.id.et_code, db.smsCodes.get("13900000041"));
        click(change, R.id.tv_ok);
        // A code for the current phone is accepted by the screen but refused by the server, and
        // the screen stays open.
        TestServer.await(() -> "新手机号不能与原手机号相同".equals(toast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_user_name, "13900000042");
        type(change, R.id.et_code, "");
        click(change, R.id.tv_ok);
        // An empty code is refused on the spot, before any request is sent.
        assertEquals("请输入验证码", toast());
        click(change, R.id.tv_code);
        TestServer.await(() -> db.smsCodes.containsKey("13900000042"));
        // The countdown label shows 60 seconds right after the code is sent.
        assertEquals("60秒", text(change, R.id.tv_code));
        type(change, R.id.et_code, db.smsCodes.get("13900000042"));
        click(change, R.id.tv_ok);
        TestServer.await(change::isFinishing);
        assertEquals("修改成功", toast());
        // The server changed the phone on the same user object the test holds.
        assertEquals("13900000042", me.userPhone);
        TestServer.await(() -> "电话: 13900000042".equals(mine(main, R.id.tv_2)));
        // Calls onResume directly, as returning to the profile screen would, so it loads the new
        // phone.
        info.onResume();
        TestServer.await(() -> "13900000042".equals(text(info, R.id.tv_4)));

        click(info, R.id.tv_exit);
        ShadowLooper.idleMainLooper();
        assertTrue(info.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        // The login screen is opened from the intent that logout started.
        LoginActivity login = JobSteps.open(LoginActivity.class, shadowOf(info).getNextStartedActivity()).get();
        type(login, R.id.et_phone, "13900000042");
        click(login, R.id.tv_get_code);
        TestServer.await(() -> db.smsCodes.containsKey("13900000042"));
        type(login, R.id.et_code, db.smsCodes.get("13900000042"));
        click(login, R.id.tv_login);
        TestServer.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The new phone logs in as the same user, and the old phone no longer finds anyone.
        assertSame(me, db.userByToken(SPUtils.getInstance().getString("Authorization")));
        assertNull(db.userByPhone("13900000041"));
    }

    /** A text on the "mine" tab. */
    private static String mine(ActivityController<MainActivity> main, int id) {
        // Returns "" while the tab has no MineFragment yet, so a waiting check keeps polling
        // instead of failing.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void settingsShowAboutAndLogOut() {
        ActivityController<MainActivity> main = JobSteps.open(MainActivity.class, null);
        click(main.get(), R.id.ll_mine);
        // line_set opens the about screen, whose version text must include the app's version name.
        click(main.get(), R.id.line_set);
        Intent about = shadowOf(main.get()).getNextStartedActivity();
        AbouttActivity a = JobSteps.open(AbouttActivity.class, about).get();
        assertEquals("关于我们", text(a, R.id.title));
        assertTrue(text(a, R.id.tv_verson_name).contains(AppUtils.getAppVersionName()));

        // The feedback row opens a web view whose last loaded address must be under the server's
        // external base.
        click(main.get(), R.id.line_yj);
        FeedbackActivity feedback = JobSteps.open(FeedbackActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        assertEquals("意见反馈", text(feedback, R.id.title));
        assertEquals(TestServer.get().external() + "support.qq.com/products/YOUR_PRODUCT_ID",
                shadowOf((WebView) feedback.findViewById(R.id.webview)).getLastLoadedUrl());

        // Nothing opens the settings screen; it logs out from every screen at once.
        MeSetActivity set = JobSteps.open(MeSetActivity.class, null).get();
        assertEquals("设置", text(set, R.id.title));
        // Logging out from settings clears both stored values and finishes the settings, main and
        // about screens, then starts login.
        click(set, R.id.tv_exit);
        ShadowLooper.idleMainLooper();
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("teamId"));
        assertTrue(set.isFinishing());
        assertTrue(main.get().isFinishing());
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
