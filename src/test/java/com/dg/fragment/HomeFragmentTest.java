/*
 * Builds a team with a leader and two members on the test server, posts one clock-in and one day
 * of work for the first member, then opens MainActivity and reads the Home fragment's counters and
 * charts. It then records a day of work for the second member, simulates a pull-down on the
 * refresh layout, and expects the totals to rise from 300 to 500. dayWork sends the same requests
 * the record screens send, pullDown feeds raw touch events, and barAt reads a chart's bar for
 * today's day of month.
 */
package com.dg.fragment;

import static com.dg.activity.JobSteps.post;
import static com.dg.activity.JobSteps.postJson;
import static com.dg.activity.Screens.text;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.activity.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import dgserver.Db;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Home tab's dashboard: today's head counts, clock-ins and day-work money, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void dashboardShowsTodaysTeamAndPullingRefreshesIt() {
        // Clearing preferences before the login leaves MainActivity with only this test's session.
        SPUtils.getInstance().clear();
        Db.User leader = TestServer.login("13800000201", "赵队长");
        Db.Team team = TestServer.team(leader, "混凝土班");
        String teamId = String.valueOf(team.teamId);
        String first = String.valueOf(TestServer.member(team, "13800000202", "工人甲").userId);
        String second = String.valueOf(TestServer.member(team, "13800000203", "工人乙").userId);
        post("api/clock/playRollClock/v1", "teamId", teamId, "userId", first, "clockType", "1");
        dayWork(teamId, first, "300");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Home view is taken from the first fragment the manager holds once setup has run.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The charts are keyed by day of month, so today's bar is looked up with x equal to
        // today's date number.
        int today = LocalDate.now().getDayOfMonth();
        // One await covers every asynchronous part at once (the money, the clock-in count, chart1
        // at 1 and chart2 at 2 for today, and the team name), so the plain asserts that follow
        // read settled values.
        TestServer.await(() -> "300".equals(text(home, R.id.tv_pont_1)) && "1".equals(text(home, R.id.kq_1))
                && barAt(home.findViewById(R.id.chart1), today) == 1 && barAt(home.findViewById(R.id.chart2), today) == 2
                && "混凝土班".equals(text(home, R.id.tv_site_name)));
        assertEquals("1", text(home, R.id.kq_2));
        assertEquals("1", text(home, R.id.tv_online));
        assertEquals("0", text(home, R.id.tv_person_2));
        assertEquals("300", text(home, R.id.tv_gz_1));
        assertEquals("¥0", text(home, R.id.tv_2));
        assertEquals("1", text(home, R.id.tv_pnum_1));
        assertEquals("2", text(home, R.id.tv_person_1));
        assertEquals("300", text(home, R.id.tv_1));

        // The second member's 200 is recorded after the screen has loaded, so only a refresh can
        // show the new total of 500 (300 + 200) and two paid members.
        dayWork(teamId, second, "200");
        pullDown(home.findViewById(R.id.refreshLayout));
        TestServer.await(() -> "500".equals(text(home, R.id.tv_1)) && "500".equals(text(home, R.id.tv_pont_1)));
        assertEquals("500", text(home, R.id.tv_gz_1));
        assertEquals("2", text(home, R.id.tv_pnum_1));
    }

    /** A day wage for the member and one day's work recorded today, as the record screens send them. */
    private void dayWork(String teamId, String userId, String wage) {
        post("api/payWay/addPayWay/v1", "teamId", teamId, "userId", userId, "payWay", "1", "salary", wage);
        // The JSON body is built by hand; confirmDay 1 with a list holding the single user id
        // records one day for that member, dated today.
        postJson("api/pointRecord/addPointRecord/v1", "{\"teamId\":\"" + teamId + "\",\"confirmDay\":\"1\",\"salaryDate\":\""
                + LocalDate.now() + "\",\"list\":[\"" + userId + "\"]}");
    }

    /** A finger pulling the dashboard down from its top and letting go. */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10, drags to 40 and then 330, and lifts at 330, a 320-pixel
        // pull that the test expects to trigger a refresh.
        float[] ys = {10, 40, 330, 330};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Every event shares one down time, is 50 ms after the previous one, sits at x 100,
            // and is recycled once dispatched.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The height of the chart's bar at day x, -1 before the chart has data. */
    private static float barAt(BarChart chart, int x) {
        // Returning -1 while the chart has no data keeps the await polling instead of failing on
        // null data.
        if (chart.getData() == null) {
            return -1;
        }
        BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Entries are matched on x alone; the first match wins, and a day with no bar also
            // gives -1.
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i).getY();
            }
        }
        return -1;
    }
}
