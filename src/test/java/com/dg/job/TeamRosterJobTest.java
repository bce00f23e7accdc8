package com.dg.job;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.activity.MainActivity;
import com.dg.activity.PersonInfoActivity;
import com.dg.activity.PersoinWorkTYpeActivity;
import com.dg.activity.RecentContactActivity;
import com.dg.activity.RecordWorkTypeActivityNew;
import com.dg.activity.SetPointWorkActivity;
import com.kyleduo.switchbutton.SwitchButton;

import dgserver.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

/** J10: the team roster (Category tab), a call, and one member's profile. */
@RunWith(RobolectricTestRunner.class)
public class TeamRosterJobTest {

    private Db.Team team;
    private Db.User li;
    private Db.User wang;

    @Before
    public void teamOfTwo() {
        SPUtils.getInstance().clear();
        Db.User owner = TestServer.login("13800000001", "张队长");
        team = TestServer.team(owner, "钢筋班");
        li = TestServer.member(team, "13800000002", "李四");
        wang = TestServer.member(team, "13800000003", "王五");
    }

    @Test
    public void rosterListsMembersAndACallShowsAmongRecentContacts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_category).performClick();
        ShadowLooper.idleMainLooper();
        ListView groups = main.findViewById(R.id.listView);
        TestServer.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4);
        layout(main);
        assertEquals("2位成员", ((TextView) groups.getAdapter().getView(3, null, groups).findViewById(R.id.tv_1)).getText().toString());

        ListView liRow = (ListView) groups.getChildAt(1).findViewById(R.id.lv_list);
        assertEquals("L", ((TextView) groups.getChildAt(1).findViewById(R.id.name)).getText().toString());
        View row = liRow.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        row.findViewById(R.id.line_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        groups.getChildAt(0).findViewById(R.id.line_recentcontact).performClick();
        Intent recent = shadowOf(main).getNextStartedActivity();
        RecentContactActivity contacts = Robolectric.buildActivity(RecentContactActivity.class, recent).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        layout(contacts);
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_1)).getText().toString());
        assertEquals("13800000002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_3)).getText().toString());

        liRow.performItemClick(row, 0, 0);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(li.userId), profile.getStringExtra("userId"));
    }

    @Test
    public void profileChangesWorkTypeAndPayWay() {
        ActivityController<PersonInfoActivity> profile = Robolectric.buildActivity(PersonInfoActivity.class, profileIntent(li)).setup();
        PersonInfoActivity info = profile.get();
        TestServer.await(() -> "李四".equals(text(info, R.id.tv_name)));
        assertEquals("普工", text(info, R.id.tv_workType));
        assertEquals("", text(info, R.id.tv_workway));
        assertEquals("未绑定", text(info, R.id.tv_bankCard));

        info.findViewById(R.id.line_1).performClick();
        PersoinWorkTYpeActivity types = Robolectric.buildActivity(PersoinWorkTYpeActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ListView list = types.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getCount() > 2);
        layout(types);
        int steel = indexOf(list, "钢筋工");
        list.performItemClick(list.getChildAt(steel), steel, 0);
        TestServer.await(types::isFinishing);
        assertEquals("钢筋工", TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(li.userId)).workTypeName);

        info.findViewById(R.id.line_2).performClick();
        ActivityController<RecordWorkTypeActivityNew> ways = Robolectric.buildActivity(RecordWorkTypeActivityNew.class,
                shadowOf(info).getNextStartedActivity()).setup();
        TestServer.await(() -> text(ways.get(), R.id.tv_point_unit).length() > 0);
        assertFalse(((SwitchButton) ways.get().findViewById(R.id.item_sb_1)).isChecked());
        ways.get().findViewById(R.id.line_point_set).performClick();
        SetPointWorkActivity price = Robolectric.buildActivity(SetPointWorkActivity.class,
                shadowOf(ways.get()).getNextStartedActivity()).setup().get();
        price.findViewById(R.id.line_1).performClick();
        assertEquals("请设置金额", latestToast());
        ((EditText) price.findViewById(R.id.et_input)).setText("350");
        price.findViewById(R.id.line_1).performClick();
        TestServer.await(price::isFinishing);
        ways.pause().resume();
        TestServer.await(() -> ((SwitchButton) ways.get().findViewById(R.id.item_sb_1)).isChecked());
        assertTrue(text(ways.get(), R.id.tv_point_unit).startsWith("350"));
        ways.get().findViewById(R.id.finsh).performClick();
        assertTrue(ways.get().isFinishing());

        profile.pause().resume();
        TestServer.await(() -> "钢筋工".equals(text(info, R.id.tv_workType)));
        TestServer.await(() -> "点工".equals(text(info, R.id.tv_workway)));
    }

    private static Intent profileIntent(Db.User user) {
        return new Intent().putExtra("teamId", String.valueOf(TestServer.get().db.members.stream()
                .filter(m -> m.userId == user.userId).findFirst().get().teamId))
                .putExtra("userId", String.valueOf(user.userId)).putExtra("py", "L");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int indexOf(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_WorkType)).getText().toString().equals(label)) {
                return i;
            }
        }
        throw new AssertionError(label);
    }

    /** utilcode's ToastUtils shows its own view: the text is in its message view. */
    private static String latestToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void layout(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
