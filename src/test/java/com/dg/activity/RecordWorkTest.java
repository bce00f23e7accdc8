/*
 * Records a team's work through PointSalaryActivity's three tabs (day work, piece work and month
 * salary) and checks both what the screens show and what the server stores. @Before seeds a
 * leader, a team of three members and a day rate of 300 for each member, posted directly to the
 * server. Server-side results are read back with JobSteps.post on the record list endpoints. The
 * number pad is driven by key labels through JobSteps.press, and list views are found in
 * breadth-first order by JobSteps.all, so index 0 is the unrecorded list and index 1 the recorded
 * one.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.all;
import static com.dg.activity.JobSteps.fragment;
import static com.dg.activity.JobSteps.keyboard;
import static com.dg.activity.JobSteps.post;
import static com.dg.activity.JobSteps.press;
import static com.dg.activity.Screens.cell;
import static com.dg.activity.Screens.row;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.fragment.BaoWorkFragment;
import com.dg.fragment.MonthFragment;
import com.dg.fragment.PonintFragment;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import dgserver.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Recording work: day work, piece work and month work, from the service grid's 记工 entry. */
@RunWith(RobolectricTestRunner.class)
public class RecordWorkTest {

    /**
     * The team and its three members, kept for later posts and row lookups.
     */
    private Db.Team team;
    private Db.User zhang;
    private Db.User li;
    private Db.User wang;

    @Before
    public void setUp() {
        // Clears stored values first, so only this test's token and team are used.
        SPUtils.getInstance().clear();
        Db.User leader = TestServer.login("13900000001", "班组长");
        team = TestServer.team(leader, "木工班");
        zhang = TestServer.member(team, "13900000011", "张三");
        li = TestServer.member(team, "13900000012", "李四");
        wang = TestServer.member(team, "13900000013", "王五");
        for (Db.User u : new Db.User[]{zhang, li, wang}) {
            // Gives each member pay way 1 at 300 a day; the day-work totals below are computed
            // from this rate, and post fails the test unless the server replies with success.
            post("api/payWay/addPayWay/v1", "teamId", team.teamId, "userId", u.userId, "payWay", 1, "salary", 300, "status", 1);
        }
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void dayWorkForTwoOfThreeWorkers() {
        // Built with a plain setup, so the list may still have no adapter when checked; the wait
        // allows for a null adapter.
        PointSalaryActivity activity = Robolectric.buildActivity(PointSalaryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        TextView tab1 = activity.findViewById(R.id.tab_1);
        assertEquals("未记工(3人)", tab1.getText().toString());

        activity.findViewById(R.id.tv_jyib).performClick();
        // Recording with nobody selected is refused locally with a toast.
        assertEquals("未选择", toast());

        // Tapping each row's root toggles that worker's selection, and the button label counts the
        // selected workers.
        row(list, "张三").findViewById(R.id.line_rootview).performClick();
        row(list, "李四").findViewById(R.id.line_rootview).performClick();
        assertEquals("记一笔(2)人", ((TextView) activity.findViewById(R.id.tv_jyib)).getText().toString());
        activity.findViewById(R.id.tv_jyib).performClick();
        KeyboardView pad = keyboard(activity);
        press(pad, "1");
        press(pad, ".");
        // The keys type 1.5 days, so the total is 1.5 × 300 × 2 workers = 900.0.
        press(pad, "5");
        assertEquals("900.0元", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
        press(pad, "确定");
        // After the reply, one worker stays unrecorded and two move to the recorded tab.
        TestServer.await(() -> "未记工(1人)".equals(tab1.getText().toString()));
        assertEquals("已记工(2人)", ((TextView) activity.findViewById(R.id.tab_2)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        row(list, "王五");
        // The second list view under the day-work fragment holds the recorded rows, which show
        // days with a "d" suffix.
        ListView done = all(fragment(activity, PonintFragment.class).getView(), ListView.class).get(1);
        assertEquals("1.5d", ((TextView) row(done, "李四").findViewById(R.id.checkbox_operate_data)).getText().toString());

        // The server holds two records for today, each for 1.5 days.
        JsonObject data = post("api/pointRecord/getPointRecordList/v1", "teamId", team.teamId, "queryDate", Db.today(), "keyWord", "")
                .getAsJsonObject("data");
        assertEquals(2, data.getAsJsonArray("okRecordList").size());
        assertEquals("1.5", data.getAsJsonArray("okRecordList").get(0).getAsJsonObject().get("confirmDay").getAsString());
    }

    @Test
    public void selectAllOfMoreThanAHundredRecordsOnlyAHundred() {
        // Adds 98 members with phones 13800000000 to 13800000097, for 101 in total.
        for (int i = 0; i < 98; i++) {
            Db.User u = TestServer.member(team, String.format("1380000%04d", i), "工人" + i);
            post("api/payWay/addPayWay/v1", "teamId", team.teamId, "userId", u.userId, "payWay", 1, "salary", 300, "status", 1);
        }
        PointSalaryActivity activity = Robolectric.buildActivity(PointSalaryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 101);
        activity.findViewById(R.id.ll_check).performClick();
        // Select-all shows a notice that only 100 were chosen; it is closed with back, not with
        // its button.
        ShadowDialog.getLatestDialog().onBackPressed(); // "已为你选中100人" closed with back, not 知道了
        activity.findViewById(R.id.tv_jyib).performClick();
        // Confirms the dialog that recording opens, before the number pad appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        KeyboardView pad = keyboard(activity);
        press(pad, "1");
        press(pad, "确定");
        TestServer.settle();
        // One day is recorded and the server holds exactly 100 records, not 101.
        assertEquals(100, post("api/pointRecord/getPointRecordList/v1", "teamId", team.teamId, "queryDate", Db.today(), "keyWord", "")
                .getAsJsonObject("data").getAsJsonArray("okRecordList").size());
    }

    @Test
    public void pieceWorkWithTheNumberPadThenTheWorkersMonth() {
        // Gives zhang a piece-work project paid 12.5 per unit.
        post("api/payWay/addBagProject/v1", "teamId", team.teamId, "userId", zhang.userId, "bagName", "一号楼砌墙",
                "bagSalary", "12.5", "proId", "1", "proName", "砌砖", "unitName", "平方米", "status", "1");
        PointSalaryActivity activity = Robolectric.buildActivity(PointSalaryActivity.class).setup().get();
        // The second tab holds piece work; idling runs the fragment switch.
        activity.findViewById(R.id.tab_2_layout).performClick();
        ShadowLooper.idleMainLooper();
        View bao = fragment(activity, BaoWorkFragment.class).getView();
        ListView list = bao.findViewById(R.id.listView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("未记工(1人)", ((TextView) bao.findViewById(R.id.tab_1)).getText().toString());

        View row = row(list, "张三");
        assertEquals("一号楼砌墙,已完成0平方米", ((TextView) row.findViewById(R.id.tv_2)).getText().toString());
        list.performItemClick(row, 0, 0);
        press(keyboard(activity), "确定");
        // Confirming with no quantity is refused, and the server stores nothing.
        assertEquals("请输入今日完成量", toast());
        assertEquals(0, post("api/bagRecord/getBagRecordList/v1", "teamId", team.teamId, "queryDate", Db.today(), "keyWord", "")
                .getAsJsonObject("data").getAsJsonArray("okRecordList").size());

        list.performItemClick(row, 0, 0);
        // Reopening the row shows the running total so far, still 0 units.
        assertEquals("累计完成:  0平方米", ((TextView) bao.findViewById(R.id.ll_price_select).findViewById(R.id.tv_2)).getText().toString());
        KeyboardView pad = keyboard(activity);
        press(pad, "8");
        press(pad, "确定");
        TextView tab2 = bao.findViewById(R.id.tab_2);
        // Entering 8 units moves the worker to the recorded tab once the reply arrives.
        TestServer.await(() -> "已记工(1人)".equals(tab2.getText().toString()));
        assertEquals("未记工(0人)", ((TextView) bao.findViewById(R.id.tab_1)).getText().toString());
        ListView done = all(bao, ListView.class).get(1);
        assertEquals("一号楼砌墙,已完成8平方米", ((TextView) row(done, "张三").findViewById(R.id.tv_2)).getText().toString());

        bao.findViewById(R.id.tv_history).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        BaoHistoryActivity history = Robolectric.buildActivity(BaoHistoryActivity.class, next).setup().get();
        TextView total = history.findViewById(R.id.tv_2);
        TestServer.await(() -> total.getText().toString().startsWith("累计总价"));
        // The history total is 8 units × 12.5 = 100.
        assertEquals("累计总价: 100元 累计完成: 8平方米", total.getText().toString());
        int today = java.time.LocalDate.now().getDayOfMonth();
        // Today's calendar cell shows the day of the month and, on the next line, the quantity
        // recorded.
        assertEquals(today + "\n8", cell(history.findViewById(R.id.calendarView), today).getText().toString());
        ((CalendarView) history.findViewById(R.id.calendarView)).scrollToNext();
        TestServer.settle();
        // The next month has no records, so after the requests settle the total text is empty.
        assertEquals("", total.getText().toString());
    }

    @Test
    public void monthSalaryWithADeductionShowsInTheMonthList() {
        // Adds a monthly pay way of 6000 for wang.
        post("api/payWay/addPayWay/v1", "teamId", team.teamId, "userId", wang.userId, "payWay", 3, "salary", 6000, "status", 1);
        // The controller is kept so the screen can be stopped while the detail screen is open and
        // restarted when it closes.
        ActivityController<PointSalaryActivity> controller = Robolectric.buildActivity(PointSalaryActivity.class).setup();
        PointSalaryActivity activity = controller.get();
        activity.findViewById(R.id.tab_3_layout).performClick();
        ShadowLooper.idleMainLooper();
        View month = fragment(activity, MonthFragment.class).getView();
        ListView todo = all(month, ListView.class).get(0);
        TestServer.await(() -> todo.getAdapter() != null && todo.getAdapter().getCount() == 3);
        View row = row(todo, "王五");
        // Tapping a row opens the detail screen through an intent, which is built next.
        todo.performItemClick(row, todo.getPositionForView(row), 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Pauses and stops the list screen, as happens when the detail screen covers it.
        controller.pause().stop();

        MonthDetailActivity detail = Robolectric.buildActivity(MonthDetailActivity.class, open).setup().get();
        TextView salary = detail.findViewById(R.id.tv_1);
        TestServer.await(() -> "6000.0".equals(salary.getText().toString()));
        EditText deduct = detail.findViewById(R.id.tv_3);
        deduct.setText("");
        deduct.append(".");
        deduct.append("5");
        // Appending "." and then "5" deducts 0.5, giving 6000 − 0.5 = 5999.5; clearing the field
        // first drops the loaded value.
        assertEquals("5999.5", ((TextView) detail.findViewById(R.id.tv_4)).getText().toString());
        deduct.setText("");
        deduct.append("200");
        // A deduction of 200 gives 5800.0.
        assertEquals("5800.0", ((TextView) detail.findViewById(R.id.tv_4)).getText().toString());
        detail.findViewById(R.id.tv_save).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("保存成功", toast());

        // Restarting and resuming the list screen reloads the month lists with the saved record.
        controller.restart().resume();
        TextView recorded = month.findViewById(R.id.tab_2);
        TestServer.await(() -> "已记工(1人)".equals(recorded.getText().toString()));
        assertEquals("未记工(2人)", ((TextView) month.findViewById(R.id.tab_1)).getText().toString());
        ListView done = all(month, ListView.class).get(1);
        View saved = row(done, "王五");
        done.performItemClick(saved, done.getPositionForView(saved), 0);
        MonthDetailActivity again = Robolectric.buildActivity(MonthDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView total = again.findViewById(R.id.tv_4);
        // The saved record reopens showing 5800 and 200 without decimals, unlike the 5800.0 that
        // was shown while editing.
        TestServer.await(() -> "5800".equals(total.getText().toString()));
        assertEquals("200", ((TextView) again.findViewById(R.id.tv_3)).getText().toString());
    }
}
