/*
 * Drives one Robolectric end-to-end run of the worker-certificate screens against the test server.
 * Before each test, a leader logs in, a team with one worker is created and photo access is
 * granted. The test adds a certificate from the worker's row in the not-done list and saves it. It
 * then checks that the worker has moved to the done list, and that reopening the certificate shows
 * every saved field plus a photo served from the server. The only state shared between setup and
 * test is the worker field; preferences are cleared first so no stored session from an earlier
 * test carries over.
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.addPhotos;
import static com.dg.activity.JobSteps.click;
import static com.dg.activity.Screens.click;
import static com.dg.activity.JobSteps.pick;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static com.dg.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** J21 workers' certificates: add one for a worker without, open it again from the "done" list. */
@RunWith(RobolectricTestRunner.class)
public class CertificateJobTest {

    /**
     * Set in setup; the test compares the add screen's ID field with this worker's userIdCard.
     */
    private Db.User worker;

    @Before
    public void teamWithAWorker() {
        // Clearing SPUtils before logging in drops whatever an earlier test stored, so the session
        // belongs to this leader.
        SPUtils.getInstance().clear();
        Db.Team team = TestServer.team(TestServer.login("13900000021", "证书班长"), "证书班组");
        worker = TestServer.member(team, "13900000022", "李木工");
        JobSteps.grantPhotos();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void addACertificateAndOpenItAgain() {
        ActivityController<DocumentManageActivity> manage = JobSteps.open(DocumentManageActivity.class, null);
        DocumentManageActivity m = manage.get();
        RecyclerView noRows = m.noPaperFragment.getView().findViewById(R.id.recyclerView);
        // The not-done list must hold exactly the one worker before it is used; idling the main
        // looper then lays out the row so getChildAt(0) returns a view.
        TestServer.await(() -> noRows.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        click(noRows.getChildAt(0));
        Intent next = shadowOf(m).getNextStartedActivity();
        AddCertificateActivity add = Robolectric.buildActivity(AddCertificateActivity.class, next).setup().get();
        assertEquals("李木工", text(add, R.id.tv_1));
        assertEquals(worker.userIdCard, text(add, R.id.tv_2));
        assertEquals("普工", text(add, R.id.tv_3));

        // Saving with every field empty is expected to stop at the certificate-name toast.
        click(add, R.id.tv_up);
        assertEquals("请输入证书名称", toast());

        type(add, R.id.tv_4, "建筑施工特种作业操作资格证");
        type(add, R.id.tv_5, "JZ20240001");
        type(add, R.id.tv_7, "市住房和城乡建设局");
        click(add, R.id.tv_start);
        // The month is passed as its calendar number: pick(2020, 3, 1) is read back later as
        // "2020-03-01".
        pick(2020, 3, 1);
        click(add, R.id.tv_endTime);
        pick(2025, 2, 28);
        // The level and state pickers are private fields that are set some time after the screen
        // opens; their rows are clicked only once both are non-null.
        TestServer.await(() -> ReflectionHelpers.getField(add, "levelPicker") != null
                && ReflectionHelpers.getField(add, "statePicker") != null);
        click(add, R.id.line_level);
        // Index 2 of the level picker is expected to read "高级" and index 0 of the state picker
        // "有效", as the two asserts below check.
        pick(2);
        click(add, R.id.line_staite);
        pick(0);
        assertEquals("高级", text(add, R.id.tv_9));
        assertEquals("有效", text(add, R.id.tv_8));
        addPhotos(add, R.id.list_view, JobSteps.photo("cert.png", 0));
        click(add, R.id.tv_up);
        // Saving is asynchronous; the screen finishing marks the save as complete before the toast
        // is read.
        TestServer.await(add::isFinishing);
        assertEquals("保存成功", toast());

        // Pausing and resuming the manage screen makes its lists load again: the worker is then
        // the one row of the done list, and the not-done list is empty.
        manage.pause().resume();
        RecyclerView okRows = m.okPaperFragment.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> okRows.getAdapter().getItemCount() == 1);
        assertEquals(0, noRows.getAdapter().getItemCount());
        // The done list sits on the second tab; it is shown and laid out before its first row is
        // clicked.
        click(m, R.id.tab_2_layout);
        ShadowLooper.idleMainLooper();
        click(okRows.getChildAt(0));
        Intent open = shadowOf(m).getNextStartedActivity();
        EdditCertificateActivity edit = Robolectric.buildActivity(EdditCertificateActivity.class, open).setup().get();
        // The edit screen fills in its fields later, so the test waits for the certificate name
        // before checking the others.
        TestServer.await(() -> !text(edit, R.id.tv_4).isEmpty());
        assertEquals("李木工", text(edit, R.id.tv_1));
        assertEquals("普工", text(edit, R.id.tv_3));
        assertEquals("建筑施工特种作业操作资格证", text(edit, R.id.tv_4));
        assertEquals("JZ20240001", text(edit, R.id.tv_5));
        assertEquals("市住房和城乡建设局", text(edit, R.id.tv_7));
        assertEquals("2020-03-01", text(edit, R.id.tv_start));
        assertEquals("2025-02-28", text(edit, R.id.tv_endTime));
        assertEquals("有效", text(edit, R.id.tv_8));
        assertEquals("高级", text(edit, R.id.tv_9));
        GridView photos = edit.findViewById(R.id.list_view1);
        assertEquals(1, photos.getAdapter().getCount());

        // Clicking grid cell 0 must start the photo viewer with a PhotoLookModel under "item". Its
        // first URL must begin with the server origin plus "files/", so the photo comes back from
        // the server rather than from the local file.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent look = shadowOf(edit).getNextStartedActivity();
        assertEquals(LookPhotoViewActivity.class.getName(), look.getComponent().getClassName());
        PhotoLookModel shown = (PhotoLookModel) look.getSerializableExtra("item");
        assertTrue(shown.getPicUrlList().get(0).getUrl().startsWith(TestServer.get().origin() + "files/"));
        // Building the viewer through setup checks that it starts from that intent without
        // throwing.
        Robolectric.buildActivity(LookPhotoViewActivity.class, look).setup();
    }
}
