/*
 * Robolectric tests that drive the team screens end to end against the in-process TestServer, then
 * read its Db to check what the screens saved. Each test logs a user in, moves between activities
 * with the Screens helpers (click, type, next, open) and waits with TestServer.await for lists
 * that load asynchronously. The current team is tracked through the "teamId" preference, which is
 * cleared before each test. The my-teams screen is held in an ActivityController so it can be
 * stopped while a child screen runs and restarted afterwards to reload. The helpers below find a
 * team by owner and name, read the drawer's site label and draw QR bitmaps for the scanner.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.pick;
import static com.dg.activity.JobSteps.post;
import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.next;
import static com.dg.activity.Screens.open;
import static com.dg.activity.Screens.row;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static com.dg.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.entiy.TeamModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import dgserver.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Teams: the first team after registering, a second one from "my teams", renaming, binding a site by QR code (the drawer and training records follow). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamJobTest {

    /**
     * The test server's database, taken in setUp; ownTeam and the assertions read team objects
     * straight from it after the screens save.
     */
    private Db db;

    @Before
    public void setUp() {
        // Clearing the preferences keeps a teamId left by an earlier test from choosing the
        // current team.
        SPUtils.getInstance().clear();
        db = TestServer.get().db;
    }

    @After
    public void tearDown() {
        // Runs after each test, before the next test clears the preferences and logs in again.
        TestServer.settle();
    }

    @Test
    public void createFirstTeamThenAnotherAndRenameIt() {
        Db.User owner = TestServer.login("13900007001", "王建国");
        // The flow starts on the register-success screen, the point a newly registered user
        // reaches.
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        click(success.findViewById(R.id.tv_1));
        RegisterAddTeamUserActivity create = next(success, RegisterAddTeamUserActivity.class);
        type(create, R.id.et_bzName, "钢筋一班");
        click(create.findViewById(R.id.tv_login));
        RegisterTeamAddActivity added = next(create, RegisterTeamAddActivity.class);
        // The team is looked up on the server by owner and name, so the next assertion checks that
        // the id the app stored is the one the server assigned.
        Db.Team first = ownTeam(owner, "钢筋一班");
        assertEquals(String.valueOf(first.teamId), SPUtils.getInstance().getString("teamId"));

        click(added.findViewById(R.id.tv_finah));
        MainActivity main = next(added, MainActivity.class);
        ListView drawer = main.findViewById(R.id.lv_list);
        // The drawer adapter fills asynchronously, so the test waits for exactly the one team
        // before reading it.
        TestServer.await(() -> drawer.getAdapter().getCount() == 1);
        assertEquals(String.valueOf(first.teamId), SPUtils.getInstance().getString("teamId"));

        // With a single team, that team is the checked drawer item.
        assertTrue(((TeamModel.DataBean) drawer.getAdapter().getItem(0)).isChecked());

        // Mine → my teams → create a second team
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.line_1));
        // open returns the controller rather than the activity, so this screen's lifecycle can be
        // driven by hand later.
        ActivityController<MyTeamTActivity> myTeamsScreen = open(main, MyTeamTActivity.class);
        MyTeamTActivity myTeams = myTeamsScreen.get();
        RecyclerView list = myTeams.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        click(myTeams.findViewById(R.id.line_1));
        // The list screen is stopped while the add flow runs; restart/start/resume later brings it
        // back and makes it reload.
        myTeamsScreen.pause().stop();
        MyAddTeamActivity addTeam = next(myTeams, MyAddTeamActivity.class);
        type(addTeam, R.id.et_bzName, "木工二班");
        click(addTeam.findViewById(R.id.tv_login));
        HomeTeamAddSuccActivity done = next(addTeam, HomeTeamAddSuccActivity.class);
        Db.Team second = ownTeam(owner, "木工二班");
        // Creating a second team also switches the stored teamId to that new team.
        assertEquals(String.valueOf(second.teamId), SPUtils.getInstance().getString("teamId"));
        click(done.findViewById(R.id.tv_finah));
        // Tapping finish on the success screen closes both it and the add screen beneath it.
        assertTrue(addTeam.isFinishing() && done.isFinishing());
        myTeamsScreen.restart().start().resume();
        // After the restart the list is reloaded from the server and now holds both teams.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        // rename it from the list
        click(row(list, 1));
        // Row 1 is the second team, so the edit screen opens prefilled with its name.
        myTeamsScreen.pause().stop();
        EditTeamActivity edit = next(myTeams, EditTeamActivity.class);
        assertEquals("木工二班", ((EditText) edit.findViewById(R.id.et_bzName)).getText().toString());
        type(edit, R.id.et_bzName, "");
        click(edit.findViewById(R.id.tv_login));
        // An empty name is refused with the input_teamname string, and the edit screen stays open.
        assertEquals(edit.getString(R.string.input_teamname), toast());
        type(edit, R.id.et_bzName, "木工三班");
        click(edit.findViewById(R.id.tv_login));
        TestServer.await(edit::isFinishing);
        // second is the server's own team object, so the rename shows up on it directly once the
        // edit screen has finished.
        assertEquals("木工三班", second.bzName);
        myTeamsScreen.restart().start().resume();
        TestServer.await(() -> "木工三班".equals(text(list, 1, R.id.tv_1)));

        // the drawer lists both; picking the first makes it current
        TestServer.await(() -> drawer.getAdapter().getCount() == 2
                && "木工三班".equals(((TeamModel.DataBean) drawer.getAdapter().getItem(1)).getBzName()));
        // A click at position 0 with a null view selects the first team, which switches the stored
        // teamId back to it and checks that row.
        drawer.performItemClick(null, 0, 0);
        assertEquals(String.valueOf(first.teamId), SPUtils.getInstance().getString("teamId"));
        assertTrue(((TeamModel.DataBean) drawer.getAdapter().getItem(0)).isChecked());
    }

    @Test
    public void emptyTeamNameIsRefused() {
        TestServer.login("13900007002", "李强");
        RegisterAddTeamUserActivity create = Robolectric.buildActivity(RegisterAddTeamUserActivity.class).setup().get();
        // A name of spaces only counts as empty on the registration screen; the add screen below
        // is tested with no text at all.
        type(create, R.id.et_bzName, "   ");
        click(create.findViewById(R.id.tv_login));
        assertEquals("请输入班组名称", toast());
        MyAddTeamActivity add = Robolectric.buildActivity(MyAddTeamActivity.class).setup().get();
        click(add.findViewById(R.id.tv_login));
        assertEquals("请输入班组名称", toast());
        // Idling the main looper runs anything still queued, so the two nulls prove neither
        // refusal started another screen.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(create).getNextStartedActivity());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void bindSiteByScanningItsQrCode() throws Exception {
        Db.User owner = TestServer.login("13900007003", "赵刚");
        // The team is created directly on the server, so it starts with no site and the drawer
        // shows the not-linked label.
        Db.Team team = TestServer.team(owner, "电工班");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.lv_list);
        TestServer.await(() -> "未关联项目".equals(drawerSite(drawer)));
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.line_1));
        ActivityController<MyTeamTActivity> myTeamsScreen = open(main, MyTeamTActivity.class);
        MyTeamTActivity myTeams = myTeamsScreen.get();
        RecyclerView list = myTeams.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // tv_2 on a list row holds the site name or its placeholder, and tv_3 on the same row is
        // the entry that opens site binding.
        assertEquals("暂未关联项目", text(list, 0, R.id.tv_2));
        click(row(list, 0).findViewById(R.id.tv_3));
        myTeamsScreen.pause().stop();
        AddSiteActivity addSite = next(myTeams, AddSiteActivity.class);
        JobSteps.grantPhotos();
        click(addSite.findViewById(R.id.tv_shao_yis));
        CaptureActivity capture = next(addSite, CaptureActivity.class);

        // decodeQRCode decodes a bitmap directly, so no camera frame is needed.
        ZXingView scanner = capture.findViewById(R.id.zxingview);
        // a code that is not a site's (a web link) is refused with a toast; the user taps 未关联项目 again
        scanner.decodeQRCode(qr("https://example.com/site/9002"));
        // A code that is not a site's finishes the capture screen and shows a toast that quotes
        // the scanned content.
        TestServer.await(capture::isFinishing);
        assertEquals("无法识别的二维码：https://example.com/site/9002", toast());
        // The refusal ends the capture flow, so the test goes back through the list row and the
        // scan button again.
        myTeamsScreen.restart().start().resume();
        click(row(list, 0).findViewById(R.id.tv_3));
        myTeamsScreen.pause().stop();
        addSite = next(myTeams, AddSiteActivity.class);
        click(addSite.findViewById(R.id.tv_shao_yis));
        capture = next(addSite, CaptureActivity.class);
        scanner = capture.findViewById(R.id.zxingview);
        // A JSON payload with params.siteId and params.laborCompanyId is accepted as a site and
        // leads to the site details screen.
        scanner.decodeQRCode(qr("{\"params\":{\"siteId\":\"9002\",\"laborCompanyId\":\"502\"}}"));
        AboutSiteActivity about = next(capture, AboutSiteActivity.class);
        TextView siteName = about.findViewById(R.id.tv_site_name);
        // The site's details load asynchronously, so the test waits until the name field is
        // filled.
        TestServer.await(() -> siteName.getText().length() > 0);
        assertEquals("滨江商业综合体项目", siteName.getText().toString());
        assertEquals("宏达建筑劳务有限公司", ((TextView) about.findViewById(R.id.tv_company_name)).getText().toString());

        click(about.findViewById(R.id.tv_bind));
        TestServer.await(about::isFinishing);
        // Binding writes both ids onto the server's team object.
        assertEquals("9002", team.siteId);
        assertEquals("502", team.laborCompanyId);
        myTeamsScreen.restart().start().resume();
        TestServer.await(() -> "滨江商业综合体项目".equals(text(list, 0, R.id.tv_2)));
        // Once a site is bound, the row's bind entry is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_3).getVisibility());

        // the drawer shows the site; a training added now is the site's
        TestServer.await(() -> "滨江商业综合体项目".equals(drawerSite(drawer)));
        click(main.findViewById(R.id.ll_service));
        click(main.findViewById(R.id.line_7));
        // The training list is opened from the service tab, and its tv_re button leads to the add
        // screen.
        ProjectTraintActivity trainings = next(main, ProjectTraintActivity.class);
        click(trainings.findViewById(R.id.tv_re));
        AddTrainActivity add = next(trainings, AddTrainActivity.class);
        type(add, R.id.et_name, "电工入场教育");
        type(add, R.id.et_detail, "用电安全");
        type(add, R.id.tv_hour, "1");
        click(add.findViewById(R.id.line_type));
        // pick(1) and then pick() answer the type picker and the date picker that the two taps
        // open.
        pick(1);
        click(add.findViewById(R.id.line_select_time));
        pick();
        JobSteps.addPhotos(add, R.id.list_view, JobSteps.photo("site.png", 0));
        click(add.findViewById(R.id.tv_up));
        TestServer.await(add::isFinishing);
        // The saved record is read back through the API, and the first record in the list carries
        // the site that was just bound.
        assertEquals("9002", post("api/trainRecord/list").getAsJsonArray("data").get(0).getAsJsonObject().get("siteId").getAsString());
    }

    /**
     * Returns null while the drawer is empty; otherwise it builds row 0 through the adapter's
     * getView and reads its tv_2, so no layout pass is needed.
     */
    private static String drawerSite(ListView drawer) {
        return drawer.getAdapter().getCount() == 0 ? null : text(drawer.getAdapter().getView(0, null, drawer), R.id.tv_2);
    }

    /**
     * Scans every team on the server and returns the first one that matches both owner and name;
     * when none matches it throws AssertionError so the test fails with the missing name.
     */
    private Db.Team ownTeam(Db.User owner, String name) {
        for (Db.Team t : db.teams.values()) {
            if (t.ownerUserId == owner.userId && t.bzName.equals(name)) {
                return t;
            }
        }
        throw new AssertionError("no team " + name);
    }

    private static Bitmap qr(String content) throws Exception {
        // Encodes the content into a 400×400 module matrix; the loops then copy each cell into a
        // pixel of the same size, black for set and white for clear, giving a bitmap the scanner
        // can decode.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
