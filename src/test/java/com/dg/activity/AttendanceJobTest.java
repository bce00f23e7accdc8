/*
 * Two Robolectric scenarios on the attendance screens against the test server. The first goes from
 * the service tab to the attendance card, feeds GPS fixes until roll call opens, and clocks one
 * worker in. It then posts eleven more clocks straight to the API and checks the counts on the
 * card, the clock calendar, the day's list and the paged record list. The second checks which
 * screen the face attendance entry opens for an unknown and a known site id, and the fence flag it
 * stores. Before each test, a fresh team of an owner and two members is built and permissions are
 * granted.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.post;
import static com.dg.activity.Screens.cell;
import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.layout;
import static com.dg.activity.Screens.row;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.haibin.calendarview.CalendarView;

import dgserver.Db;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J14: the attendance card, roll call, the team's clock calendar and a worker's clock records. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest {

    private Db.Team team;
    private Db.User li;

    @Before
    public void teamOfTwo() {
        // Clearing first keeps tokens and ids from other tests out; login and team then write this
        // test's token and teamId.
        SPUtils.getInstance().clear();
        Db.User owner = TestServer.login("13900000001", "赵队长");
        team = TestServer.team(owner, "木工班");
        li = TestServer.member(team, "13900000002", "李四");
        TestServer.member(team, "13900000003", "王五");
        // Granted up front so the screens never stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void rollCallClocksAWorkerInAndTheCalendarAndHisRecordsShowIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_service));
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.line_1));
        // The card is built from the intent main started, so it gets the extras main put in.
        ActivityController<AttendanceCardActivity> cardController = Robolectric.buildActivity(AttendanceCardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AttendanceCardActivity card = cardController.get();
        // Waiting for tv_2 to read "2" makes sure the card's data has loaded before the other
        // fields are checked; with two members and no clocks they read 0, 2 and 0.
        TestServer.await(() -> "2".equals(text(card, R.id.tv_2)));
        assertEquals("0", text(card, R.id.tv_5));
        assertEquals("2", text(card, R.id.tv_6));
        assertEquals("0", text(card, R.id.tv_online));

        click(card.findViewById(R.id.line_1));
        // A tap before any location fix gives this toast instead of opening roll call.
        assertEquals("定位中,请确保定位打开后再次点击", toast());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.90923);
        here.setLongitude(116.397428);
        here.setAltitude(44.5);
        here.setSpeed(0.4f);
        here.setAccuracy(5);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        here.setExtras(extras);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Intent[] next = new Intent[1];
        // Each round moves the clock 2 s, injects the fix and taps again, until a tap starts an
        // activity. The intent is kept in a one-element array because the lambda can only capture
        // effectively final locals.
        TestServer.await(() -> {
            // The client passes on a fix only every interval (2 s) of the phone's clock.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            shadowOf(locations).simulateLocation(here);
            click(card.findViewById(R.id.line_1));
            next[0] = shadowOf(card).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(RollCallActivity.class.getName(), next[0].getComponent().getClassName());
        // A prefix check, so any formatting of 39.90923 that keeps its leading digits passes.
        assertTrue(next[0].getStringExtra("lat").startsWith("39.9"));

        RollCallActivity roll = Robolectric.buildActivity(RollCallActivity.class, next[0]).setup().get();
        // Before anyone clocks in, two workers wait for clock-in and none for clock-out.
        TestServer.await(() -> "打上班卡(2人)".equals(text(roll, R.id.tab_1)));
        assertEquals("打下班卡(0人)", text(roll, R.id.tab_2));
        // The first fragment's list is taken as the clock-in list; layout runs before row so the
        // RecyclerView has created its child views.
        RecyclerView clockIn = roll.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        layout(roll.getWindow().getDecorView());
        View liRow = row(clockIn, "李四");
        // Tapping Li's row clocks him in, which moves the tab counts to 1 and 1.
        liRow.performClick();
        // The lists reload a second after the clock is stored.
        TestServer.await(() -> {
            // Each round advances the looper 200 ms, so the delayed reload fires within a few
            // rounds.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return "打上班卡(1人)".equals(text(roll, R.id.tab_1));
        });
        assertEquals("打下班卡(1人)", text(roll, R.id.tab_2));

        // The checks that follow rely on the card refreshing its figures when it is resumed.
        cardController.pause().resume();
        TestServer.await(() -> "1".equals(text(card, R.id.tv_5)));
        assertEquals("1", text(card, R.id.tv_6));
        assertEquals("1", text(card, R.id.tv_online));

        // A long day: eleven more roll calls of his, out and in by turns, twelve in all.
        for (int i = 0; i < 11; i++) {
            // clockType runs "2", "1", "2", … and ends on "2" at i = 10: six of type "2" and five
            // of type "1". With the roll-call clock, that makes 12 records for Li.
            post("api/clock/playRollClock/v1", "teamId", String.valueOf(team.teamId), "userId", String.valueOf(li.userId),
                    "clockType", i % 2 == 0 ? "2" : "1");
        }
        click(card.findViewById(R.id.line_3));
        DaKaHisActivity history = Robolectric.buildActivity(DaKaHisActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        // The day of the month is read from index 8 of Db.today(), and that number picks today's
        // calendar cell.
        int today = Integer.parseInt(Db.today().substring(8));
        CalendarView calendar = history.findViewById(R.id.calendarView);
        // Today's cell must read the day number over 1. The comparison cell is day 1, or day 2
        // when today is the 1st, so it is never today's own cell.
        TestServer.await(() -> (today + "\n1").equals(cell(calendar, today).getText().toString()));
        assertEquals(today == 1 ? "2\n0" : "1\n0", cell(calendar, today == 1 ? 2 : 1).getText().toString());
        cell(calendar, today).performClick();
        TextView present = history.findViewById(R.id.tv_data);
        // Tapping today loads its lists: Li counts as present and the other member, who never
        // clocked, as absent.
        TestServer.await(() -> "到岗(1)".equals(present.getText().toString()));
        assertEquals("缺勤(1)", ((TextView) history.findViewById(R.id.tv_data1)).getText().toString());
        layout(history.getWindow().getDecorView());
        View worker = row(history.findViewById(R.id.recyclerView), "李四");
        // 12 = the roll-call clock plus the 11 posted ones.
        assertEquals("12 次打卡记录", ((TextView) worker.findViewById(R.id.tv_2)).getText().toString());

        click(worker.findViewById(R.id.line_rootview));
        DakaDetailActivity records = Robolectric.buildActivity(DakaDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        TestServer.await(() -> "李四".equals(text(records, R.id.tv_1)));
        assertEquals("累计到岗 1", text(records, R.id.tv_4));
        assertEquals(Db.today(), text(records, R.id.tv_time));
        RecyclerView log = records.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 12 records.
        TestServer.await(() -> log.getAdapter().getItemCount() == 10);

        // Scrolled to the end, the list is pulled up for the next page.
        log.scrollToPosition(9);
        layout(records.getWindow().getDecorView());
        pullUp(records.findViewById(R.id.refreshLayout));
        TestServer.await(() -> log.getAdapter().getItemCount() == 12);
        layout(records.getWindow().getDecorView());
        // After the second page loads, the last visible row must read as a clock-out made by roll
        // call.
        assertEquals("下班打卡(点名打卡)", ((TextView) log.getChildAt(log.getChildCount() - 1).findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void faceAttendanceEntryFollowsTheSitesGeofence() {
        // With the engine flag on and an unknown site id, the entry opens KaiTongFaceActivity.
        // Reading the flag with a default of true makes the assertFalse pass only if false was
        // actually stored.
        SPUtils.getInstance().put("isActiveEngine", true);
        SPUtils.getInstance().put("siteId", "no-such-site");
        AttendanceCardActivity card = Robolectric.buildActivity(AttendanceCardActivity.class).setup().get();
        click(card.findViewById(R.id.line_2));
        TestServer.await(() -> opened(card, KaiTongFaceActivity.class));
        assertFalse(SPUtils.getInstance().getBoolean("isKaiTongWeiLan", true));

        // A known site has its fence switched on: face setup comes next (no faces, no fence kept yet).
        SPUtils.getInstance().put("siteId", "9001");
        click(card.findViewById(R.id.line_2));
        Intent[] next = new Intent[1];
        // Idles the looper each round until the tap has started an activity.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            next[0] = shadowOf(card).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(FaceClockSetActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(String.valueOf(team.teamId), next[0].getStringExtra("teamId"));
        // Defaults of true mean a false result proves the extra was put in as false.
        assertFalse(next[0].getBooleanExtra("isFace", true));
        assertFalse(next[0].getBooleanExtra("isGenFence", true));
        assertTrue(SPUtils.getInstance().getBoolean("isKaiTongWeiLan"));
    }

    /**
     * Consumes the next started intent; it returns false while none has been started, so await
     * keeps polling.
     */
    private static boolean opened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /**
     * A synthetic drag that starts 80% of the way down, makes ten moves of 40 px up at 10 ms steps
     * and lifts 400 px above the start. For a 1000 px tall view, that is from y = 800 to y = 400.
     */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
