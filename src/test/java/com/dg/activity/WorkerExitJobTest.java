/*
 * Drives the worker-exit flow end to end under Robolectric against the TestServer backend. Before
 * each test, teamWithAWorker gives the test a cleared SPUtils store, a logged-in leader, a team
 * and one member, and settle runs TestServer.settle afterwards. The first test takes the member
 * off the in-work list, checks the server's dekFlag, then goes through the finish screen to a
 * rating and a complaint. The second test files a complaint directly and follows it from the main
 * screen down to the photo viewer. fileComplaint fills and submits the form for both tests, and
 * confirm presses OK on the newest dialog.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.addPhotos;
import static com.dg.activity.JobSteps.click;
import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static com.dg.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.entiy.PhotoLookModel;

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

/** J22 a worker leaves, is rated and complained about; J23 the complaint under "my complaints". */
@RunWith(RobolectricTestRunner.class)
public class WorkerExitJobTest {

    private Db.Team team;
    private Db.User worker;

    @Before
    public void teamWithAWorker() {
        // Clearing the preferences first drops whatever an earlier test stored, so the login that
        // follows starts from an empty store.
        SPUtils.getInstance().clear();
        team = TestServer.team(TestServer.login("13900000031", "退场班长"), "退场班组");
        worker = TestServer.member(team, "13900000032", "赵钢筋");
        // grantPhotos is called here because both tests reach fileComplaint, which attaches a
        // photo with addPhotos.
        JobSteps.grantPhotos();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void aWorkerLeavesIsRatedAndComplainedAbout() {
        ActivityController<PersoinExitActivity> exits = JobSteps.open(PersoinExitActivity.class, null);
        PersoinExitActivity e = exits.get();
        RecyclerView inWork = e.inWorkFragment.getView().findViewById(R.id.recyclerView);
        RecyclerView out = e.outWorkFragment.getView().findViewById(R.id.recyclerView);
        // The in-work list fills from a server response, so the test polls until exactly one
        // member is listed before it checks the tab label that shows that count.
        TestServer.await(() -> inWork.getAdapter().getItemCount() == 1);
        assertEquals("在岗人数(1人)", text(e, R.id.tab_1));
        // Running the pending main-looper tasks lets the list lay out its row, so getChildAt(0)
        // has a view to click.
        ShadowLooper.idleMainLooper();
        click(inWork.getChildAt(0));
        // Clicking the row opens a confirmation dialog, and only after confirm presses OK is the
        // exit sent and the finish screen started.
        confirm();
        TestServer.await(() -> shadowOf(e).peekNextStartedActivity() != null);
        // The exit shows up on the server as a dekFlag of 1 on the member record.
        assertEquals(1, TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(worker.userId)).dekFlag);
        Intent finished = shadowOf(e).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the finish screen is
        // built by hand from the recorded intent.
        ExitFinshActivity done = Robolectric.buildActivity(ExitFinshActivity.class, finished).setup().get();

        // Pausing and resuming the exit screen makes it reload both lists: the in-work list drops
        // to 0, the left list reaches 1, and the second tab's label counts 1.
        exits.pause().resume();
        TestServer.await(() -> out.getAdapter().getItemCount() == 1);
        assertEquals(0, inWork.getAdapter().getItemCount());
        assertEquals("离职人数(1人)", text(e, R.id.tab_2));

        click(done, R.id.tv_evaiate);
        // Each finish-screen button only records a start, so the rating screen is opened from that
        // intent with JobSteps.open.
        EvaluatetActivity rate = JobSteps.open(EvaluatetActivity.class, shadowOf(done).getNextStartedActivity()).get();
        assertEquals("您对“赵钢筋”此次工作的评价是", text(rate, R.id.tv_name));
        ((AppCompatRatingBar) rate.findViewById(R.id.rating_bar)).setRating(4);
        // Setting four stars changes the satisfaction label beside the bar, which is checked
        // before any text is typed.
        assertEquals("比较满意", text(rate, R.id.tv_myd));
        type(rate, R.id.et_content, "干活踏实");
        click(rate, R.id.tv_evaluate);
        // The rating screen finishes itself once the rating is accepted, so isFinishing is the
        // point at which the toast can be checked.
        TestServer.await(rate::isFinishing);
        assertEquals("评价成功", toast());
        // Reopening with the same intent checks that the saved rating comes back: the test waits
        // for the comment text, then expects exactly 4 stars.
        EvaluatetActivity again = JobSteps.open(EvaluatetActivity.class, rate.getIntent()).get();
        TestServer.await(() -> "干活踏实".equals(text(again, R.id.et_content)));
        assertEquals(4f, ((AppCompatRatingBar) again.findViewById(R.id.rating_bar)).getRating(), 0f);

        // The complaint is filed from the same finish screen after the rating, and fileComplaint
        // returns only once the form has finished.
        click(done, R.id.tv_ts);
        ComplaintActivity complaint = fileComplaint(shadowOf(done).getNextStartedActivity());
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void myComplaintsShowTheComplaintWithItsPhoto() {
        // The form gets the member's userId and teamId as string extras directly, skipping the
        // exit flow of the first test.
        Intent form = new Intent().putExtra("userId", String.valueOf(worker.userId))
                .putExtra("teamId", String.valueOf(team.teamId));
        fileComplaint(form);

        ActivityController<MainActivity> main = JobSteps.open(MainActivity.class, null);
        // Tapping the mine tab and then its complaints entry makes MainActivity start the
        // complaints list, which is opened from the recorded intent.
        click(main.get(), R.id.ll_mine);
        click(main.get(), R.id.line_ts);
        MyComplaintActivity mine = JobSteps.open(MyComplaintActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        // Both the adapter count and the child count are awaited, so the single row is loaded and
        // laid out before it is clicked.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        ComplaintDetailActivity detail = JobSteps.open(ComplaintDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).get();
        // fileComplaint picked the reason row at index 3 of 5, and the detail is expected to show
        // 4 in tv_1 for it, along with the remark it typed.
        assertEquals("4", text(detail, R.id.tv_1));
        assertEquals("多次不按交底施工", text(detail, R.id.tv_remark));
        GridView photos = detail.findViewById(R.id.list_view);
        assertEquals(1, photos.getAdapter().getCount());
        // performItemClick gets the adapter's own view for position 0, and the detail screen
        // answers by starting the photo viewer with a PhotoLookModel in the item extra.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent look = shadowOf(detail).getNextStartedActivity();
        PhotoLookModel shown = (PhotoLookModel) look.getSerializableExtra("item");
        // The uploaded photo is expected back as a URL under the test server's origin and its
        // files/ path.
        assertTrue(shown.getPicUrlList().get(0).getUrl().startsWith(TestServer.get().origin() + "files/"));
        // Setting up the viewer with that intent fails the test if the viewer throws while opening
        // the stored photo.
        Robolectric.buildActivity(LookPhotoViewActivity.class, look).setup();
    }

    /** The complaint form: no reason first (refused), then a reason, a remark and a photo. */
    private ComplaintActivity fileComplaint(Intent form) {
        ComplaintActivity c = JobSteps.open(ComplaintActivity.class, form).get();
        RecyclerView reasons = c.findViewById(R.id.test_recyclerView);
        // The reasons load from the server; waiting for five rows, both in the adapter and laid
        // out, lets getChildAt(3) pick a real row.
        TestServer.await(() -> reasons.getAdapter().getItemCount() == 5 && reasons.getChildCount() == 5);
        type(c, R.id.tv_remark, "多次不按交底施工");
        // This first submit has a remark but no reason, so the form must refuse it with the
        // choose-a-reason toast and stay open.
        click(c, R.id.tv_submint);
        assertEquals("请选择投诉原因", toast());
        click(reasons.getChildAt(3));
        addPhotos(c, R.id.list_view, JobSteps.photo("complaint.png", 0));
        click(c, R.id.tv_submint);
        // A successful submit finishes the form before the submitted toast is checked, and callers
        // rely on the form being finished when it is returned.
        TestServer.await(c::isFinishing);
        assertEquals("投诉已提交", toast());
        return c;
    }

    private static void confirm() {
        // getLatestDialog returns the dialog Robolectric saw shown most recently; the assertion
        // fails the test if the row click opened none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.tv_dialog_ok));
    }
}
