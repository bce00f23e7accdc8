/*
 * Drives the safety-education job for one worker through four screens. The list screen's two
 * fragment lists hold unsigned and signed workers. Tapping the unsigned worker opens the paper
 * upload, which moves him to the signed list. Tapping him there opens the paper viewer, whose edit
 * button leads to a screen that replaces the paper. The list references are taken once and reused
 * across each pause/resume, so the steps must run in this order.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.addPhotos;
import static com.dg.activity.JobSteps.click;
import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;

import dgserver.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J20 safety education: a worker's signed paper is uploaded, he shows as done; the paper is viewed and replaced. */
@RunWith(RobolectricTestRunner.class)
public class SafetyEducationJobTest {

    private Db.User worker;

    @Before
    public void teamWithAWorker() {
        // SPUtils keeps its instance across tests, so values stored by an earlier test are wiped
        // before this one logs in.
        SPUtils.getInstance().clear();
        // The logged-in leader owns a new team, and the one member added to it is the single row
        // the unsigned list is expected to show.
        Db.Team team = TestServer.team(TestServer.login("13900000051", "安全班长"), "安全班组");
        worker = TestServer.member(team, "13900000052", "钱架子");
        JobSteps.grantPhotos();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void uploadViewAndReplaceASafetyPaper() {
        ActivityController<SafetyEducationActivity> safety = JobSteps.open(SafetyEducationActivity.class, null);
        SafetyEducationActivity s = safety.get();
        // The fragments' views exist only after setup(), and both lists are reused after later
        // pause/resume calls.
        RecyclerView notSigned = s.notSignFragment.getView().findViewById(R.id.recyclerView);
        RecyclerView signed = s.signedFragment.getView().findViewById(R.id.recyclerView);
        // Both counts are awaited because the adapter can hold the row before it is laid out, and
        // getChildAt(0) below needs a real child view.
        TestServer.await(() -> notSigned.getAdapter().getItemCount() == 1 && notSigned.getChildCount() == 1);
        assertEquals("未签(1人)", text(s, R.id.tab_1));
        click(notSigned.getChildAt(0));
        ContractPaperActivity paper = JobSteps.open(ContractPaperActivity.class, shadowOf(s).getNextStartedActivity()).get();
        assertEquals("安全教育", text(paper, R.id.title));
        assertEquals("钱架子", text(paper, R.id.tv_1));
        assertEquals(worker.userIdCard, text(paper, R.id.tv_2));
        // Uploading with no photo picked is refused with a toast, and the screen stays open.
        click(paper, R.id.tv_up);
        assertEquals("请上传纸质合同照片", toast());
        addPhotos(paper, R.id.list_view, JobSteps.photo("safety1.png", 0));
        click(paper, R.id.tv_up);
        // The screen finishes itself only after the upload succeeds, so its finishing is awaited
        // before the toast is read.
        TestServer.await(paper::isFinishing);
        assertEquals("上传安全教育成功!", toast());

        // Pausing and resuming makes the list screen reload, after which the worker has moved from
        // the unsigned list to the signed one.
        safety.pause().resume();
        TestServer.await(() -> signed.getAdapter().getItemCount() == 1 && signed.getChildCount() == 1);
        assertEquals(0, notSigned.getAdapter().getItemCount());
        assertEquals("已签(1人)", text(s, R.id.tab_2));
        click(signed.getChildAt(0));
        SafeEducationActivity view = JobSteps.open(SafeEducationActivity.class, shadowOf(s).getNextStartedActivity()).get();
        // Page 1 of 1, the single photo uploaded above.
        assertEquals("1/1", text(view, R.id.tv_text));

        click(view, R.id.eiit);
        EditSafeEduPaperActivity edit = JobSteps.open(EditSafeEduPaperActivity.class,
                shadowOf(view).getNextStartedActivity()).get();
        assertEquals("钱架子", text(edit, R.id.tv_1));
        // Two new photos are picked for the same worker's paper.
        addPhotos(edit, R.id.list_view, JobSteps.photo("safety2.png", 0), JobSteps.photo("safety3.png", 0));
        click(edit, R.id.tv_up);
        TestServer.await(edit::isFinishing);
        assertEquals("上传成功", toast());

        safety.pause().resume();
        // No count changes here to await, so pending work is settled before the same first signed
        // row is tapped.
        TestServer.settle();
        click(signed.getChildAt(0));
        SafeEducationActivity again = JobSteps.open(SafeEducationActivity.class, shadowOf(s).getNextStartedActivity()).get();
        // "1/2" rather than "1/3" shows that the two new photos replaced the first one instead of
        // being added to it.
        assertEquals("1/2", text(again, R.id.tv_text));
    }
}
