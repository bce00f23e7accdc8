/*
 * Drives the login, main and profile screens under Robolectric against TestServer, whose database
 * the tests read directly for SMS codes, users and tokens. Each test starts with cleared shared
 * preferences, so Authorization and teamId read as "" until the app writes them. Checks on
 * anything a server reply causes go through TestServer.await, which repeats the check until it
 * passes. Checks that need no reply, such as input validation toasts and tab switches, only idle
 * the main looper. The first test seeds its user and teams and then clears the preferences again,
 * so the token it checks must come from logging in through the screen.
 */
package com.dg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.fragment.CategoryFragment;
import com.dg.fragment.HomeFragment;
import com.dg.fragment.MineFragment;

import dgserver.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Logging in by phone and SMS code, the main screen's tabs and team drawer, logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The server's database; the screens' requests change it and the tests read it directly.
     */
    private Db db;

    @Before
    public void setUp() {
        // Gives each test a known starting point for stored values; the empty-token check after a
        // refused code depends on this.
        SPUtils.getInstance().clear();
        db = TestServer.get().db;
    }

    @Test
    public void codeLogsInToTheMainScreenWhoseTabsAndDrawerShowTheUsersData() {
        Db.User user = TestServer.login("13800000101", "王建国");
        Db.Team first = TestServer.team(user, "钢筋一班");
        Db.Team second = TestServer.team(user, "木工二班");
        // Seeding happens before the screen starts, so this clear makes the screen begin logged
        // out.
        SPUtils.getInstance().clear();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000101");
        login.findViewById(R.id.tv_get_code).performClick();
        // Sending the code is a request, so the toast only appears after the reply; the code is
        // then read back from db.smsCodes because the server generates it.
        TestServer.await(() -> "验证码已发送".equals(latestToast()));
        String code = db.smsCodes.get("13800000101");
        assertFalse(((TextView) login.findViewById(R.id.tv_get_code)).isEnabled());

        // Picks six digits that always differ from the real code: if the real code is 000000,
        // 111111 is used instead.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(() -> "验证码错误".equals(latestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused code must start no screen and store no token.
        assertEquals("", SPUtils.getInstance().getString("Authorization"));

        type(login, R.id.et_code, code);
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored token must map back to the seeded user in the server's database.
        assertEquals(user, db.userByToken(SPUtils.getInstance().getString("Authorization")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView teams = main.findViewById(R.id.lv_list);
        // Both teams must load into the drawer, and the first team then becomes the stored teamId.
        TestServer.await(() -> teams.getAdapter().getCount() == 2);
        assertEquals(String.valueOf(first.teamId), SPUtils.getInstance().getString("teamId"));
        TextView siteName = main.findViewById(R.id.tv_site_name);
        TestServer.await(() -> "钢筋一班".equals(siteName.getText().toString()));
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.ll_category).performClick();
        // Switching tabs needs no request; idling the looper runs the fragment transactions so the
        // newly shown tab can be checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof CategoryFragment);
        main.findViewById(R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        Fragment mine = shown(main);
        assertTrue(mine instanceof MineFragment);
        TextView name = mine.getView().findViewById(R.id.tv_1);
        TestServer.await(() -> "王建国".equals(name.getText().toString()));
        assertEquals("电话: 13800000101", ((TextView) mine.getView().findViewById(R.id.tv_2)).getText().toString());
        main.findViewById(R.id.ll_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);

        // Tapping the second row (position 1) stores its teamId at once, but the site name only
        // changes after a reply.
        teams.performItemClick(teams.getAdapter().getView(1, null, teams), 1, 1);
        assertEquals(String.valueOf(second.teamId), SPUtils.getInstance().getString("teamId"));
        TestServer.await(() -> "木工二班".equals(siteName.getText().toString()));
    }

    @Test
    public void badInputIsRefusedWithoutARequestAndAnUnknownPhoneGoesOnToRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入手机号", latestToast());
        type(login, R.id.et_phone, "1380000");
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", latestToast());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.et_phone, "13800000102");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", latestToast());
        assertFalse(db.smsCodes.containsKey("13800000102"));
        assertNull(db.userByPhone("13800000102"));

        login.findViewById(R.id.tv_get_code).performClick();
        // An unknown phone can still log in with a code; it is routed to the ID card screen with
        // its phone as an extra, and the server's user is not yet marked registered.
        TestServer.await(() -> db.smsCodes.containsKey("13800000102"));
        type(login, R.id.et_code, db.smsCodes.get("13800000102"));
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000102", next.getStringExtra("userPhone"));
        assertFalse(db.userByPhone("13800000102").isRegister);
    }

    @Test
    public void logoutFromTheProfileReturnsToLoginWithTheTokenGone() {
        Db.User user = TestServer.login("13800000103", "李四");
        TestServer.team(user, "瓦工班");
        // No intent is given, so the main screen starts from the stored login alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        shown(main).getView().findViewById(R.id.line_persion).performClick();
        Intent profileIntent = shadowOf(main).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(PersoinInfoChangeActivity.class, profileIntent).setup().get();

        // Logging out clears the token and the teamId, finishes both open screens and starts the
        // login screen.
        profile.findViewById(R.id.tv_exit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
        assertEquals("", SPUtils.getInstance().getString("teamId"));
        assertTrue(main.isFinishing());
        assertTrue(profile.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets the text directly rather than sending key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ToastUtils shows its own view: the text is read from it. */
    private static String latestToast() {
        // Idling first shows any toast still queued on the main looper; null means no toast has
        // been shown.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The tab fragment now showing. */
    private static Fragment shown(FragmentActivity activity) {
        // Returns the first fragment that is added and not hidden, which is the tab on screen when
        // tabs are switched by hiding; null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
