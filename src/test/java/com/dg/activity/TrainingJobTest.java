/*
 * Drives the training-record screens end to end against the in-process test server. One test
 * creates a record through the add screen, finds it on the list, opens its detail and deletes it.
 * The list screen's controller is kept for the whole test. Pausing and resuming it makes the list
 * fetch again, and each step waits on the server before asserting. The login and stored site id
 * set up in the @Before method must be in place before any screen is built.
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
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.entiy.ProjectTrainModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J20 training records: add one with a date and photos, open its detail, delete it. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobTest {

    @Before
    public void loggedIn() {
        // Clearing the shared preferences first means no login or site id from an earlier test
        // leaks in. The login and the site id are then written into the same store.
        SPUtils.getInstance().clear();
        TestServer.login("13900000017", "培训员");
        SPUtils.getInstance().put("siteId", "9001");
        JobSteps.grantPhotos();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void addOpenAndDeleteATraining() {
        ActivityController<ProjectTraintActivity> list = Robolectric.buildActivity(ProjectTraintActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // The adapter's empty view appears only once the first fetch has returned, so waiting on
        // it tells an empty server result apart from a fetch still in flight.
        TestServer.await(() -> list.get().adapter.hasEmptyView());
        assertEquals(0, list.get().adapter.getData().size());

        click(list.get(), R.id.tv_re);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        AddTrainActivity add = Robolectric.buildActivity(AddTrainActivity.class, next).setup().get();
        type(add, R.id.et_name, "脚手架安全培训");
        type(add, R.id.et_detail, "高处作业与安全带使用");
        type(add, R.id.tv_hour, "2");
        click(add, R.id.line_type);
        // pick(1) chooses the second entry of the type list that the click opened, which the next
        // line checks by its label.
        pick(1);
        assertEquals("入场教育", text(add, R.id.tv_type));
        addPhotos(add, R.id.list_view, JobSteps.photo("train1.png", 0), JobSteps.photo("train2.png", 0));
        assertEquals(2, add.imagePaths.size());

        // Uploading before a date is chosen must be refused with a toast. That makes the date a
        // precondition checked before anything is sent.
        click(add, R.id.tv_up);
        assertEquals("请选择培训日期", toast());
        click(add, R.id.line_select_time);
        // pick() with no index takes the date picker's preselected value, so the field ends up as
        // today in yyyy-MM-dd form.
        pick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(add, R.id.tv_trainDate));
        click(add, R.id.tv_up);
        // The add screen finishes itself only after the upload succeeds, so waiting for
        // isFinishing is the signal that the server has stored the record.
        TestServer.await(add::isFinishing);
        assertEquals("上传成功", toast());

        // Pausing and resuming the retained list controller makes it fetch again, which is how the
        // new record reaches the adapter.
        list.pause().resume();
        TestServer.await(() -> list.get().adapter.getData().size() == 1);
        // Idling the main looper lets the RecyclerView lay out its rows, so getChildAt(0) is not
        // null.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("脚手架安全培训", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_1)).getText().toString());
        click(rows.getChildAt(0));
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        ActivityController<TrainDetailActivity> detail = Robolectric.buildActivity(TrainDetailActivity.class, open).setup();
        TrainDetailActivity d = detail.get();
        assertEquals("脚手架安全培训", text(d, R.id.tv_name));
        assertEquals("培训类型: 入场教育", text(d, R.id.tv_type));
        assertEquals("培训日期: " + today, text(d, R.id.tv_date));
        assertEquals("培训时长: 2小时", text(d, R.id.tv_hours));
        // The detail screen gets the whole record through the serializable extra "item". Its file
        // list therefore shows what the server returned for both uploaded photos.
        List<String> files = ((ProjectTrainModel.DataBean) open.getSerializableExtra("item")).getFiles();
        assertEquals(2, files.size());
        assertEquals(2, ((ListView) d.findViewById(R.id.lv_pic)).getAdapter().getCount());
        // Stored photos come back as URLs under the server origin's files/ path, not as the local
        // paths that were picked.
        assertTrue(files.get(0).startsWith(TestServer.get().origin() + "files/"));

        click(d, R.id.tv_delete);
        TestServer.await(d::isFinishing);
        assertEquals("删除成功", toast());
        // After the delete the list is refreshed the same way as after the add, and it must end up
        // empty again.
        list.pause().resume();
        TestServer.await(() -> list.get().adapter.getData().isEmpty());
    }
}
