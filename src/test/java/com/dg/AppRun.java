/*
 * Drives one scripted walk through the app under Robolectric and prints the visible text of each
 * stage: the splash screen with its consent dialog, the guide pages, login with an SMS code
 * against the test server, then each main tab. Each step clicks a real view. next() then drains
 * network calls and builds the activity the previous screen started, so each step needs the screen
 * before it to have started its successor.
 */
package com.dg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dg.activity.SplashActivity;

import dgserver.Db;
import dgserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from SplashActivity, walks it as a user would and prints what each screen shows.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        // Clearing the preferences keeps tokens and flags from earlier runs out of this walk.
        SPUtils.getInstance().clear();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // getLatestDialog returns null if the splash showed no dialog, and the next line would
        // then throw NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
        System.out.println("  > tap 同意");
        dialog.findViewById(R.id.tv_2).performClick();

        Activity guide = next(splash);
        ViewPager pager = guide.findViewById(R.id.guide_ViewPager);
        // The looper is idled after each page change so pending pager work runs before the page
        // text is read; a null page view prints as empty text.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            System.out.println("  guide page " + (page + 1) + ": " + texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()));
        }
        System.out.println("  > tap 立即体验");
        // tv_start is looked up inside the pager, so it must be on a page attached after the loop
        // has left the last page selected.
        pager.findViewById(R.id.tv_start).performClick();
        Activity login = next(guide);

        // The stand-in server, with a team leader who has a team of two.
        StandInServer server = TestServer.get();
        // login stores a token, and the next line blanks Authorization, so the app starts logged
        // out and has to go through the SMS login while the user and team already exist on the
        // server.
        Db.User leader = TestServer.login("13800000000", "张班长");
        SPUtils.getInstance().put("Authorization", "");
        Db.Team team = TestServer.team(leader, "木工一班");
        TestServer.member(team, "13800000001", "李木工");
        TestServer.member(team, "13800000002", "王木工");
        System.out.println("  (stand-in server at " + server.base() + ")");

        System.out.println("  > type 13800000000, tap 获取验证码");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        login.findViewById(R.id.tv_get_code).performClick();
        // Waits until the server has recorded a code for the number, then reads the code straight
        // from the server's db.
        TestServer.await(() -> server.db.smsCodes.containsKey("13800000000"));
        String code = server.db.smsCodes.get("13800000000");
        System.out.println("  > type the code " + code + ", tap 登录");
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.tv_login).performClick();
        // await idles the main looper, which lets the login reply's callback run and start the
        // next activity.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity main = next(login);
        // Drains the main screen's start-up requests before any tab is clicked.
        TestServer.settle();
        // tabs and names are parallel arrays: names[i] labels the printout for tabs[i].
        int[] tabs = {R.id.ll_home, R.id.ll_category, R.id.ll_service, R.id.ll_mine};
        String[] names = {"首页", "班组", "服务", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            TestServer.settle();
            System.out.println("  tab " + names[i] + ": " + texts(main.findViewById(R.id.content)));
        }
        TestServer.settle();
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call for the same start gets null
     * and classOf then fails. The activity is built from that intent so its extras arrive.
     */
    private static Activity next(Activity from) {
        TestServer.settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = classOf(intent);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] "
                + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // trim drops the leading space of the first " | " separator, e.g. " | A | B" becomes "| A
        // | B".
        return out.toString().trim();
    }

    /**
     * Depth-first over the view tree. A view that isn't VISIBLE is skipped together with its whole
     * subtree, and a TextView adds its text, or its hint when the text is empty.
     */
    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                out.append(" | ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
