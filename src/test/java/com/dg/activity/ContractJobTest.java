/*
 * Runs three Robolectric end-to-end labour-contract flows against the test server, each with its
 * own team made by team(suffix). The first fills the e-contract form, previews it and signs on the
 * pad, then checks the tab counts, the contract list and the served PDF. The second uploads two
 * paper-contract photos for the only worker. The third signs on the pad from a hand-built intent
 * and then adds and signs a supplementary agreement. Helpers turn gestures into looper-idled
 * clicks, synthetic touch strokes and reflective picker turns, and read pages and files back over
 * HTTP. setUp clears preferences, grants permissions and re-enables ButterKnife's debounce flag
 * before every test.
 */
package com.dg.activity;

import static com.dg.activity.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.TestServer;
import com.dg.entiy.ContractUserListV2Model;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dgserver.Db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Labour contracts: the lists, filling in and signing an e-contract on the pad, paper contracts, supplements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractJobTest {

    /**
     * Set by team(suffix) and read by each test when it adds members.
     */
    private Db.Team team;

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        // Granted on the application shadow before any screen of the test is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // ButterKnife's static debounce flag is re-enabled by a runnable an earlier test's looper may have dropped.
        try {
            // The field is private and static, so it is set by reflection; if it cannot be found,
            // setup fails with an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void fillPreviewSignAndTheWorkerIsSigned() throws IOException {
        // With suffix "01" the workers' phones are "13901600101" and "13901600102" and the
        // leader's is "13800160001", so no two tests share a number.
        String suffix = team("01");
        Db.User li = TestServer.member(team, "1390160" + suffix + "01", "李木工");
        TestServer.member(team, "1390160" + suffix + "02", "王瓦工");
        ActivityController<ContractSiteListSignActivity> lists = Robolectric.buildActivity(ContractSiteListSignActivity.class).setup();
        ContractSiteListSignActivity list = lists.get();
        // The tab label and the adapter data are checked together, so the test waits until both
        // show two not-signed workers.
        TestServer.await(() -> "未签(2人)".equals(list.tab_1.getText().toString()) && notSigned(list).size() == 2);
        assertEquals("已签(0人)", list.tab_2.getText().toString());

        // the worker's row, then 签订电子合同 in the sheet
        clickRow(rows(list.noSignFragment), rowOf(notSigned(list), "李木工"));
        // In the sheet, tv_1 chooses the electronic contract; the second test uses tv_2 for paper.
        awaitSignTypeSheet().findViewById(R.id.tv_1).performClick();
        Intent next = awaitStarted(list, ContracPerfecttActivity.class);

        ContracPerfecttActivity form = Robolectric.buildActivity(ContracPerfecttActivity.class, next).setup().get();
        // The form loads the worker's name later, so the test waits for it before checking the
        // team name.
        TestServer.await(() -> "李木工".equals(form.tv_1.getText().toString()));
        assertEquals("木工班" + suffix, form.tv_unit.getText().toString());
        // Submitting the blank form first is expected to stop at the work-address toast.
        tap(form.findViewById(R.id.tv_login));
        assertEquals("请填写工作地点", latestToast());
        type(form, R.id.et_workAddress, "城东工地3号楼");
        type(form, R.id.et_jiaAddress, "城东路8号");
        type(form, R.id.et_contract_contentand, "木工 支模");
        type(form, R.id.et_salaryStandard, "350元/天");
        tap(form.findViewById(R.id.line_end_time));
        pickNextYear();
        tap(form.findViewById(R.id.line_salaryDay));
        // The salary-day dialog is confirmed without turning it, which leaves "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("1", form.tv_salaryDay.getText().toString());
        tap(form.findViewById(R.id.tv_login));
        next = awaitStarted(form, WVContractActivity.class);

        // the contract page the server drafted from the form
        WVContractActivity page = Robolectric.buildActivity(WVContractActivity.class, next).setup().get();
        // The WebView does not load the page here, so the test fetches the last loaded URL itself
        // and checks the server's draft for the name, the address and "待签署".
        String draft = fetch(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(draft, draft.contains("李木工") && draft.contains("城东工地3号楼") && draft.contains("待签署"));
        tap(page.findViewById(R.id.tv_next));
        next = shadowOf(page).getNextStartedActivity();

        ContractPersonSetActivity terms = Robolectric.buildActivity(ContractPersonSetActivity.class, next).setup().get();
        assertEquals("木工班" + suffix, terms.title.getText().toString());
        type(terms, R.id.et_1, "月结");
        type(terms, R.id.et_2, "100%");
        type(terms, R.id.et_3, "每月10日");
        type(terms, R.id.et_4, "350元/天");
        tap(terms.findViewById(R.id.tv_start));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        tap(terms.findViewById(R.id.tv_endTime));
        pickNextYear();
        // The start date is confirmed unchanged, and the end date must equal today plus one year
        // in ISO form. This relies on the date picker opening at today.
        assertEquals(java.time.LocalDate.now().plusYears(1).toString(), terms.tv_endTime.getText().toString());
        tap(terms.findViewById(R.id.tv_login));
        next = awaitStarted(terms, ContractpreviewActivity.class);

        ContractpreviewActivity preview = Robolectric.buildActivity(ContractpreviewActivity.class, next).setup().get();
        String previewPage = fetch(shadowOf(preview.webView).getLastLoadedUrl());
        assertTrue(previewPage, previewPage.contains("劳动合同(预览)") && previewPage.contains("月结") && previewPage.contains("城东工地3号楼"));
        tap(preview.findViewById(R.id.tv_ok));
        // signOnPad goes through the empty-pad check, draws, saves and returns the confirm intent
        // carrying a contractId.
        Intent confirm = signOnPad(shadowOf(preview).getNextStartedActivity());

        ContractOneConfirmActivity done = Robolectric.buildActivity(ContractOneConfirmActivity.class, confirm).setup().get();
        // "上传补充协议" shows the contract has no agreement yet; the third test sees "查看补充协议" once one
        // is added.
        TestServer.await(() -> "上传补充协议".equals(done.tv_xy.getText().toString()));
        String signed = fetch(shadowOf(done.webView).getLastLoadedUrl());
        // The signed page must carry this contract's id, the agreed terms and an img tag.
        assertTrue(signed, signed.contains(confirm.getStringExtra("contractId")) && signed.contains("月结")
                && signed.contains("城东工地3号楼") && signed.contains("<img"));

        // back on the lists: one signed, with its one contract
        lists.pause().resume();
        TestServer.await(() -> "已签(1人)".equals(list.tab_2.getText().toString()) && signed(list).size() == 1);
        assertEquals("未签(1人)", list.tab_1.getText().toString());
        assertEquals("王瓦工", notSigned(list).get(0).getUserName());
        // The signed row holds the user id as a String, so it is compared with String.valueOf of
        // the numeric id.
        assertEquals(String.valueOf(li.userId), signed(list).get(0).getUserId());
        clickRow(rows(list.okSignFragment), 0);
        ContacListtActivity contracts = Robolectric.buildActivity(ContacListtActivity.class, awaitStarted(list, ContacListtActivity.class)).setup().get();
        assertEquals(1, contracts.adapter.getData().size());
        View row = row(contracts.recyclerView, 0);
        assertEquals("劳动合同", ((TextView) row.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("生效中", ((TextView) row.findViewById(R.id.tv_2)).getText().toString());
        // The contract row reads "电子合同 编号:" followed by the id returned from the pad.
        assertEquals("电子合同 编号:" + confirm.getStringExtra("contractId"), ((TextView) row.findViewById(R.id.tv_3)).getText().toString());
        tap(row);
        // The proofPic extra is a URL whose body must begin with the PDF signature "%PDF".
        String pdf = shadowOf(contracts).getNextStartedActivity().getStringExtra("proofPic");
        assertTrue(fetch(pdf).startsWith("%PDF"));
    }

    @Test
    public void paperContractPhotosSignTheOtherWorker() throws IOException {
        // This team has a single worker, so row 0 is that worker.
        String suffix = team("02");
        TestServer.member(team, "1390160" + suffix + "03", "赵钢筋");
        ActivityController<ContractSiteListSignActivity> lists = Robolectric.buildActivity(ContractSiteListSignActivity.class).setup();
        ContractSiteListSignActivity list = lists.get();
        TestServer.await(() -> notSigned(list).size() == 1);
        clickRow(rows(list.noSignFragment), 0);
        awaitSignTypeSheet().findViewById(R.id.tv_2).performClick();

        ContractPaperActivity paper = Robolectric.buildActivity(ContractPaperActivity.class, awaitStarted(list, ContractPaperActivity.class)).setup().get();
        assertEquals("赵钢筋", paper.tv_1.getText().toString());
        tap(paper.findViewById(R.id.tv_up));
        // Uploading with no photo chosen is expected to show this toast.
        assertEquals("请上传纸质合同照片", latestToast());

        // the add cell opens the gallery; two photos come back, of the same name from two albums
        GridView grid = paper.list_view;
        // Cell 0 is the add cell; clicking its image opens the gallery screen.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_pic).performClick();
        Intent gallery = shadowOf(paper).getNextStartedActivity();
        List<LocalMedia> picked = new ArrayList<>();
        byte[] first = null;
        for (int i = 0; i < 2; i++) {
            // Both files are named paper.jpg, in album0 and album1, and have different colours so
            // their bytes differ. first keeps the bytes of the light-grey one.
            File photo = photo(paper, "album" + i + "/paper.jpg", i == 0 ? Color.LTGRAY : Color.DKGRAY);
            first = first == null ? Files.readAllBytes(photo.toPath()) : first;
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setCompressPath(photo.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs the two media items into a result intent, which is
        // delivered to the screen as if the gallery had returned RESULT_OK.
        shadowOf(paper).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Three cells means the two photos plus the add cell.
        assertEquals(3, grid.getAdapter().getCount());
        tap(paper.findViewById(R.id.tv_up));
        TestServer.await(paper::isFinishing);
        assertEquals("上传成功", latestToast());

        lists.pause().resume();
        TestServer.await(() -> "已签(1人)".equals(list.tab_2.getText().toString()));
        assertEquals("未签(0人)", list.tab_1.getText().toString());
        clickRow(rows(list.okSignFragment), 0);
        ContacListtActivity contracts = Robolectric.buildActivity(ContacListtActivity.class, awaitStarted(list, ContacListtActivity.class)).setup().get();
        View row = row(contracts.recyclerView, 0);
        assertTrue(((TextView) row.findViewById(R.id.tv_3)).getText().toString().startsWith("纸质合同"));
        tap(row);
        Intent look = shadowOf(contracts).getNextStartedActivity();
        assertEquals(LookPicListActivity.class.getName(), look.getComponent().getClassName());
        LookPicListActivity pics = Robolectric.buildActivity(LookPicListActivity.class, look).setup().get();
        GridView shown = pics.findViewById(R.id.list_view);
        assertEquals("both photos are uploaded", 2, shown.getAdapter().getCount());
        List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean> urls =
                contracts.adapter.getData().get(0).getUrlList();
        boolean found = false;
        for (ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean url : urls) {
            // Every served URL is compared with the first file's bytes. Because both files share a
            // name, a match shows the first photo came back intact beside the second.
            found |= java.util.Arrays.equals(first, bytes(url.getUrl()));
        }
        assertTrue("the uploaded photo is served back", found);
    }

    @Test
    public void supplementaryAgreementIsAddedAndListed() throws IOException {
        String suffix = team("03");
        Db.User worker = TestServer.member(team, "1390160" + suffix + "04", "孙油漆");
        // The intent is built by hand, skipping the form screens. The contract runs from January 1
        // of this year to December 31 of next year, and every value is passed as a String extra.
        Intent pad = new Intent(RuntimeEnvironment.getApplication(), AutographActivity.class);
        Calendar now = Calendar.getInstance();
        for (String[] extra : new String[][]{{"teamId", String.valueOf(team.teamId)}, {"userId", String.valueOf(worker.userId)},
                {"startYear", "" + now.get(Calendar.YEAR)}, {"startMonth", "01"}, {"startDay", "01"},
                {"endYear", "" + (now.get(Calendar.YEAR) + 1)}, {"endMonth", "12"}, {"endDay", "31"},
                {"payCycle", "月结"}, {"payRatio", "100%"}, {"settle", "每月10日"}, {"payStandard", "300元/天"},
                {"otherWeal", ""}, {"safeDesc", ""}}) {
            pad.putExtra(extra[0], extra[1]);
        }
        Intent confirm = signOnPad(pad);
        ContractOneConfirmActivity done = Robolectric.buildActivity(ContractOneConfirmActivity.class, confirm).setup().get();
        TestServer.await(() -> "上传补充协议".equals(done.tv_xy.getText().toString()));
        // tv_xy opens the agreement editor while the contract has no agreement.
        tap(done.tv_xy);

        SupAgreementEleActivity ele = Robolectric.buildActivity(SupAgreementEleActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
        // Validation checks the title first, then the content.
        tap(ele.findViewById(R.id.tv_submint));
        assertEquals("请输入协议标题", latestToast());
        ele.et_1.setText("工资调整协议");
        tap(ele.findViewById(R.id.tv_submint));
        assertEquals("请输入协议内容", latestToast());
        ele.et_2.setText("自下月起工资标准调整为320元/天");
        tap(ele.findViewById(R.id.tv_submint));

        SupAgreeAutographActivity signPad = Robolectric.buildActivity(SupAgreeAutographActivity.class, shadowOf(ele).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The agreement pad is drawn on once and saved, with no empty-pad attempt first.
        draw(signPad.findViewById(R.id.signature_pad));
        tap(signPad.findViewById(R.id.save_button));
        TestServer.await(signPad::isFinishing);
        assertEquals("提交成功", latestToast());
        // Submitting the agreement also finishes the editor and the confirm screen that led to it.
        assertTrue(ele.isFinishing() && done.isFinishing());

        // the contract's page now leads to the list, which shows the agreement
        ContractOneConfirmActivity again = Robolectric.buildActivity(ContractOneConfirmActivity.class, confirm).setup().get();
        TestServer.await(() -> "查看补充协议".equals(again.tv_xy.getText().toString()));
        tap(again.tv_xy);
        Intent listIntent = shadowOf(again).getNextStartedActivity();
        assertEquals(confirm.getStringExtra("contractId"), listIntent.getStringExtra("contractId"));
        SupAgreListActivity agreements = Robolectric.buildActivity(SupAgreListActivity.class, listIntent).setup().get();
        assertEquals(1, agreements.adapter.getData().size());
        View row = row(agreements.recyclerView, 0);
        assertEquals("工资调整协议", ((TextView) row.findViewById(R.id.tv_1)).getText().toString());
        tap(row);
        Intent web = shadowOf(agreements).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String page = fetch(web.getStringExtra("url"));
        // The agreement page must show the content, the worker's name and an img tag.
        assertTrue(page, page.contains("自下月起工资标准调整为320元/天") && page.contains("孙油漆") && page.contains("<img"));
    }

    /** A logged-in leader's team made current; the suffix keeps each test's phones apart. */
    private String team(String suffix) {
        // With suffix "01" the leader's phone is "13800160001" and the team is "木工班01"; the tests
        // assert on that team name.
        Db.User owner = TestServer.login("138001600" + suffix, "队长" + suffix);
        team = TestServer.team(owner, "木工班" + suffix);
        return suffix;
    }

    /** Draws on the pad (first tapping save on the empty pad), saves, and returns the confirm screen's intent. */
    private static Intent signOnPad(Intent intent) {
        // Idling before touching lets the pad's layout and posted setup run.
        AutographActivity pad = Robolectric.buildActivity(AutographActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        tap(pad.findViewById(R.id.save_button));
        // The empty-pad save must only show "请先签名" and leave the pad open.
        TestServer.await(() -> "请先签名".equals(latestToast()));
        assertFalse(pad.isFinishing());
        draw(pad.findViewById(R.id.signature_pad));
        tap(pad.findViewById(R.id.save_button));
        TestServer.await(pad::isFinishing);
        // Once the pad finishes, its started intent must be the confirm screen with a non-null
        // contractId.
        Intent confirm = shadowOf(pad).getNextStartedActivity();
        assertEquals(ContractOneConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertNotNull(confirm.getStringExtra("contractId"));
        return confirm;
    }

    private static void draw(View pad) {
        // One stroke: DOWN at (30,40), then twelve MOVEs 16 ms apart that step x by 15 up to 210
        // while y alternates between 90 and 40, then UP at (210,40) after 220 ms.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 40, 0));
        for (int i = 1; i <= 12; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 30 + i * 15, 40 + (i % 2) * 50, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 210, 40, 0));
    }

    /** In the date picker that is showing, turns the year wheel one year on and confirms. */
    private static void pickNextYear() {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The search is depth-first over the dialog's decor view, and the first NumberPicker found
        // is taken as the year wheel.
        NumberPicker year = firstNumberPicker(picker.getWindow().getDecorView());
        try {
            // The public setValue calls setValueInternal without notifying listeners. Calling it
            // with true fires the change listener as a user's scroll would, so the dialog sees the
            // new year.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(year, year.getValue() + 1, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tap(picker.findViewById(R.id.tv_finish));
    }

    private static NumberPicker firstNumberPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = firstNumberPicker(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The sheet a not-signed row opens: 签订电子合同 / 签订纸质合同. */
    private static Dialog awaitSignTypeSheet() {
        // The wait ends only when the newest dialog is showing and its tv_2 reads "签订纸质合同", so an
        // older dialog is not mistaken for the sheet.
        TestServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView tv = d == null ? null : d.findViewById(R.id.tv_2);
            return tv != null && d.isShowing() && tv.getText().toString().equals("签订纸质合同");
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Intent awaitStarted(Activity from, Class<?> screen) {
        // The one-slot array lets the lambda keep the intent that ended the wait, since
        // getNextStartedActivity hands out each intent once.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static RecyclerView rows(Fragment page) {
        // Returns null while the fragment has no view; data() then gives an empty list, so await
        // conditions can be polled before the fragment is created.
        return page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Fragment page) {
        RecyclerView rows = rows(page);
        // The unchecked cast assumes both fragments list their rows with a BaseQuickAdapter.
        return rows == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) rows.getAdapter()).getData();
    }

    private static List<ContractUserListV2Model.DataBean.NotSignListBean> notSigned(ContractSiteListSignActivity list) {
        return data(list.noSignFragment);
    }

    private static List<ContractUserListV2Model.DataBean.OkSignListBean> signed(ContractSiteListSignActivity list) {
        return data(list.okSignFragment);
    }

    private static int rowOf(List<ContractUserListV2Model.DataBean.NotSignListBean> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getUserName())) {
                return i;
            }
        }
        // A missing worker fails the test with that worker's name.
        throw new AssertionError(name + " not listed");
    }

    private static void clickRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** A user's tap: taps come apart in time, so ButterKnife's debounce has let go by the next one. */
    private static void tap(View view) {
        // Idling first runs pending posts, including the one that re-enables the debounce. Idling
        // after lets the click's dialogs, toasts and started intents appear.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static File photo(Activity screen, String name, int color) throws IOException {
        // A flat 64×48 bitmap is written as JPEG at quality 90 under the cache dir; mkdirs creates
        // the album subfolder.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(screen.getCacheDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** ToastUtils shows its own view: the text is read from it. */
    private static String latestToast() {
        // Idling first lets a toast posted by the last click be shown.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        // Without a custom view, the shadow's recorded text is used instead.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static byte[] bytes(String url) throws IOException {
        // Reads the whole body of a URL served by the test server.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String fetch(String url) throws IOException {
        // Page bodies are decoded as UTF-8 so the Chinese text can be matched.
        return new String(bytes(url), StandardCharsets.UTF_8);
    }
}
