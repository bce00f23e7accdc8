/*
 * Robolectric tests for the team roster, a member's profile and the wage calendars, run against
 * the in-process TestServer. teamOfTwo clears the preferences and seeds a team with two members.
 * The tests either drive screens and then read the server's Db, or post API calls through JobSteps
 * to create records before opening a screen. A started activity is not launched by the framework
 * here: each test takes the intent from shadowOf(...).getNextStartedActivity(), builds the next
 * activity from it, and calls layout so list rows exist as children. swipeOnBeforeTheReply holds
 * the Db's lock to control when server replies arrive.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.post;
import static com.dg.activity.JobSteps.postJson;
import static com.dg.activity.Screens.cell;
import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.layout;
import static com.dg.activity.Screens.pick;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.haibin.calendarview.CalendarView;
import com.kyleduo.switchbutton.SwitchButton;

import dgserver.Db;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J10: the team roster (Category tab), a call, and one member's profile. */
@RunWith(RobolectricTestRunner.class)
public class TeamRosterJobTest {

    /**
     * The seeded team and its two members, rebuilt before every test by teamOfTwo; the owner is
     * reached later through team.ownerUserId.
     */
    private Db.Team team;
    private Db.User li;
    private Db.User wang;

    @Before
    public void teamOfTwo() {
        SPUtils.getInstance().clear();
        // Logging in as the owner before creating the team makes the screens run as that owner.
        Db.User owner = TestServer.login("13800000001", "张队长");
        team = TestServer.team(owner, "钢筋班");
        li = TestServer.member(team, "13800000002", "李四");
        wang = TestServer.member(team, "13800000003", "王五");
    }

    @Test
    public void rosterListsMembersAndACallShowsAmongRecentContacts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_category));
        // Idling the main looper lets the tab switch run before the test waits for the group list.
        ShadowLooper.idleMainLooper();
        ListView groups = main.findViewById(R.id.listView);
        // Four group rows are expected: row 0 holds the recent-contacts entry, row 1 the "L"
        // letter group and row 3 the member count.
        TestServer.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4);
        // Without a layout pass, getChildAt would return no rows.
        layout(main.getWindow().getDecorView());
        // Row 3 is built through getView, so this check does not depend on which rows are laid
        // out.
        assertEquals("2位成员", ((TextView) groups.getAdapter().getView(3, null, groups).findViewById(R.id.tv_1)).getText().toString());

        // Each letter group holds its own nested ListView of members.
        ListView liRow = (ListView) groups.getChildAt(1).findViewById(R.id.lv_list);
        assertEquals("L", ((TextView) groups.getChildAt(1).findViewById(R.id.name)).getText().toString());
        View row = liRow.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        click(row.findViewById(R.id.line_call));
        // Tapping a member's call entry starts a dial intent for that member's number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // The member who was just called shows up as the only recent contact, with the same
        // number.
        groups.getChildAt(0).findViewById(R.id.line_recentcontact).performClick();
        Intent recent = shadowOf(main).getNextStartedActivity();
        RecentContactActivity contacts = Robolectric.buildActivity(RecentContactActivity.class, recent).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        layout(contacts.getWindow().getDecorView());
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_1)).getText().toString());
        assertEquals("13800000002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_3)).getText().toString());

        // A plain item click on the member opens the profile, and the userId travels as a string
        // extra.
        liRow.performItemClick(row, 0, 0);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(li.userId), profile.getStringExtra("userId"));
    }

    @Test
    public void aDrawerSwitchListsTheOtherTeamsMembers() {
        // The second team belongs to the same owner, who is found in the Db through
        // team.ownerUserId; it has one member.
        Db.Team other = TestServer.team(TestServer.get().db.users.get(team.ownerUserId), "木工班");
        TestServer.member(other, "13800000004", "赵六");
        // The stored teamId makes the main screen open on the first team.
        SPUtils.getInstance().put("teamId", String.valueOf(team.teamId));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.lv_list);
        click(main.findViewById(R.id.ll_category));
        ListView groups = main.findViewById(R.id.listView);
        // Both the drawer and the roster must have loaded before the switch, or the count change
        // below would prove nothing.
        TestServer.await(() -> drawer.getAdapter().getCount() > 1 && groups.getAdapter() != null && groups.getAdapter().getCount() == 4);
        int last = drawer.getAdapter().getCount() - 1;
        // Clicking the last drawer row switches to the other team; its roster shrinks from four
        // group rows to three.
        drawer.performItemClick(null, last, last);
        TestServer.await(() -> groups.getAdapter().getCount() == 3);
        layout(main.getWindow().getDecorView());
        ListView row = groups.getChildAt(1).findViewById(R.id.lv_list);
        assertEquals("赵六", ((TextView) row.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void profileChangesWorkTypePayWayAndPayCard() {
        // The profile's controller is kept so pause/resume at the end can reload it after the
        // three changes.
        ActivityController<PersonInfoActivity> profile = Robolectric.buildActivity(PersonInfoActivity.class, profileIntent(li)).setup();
        PersonInfoActivity info = profile.get();
        TestServer.await(() -> "李四".equals(text(info, R.id.tv_name)));
        // Before any change, the profile shows the default work type, an empty pay way and no
        // bound card.
        assertEquals("普工", text(info, R.id.tv_workType));
        assertEquals("", text(info, R.id.tv_workway));
        assertEquals("未绑定", text(info, R.id.tv_bankCard));

        click(info.findViewById(R.id.line_1));
        PersoinWorkTYpeActivity types = Robolectric.buildActivity(PersoinWorkTYpeActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ListView list = types.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getCount() > 2);
        layout(types.getWindow().getDecorView());
        // indexOf only searches laid-out children, which is why layout runs first.
        int steel = indexOf(list, "钢筋工");
        list.performItemClick(list.getChildAt(steel), steel, 0);
        TestServer.await(types::isFinishing);
        // The choice is saved on the member record that Db.member finds by team id and user id.
        assertEquals("钢筋工", TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(li.userId)).workTypeName);

        click(info.findViewById(R.id.line_2));
        ActivityController<RecordWorkTypeActivityNew> ways = Robolectric.buildActivity(RecordWorkTypeActivityNew.class,
                shadowOf(info).getNextStartedActivity()).setup();
        // The point-pay switch starts off because the member has no pay way yet.
        TestServer.await(() -> text(ways.get(), R.id.tv_point_unit).length() > 0);
        assertFalse(((SwitchButton) ways.get().findViewById(R.id.item_sb_1)).isChecked());
        click(ways.get().findViewById(R.id.line_point_set));
        SetPointWorkActivity price = Robolectric.buildActivity(SetPointWorkActivity.class,
                shadowOf(ways.get()).getNextStartedActivity()).setup().get();
        click(price.findViewById(R.id.line_1));
        // Saving without an amount is refused with a toast.
        assertEquals("请设置金额", toast());
        ((EditText) price.findViewById(R.id.et_input)).setText("350");
        click(price.findViewById(R.id.line_1));
        TestServer.await(price::isFinishing);
        // Pausing and resuming the pay-way screen reloads it; the point pay is now on and its unit
        // label starts with the new amount.
        ways.pause().resume();
        TestServer.await(() -> ((SwitchButton) ways.get().findViewById(R.id.item_sb_1)).isChecked());
        assertTrue(text(ways.get(), R.id.tv_point_unit).startsWith("350"));
        click(ways.get().findViewById(R.id.finsh));
        assertTrue(ways.get().isFinishing());

        // line_back on the profile opens the bank card selection.
        click(info.findViewById(R.id.line_back));
        ActivityController<SelectBankCardActivity> cards = Robolectric.buildActivity(SelectBankCardActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        RecyclerView cardList = cards.get().findViewById(R.id.recyclerView);
        // With no cards, the single item is the footer row.
        TestServer.await(() -> cardList.getAdapter().getItemCount() == 1);
        layout(cards.get().getWindow().getDecorView());
        // The list's footer row (inside the adapter's footer container) adds a card.
        ((ViewGroup) cardList.getChildAt(0)).getChildAt(0).performClick();
        AddBankNewActivity add = Robolectric.buildActivity(AddBankNewActivity.class,
                shadowOf(cards.get()).getNextStartedActivity()).setup().get();
        // The add screen is prefilled with the member's name.
        assertEquals("李四", text(add, R.id.tv_name));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入开户银行", toast());
        click(add.findViewById(R.id.tv_bank));
        // Screens.pick chooses the row with this text from the bank list.
        pick(R.id.rv_bank_list, "中国建设银行");
        assertEquals("中国建设银行", text(add, R.id.tv_bank));
        ((EditText) add.findViewById(R.id.ce_card)).setText("6217 0000 1234 5678 901");
        click(add.findViewById(R.id.tv_save));
        TestServer.await(add::isFinishing);
        cards.pause().resume();
        // Two items now: the new card first, then the footer.
        TestServer.await(() -> cardList.getAdapter().getItemCount() == 2);
        layout(cards.get().getWindow().getDecorView());
        // The card number is shown with its spaces removed.
        assertEquals("6217000012345678901", ((TextView) cardList.getChildAt(0).findViewById(R.id.tv_2)).getText().toString());
        assertEquals(View.VISIBLE, cardList.getChildAt(0).findViewById(R.id.iv_isgkz).getVisibility());

        // Resuming the profile reloads it, showing all three changes.
        profile.pause().resume();
        TestServer.await(() -> "钢筋工".equals(text(info, R.id.tv_workType)));
        TestServer.await(() -> "点工".equals(text(info, R.id.tv_workway)));
        assertEquals("已绑定", text(info, R.id.tv_bankCard));
    }

    @Test
    public void attendanceAndWageCalendarsMarkTheDaysWithRecords() throws Exception {
        String teamId = String.valueOf(team.teamId);
        String userId = String.valueOf(li.userId);
        // todaysWork adds a day of point work at 300, a clock-in and 20 units of bag work at 50,
        // all for today.
        String bagId = todaysWork(teamId, userId);
        post("api/payWay/addPayWay/v1", "teamId", teamId, "userId", userId, "payWay", "3", "salary", "6000", "status", "1");
        // The month record uses the first seven characters of today, year and month; today's day
        // of month comes from character 8 on, so for example a date ending in "-05" gives 5.
        post("api/monthRecord/addMonthRecord/v1", "teamId", teamId, "userId", userId, "salaryDate", Db.today().substring(0, 7));
        int today = Integer.parseInt(Db.today().substring(8));

        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, profileIntent(li)).setup().get();
        // All three pay ways are shown, joined by semicolons in this order.
        TestServer.await(() -> "点工;包工;月薪".equals(text(info, R.id.tv_workway)));

        click(info.findViewById(R.id.line_lookattendance));
        LookAttendActivity attend = Robolectric.buildActivity(LookAttendActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // The single point record counts as one day on site and one work day.
        TestServer.await(() -> text(attend, R.id.tv_2).equals("累计到岗: 1天  累计工日: 1"));
        // A marked calendar cell shows the day number, a newline, then the day's count.
        assertEquals(today + "\n1", cell(attend.findViewById(R.id.calendarView), today).getText().toString());
        RecyclerView clocks = attend.findViewById(R.id.recyclerView);
        TestServer.await(() -> clocks.getAdapter().getItemCount() == 2);

        pickPayWay(info, "点工");
        PointCalendarDetailActivity wages = Robolectric.buildActivity(PointCalendarDetailActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // The total of ¥300 is one day at 300.
        TestServer.await(() -> text(wages, R.id.tv_2).equals("累计金额: ¥300   累计工天: 1d"));
        CalendarView calendar = wages.findViewById(R.id.calendarView);
        assertEquals(today + "\n1d", cell(calendar, today).getText().toString());
        // Clicks day 1, or day 2 when today is the 1st, so the clicked cell never holds the
        // record, and an empty day shows a toast.
        cell(calendar, today == 1 ? 2 : 1).performClick();
        assertEquals("暂无数据!", toast());
        cell(calendar, today).performClick();
        // Clicking today's cell opens that day's detail, which shows today's date and 300.
        PointDetaillookActivity detail = Robolectric.buildActivity(PointDetaillookActivity.class,
                shadowOf(wages).getNextStartedActivity()).setup().get();
        TestServer.await(() -> "300".equals(text(detail, R.id.tv_totla_money)));
        assertEquals(Db.today(), text(detail, R.id.tv_1));

        pickPayWay(info, "包工");
        BaoCalendarDetailActivity bag = Robolectric.buildActivity(BaoCalendarDetailActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // The bag total of 1000 comes from 20 units at 50 each.
        TestServer.await(() -> text(bag, R.id.tv_2).equals("累计金额: 1000元 累计完成: 20平方米"));
        assertEquals(today + "\n20平方米", cell(bag.findViewById(R.id.calendarView), today).getText().toString());

        pickPayWay(info, "月薪");
        MonthCalendarDetialActivity month = Robolectric.buildActivity(MonthCalendarDetialActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView months = month.findViewById(R.id.recyclerView);
        // The one month record shows the monthly salary of 6000 as its total.
        TestServer.await(() -> months.getAdapter().getItemCount() == 1);
        assertEquals("累计金额: ¥6000", text(month, R.id.tv_je));
    }

    @Test
    public void aMonthsLateReplyIsNotDrawnOnTheMonthSwipedTo() throws Exception {
        String teamId = String.valueOf(team.teamId);
        String userId = String.valueOf(li.userId);
        String bagId = todaysWork(teamId, userId);
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, profileIntent(li)).setup().get();
        // Without a monthly pay way, only the point and bag ways are listed.
        TestServer.await(() -> "点工;包工".equals(text(info, R.id.tv_workway)));
        click(info.findViewById(R.id.line_lookattendance));
        // The intent is taken once and reused, because the supplier builds the screen only inside
        // the helper.
        Intent attendance = shadowOf(info).getNextStartedActivity();

        // The records exist only for today, so each screen must show zero totals, or an empty
        // label, once it has moved to the next month.
        swipeOnBeforeTheReply(() -> Robolectric.buildActivity(LookAttendActivity.class, attendance).setup().get(),
                "累计到岗: 0天  累计工日: 0");
        swipeOnBeforeTheReply(() -> Robolectric.buildActivity(BaoHistoryActivity.class, new Intent().putExtra("teamId", teamId)
                .putExtra("userId", userId).putExtra("bagProId", bagId)).setup().get(), "");
        swipeOnBeforeTheReply(() -> Robolectric.buildActivity(PointCalendarDetailActivity.class,
                new Intent().putExtra("teamId", teamId).putExtra("userId", userId)).setup().get(), "累计金额: ¥0   累计工天: 0d");
        swipeOnBeforeTheReply(() -> Robolectric.buildActivity(BaoCalendarDetailActivity.class,
                new Intent().putExtra("bagProId", bagId)).setup().get(), "累计金额: 0元 累计完成: 0平方米");
    }

    /**
     * Opens a wage calendar and swipes it to the next month while this month's reply is still on
     * its way to the screen; the next month's reply is held at the server until the first has run.
     */
    private static void swipeOnBeforeTheReply(Supplier<Activity> open, String nextMonthTotals) throws InterruptedException {
        Db db = TestServer.get().db;
        Activity wages;
        // The screen is created while the test holds the Db's lock, so the label read next is its
        // state before this month's reply.
        synchronized (db) {
            wages = open.get();
        }
        String shown = text(wages, R.id.tv_2);
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Polls every 5 ms until OkHttp has no call running; the reply has then returned, but its
        // UI callback stays queued on the main looper, which this thread does not idle.
        while (calls.runningCallsCount() > 0) {
            Thread.sleep(5);
        }
        synchronized (db) {
            ((CalendarView) wages.findViewById(R.id.calendarView)).scrollToNext();
            ShadowLooper.idleMainLooper();
            assertEquals(shown, text(wages, R.id.tv_2));
        }
        // Once the lock is released, the next month's reply comes through and sets its own totals.
        TestServer.await(() -> text(wages, R.id.tv_2).equals(nextMonthTotals));
    }

    @Test
    public void ratingWithStarsAndCommentShowsOnTheProfileAndNoStarsIsRefused() {
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, profileIntent(wang)).setup().get();
        TestServer.await(() -> "王五".equals(text(info, R.id.tv_name)));
        EvaluatetActivity rate = openRating(info);
        AppCompatRatingBar stars = rate.findViewById(R.id.rating_bar);
        // The rating screen opens with a default rating whose label is "一般".
        assertEquals("一般", text(rate, R.id.tv_myd));

        // With zero stars the label changes, and submitting is refused with a toast while the
        // screen stays open.
        stars.setRating(0);
        assertEquals("非常不满意", text(rate, R.id.tv_myd));
        click(rate.findViewById(R.id.tv_evaluate));
        TestServer.await(() -> "请选择评分".equals(toast()));
        assertFalse(rate.isFinishing());

        // Four stars give the label "比较满意".
        stars.setRating(4);
        assertEquals("比较满意", text(rate, R.id.tv_myd));
        ((EditText) rate.findViewById(R.id.et_content)).setText("干活认真，按时到岗");
        click(rate.findViewById(R.id.tv_evaluate));
        TestServer.await(rate::isFinishing);
        assertEquals("评价成功", toast());

        // Reopening shows the saved rating and comment as read-only: the comment cannot be edited,
        // the edit button is shown and the submit button is hidden.
        EvaluatetActivity again = openRating(info);
        TestServer.await(() -> "干活认真，按时到岗".equals(text(again, R.id.et_content)));
        assertEquals(4f, ((AppCompatRatingBar) again.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertFalse(again.findViewById(R.id.et_content).isEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_evaluate).getVisibility());
    }

    /**
     * Today for the worker: one day's work at 300 a day, a clock-in, and 20 平方米 on a bag project
     * at 50 each; returns the bag project's id.
     */
    private static String todaysWork(String teamId, String userId) {
        post("api/payWay/addPayWay/v1", "teamId", teamId, "userId", userId, "payWay", "1", "salary", "300", "status", "1");
        // The point record confirms today for a list holding just this worker.
        postJson("api/pointRecord/addPointRecord/v1", "{\"teamId\":\"" + teamId + "\",\"confirmDay\":\"1\",\"salaryDate\":\""
                + Db.today() + "\",\"list\":[\"" + userId + "\"]}");
        post("api/clock/playRollClock/v1", "teamId", teamId, "userId", userId, "clockType", "1");
        post("api/payWay/addBagProject/v1", "teamId", teamId, "userId", userId, "bagName", "二层砌砖", "bagSalary", "50",
                "proId", "1", "proName", "砌砖", "unitName", "平方米", "status", "1");
        // The bag project is the worker's only one, so its id is the first in the list.
        String bagId = post("api/payWay/getBagProjectList/v1", "teamId", teamId, "userId", userId)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("bagId").getAsString();
        // Records 20 units of work on that bag project for today.
        post("api/bagRecord/addBagRecord/v1", "teamId", teamId, "userId", userId, "bagProId", bagId, "workAmount", "20",
                "queryDate", Db.today());
        return bagId;
    }

    /** The profile's wage entry with several pay ways: a list to pick one from. */
    private static void pickPayWay(PersonInfoActivity info, String way) {
        // line_3 opens a dialog list here; Screens.pick taps the row with the given text, and the
        // caller takes the activity this starts.
        click(info.findViewById(R.id.line_3));
        pick(R.id.lv_dialog_list, way);
    }

    /** The profile's menu, then its rating entry. */
    private static EvaluatetActivity openRating(PersonInfoActivity info) {
        click(info.findViewById(R.id.line_menu));
        // Robolectric's latest popup window is the menu just opened; its second child must be the
        // rating item.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView item = (TextView) ((ViewGroup) menu.getContentView()).getChildAt(1);
        assertEquals("评价", item.getText().toString());
        item.performClick();
        return Robolectric.buildActivity(EvaluatetActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    private static Intent profileIntent(Db.User user) {
        // The teamId comes from the user's first membership in the Db; get() throws if the user
        // belongs to no team.
        return new Intent().putExtra("teamId", String.valueOf(TestServer.get().db.members.stream()
                .filter(m -> m.userId == user.userId).findFirst().get().teamId))
                .putExtra("userId", String.valueOf(user.userId)).putExtra("py", "L");
    }

    /**
     * Returns the index of the first laid-out child whose tv_WorkType shows the label, or throws
     * AssertionError naming it.
     */
    private static int indexOf(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_WorkType)).getText().toString().equals(label)) {
                return i;
            }
        }
        throw new AssertionError(label);
    }
}
