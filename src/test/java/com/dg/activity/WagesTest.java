/*
 * Exercises the wage screens against a team whose members each earn through a different pay way:
 * day wage, piece work and monthly salary. The setup posts the pay-way settings and one record of
 * work per member through the same API calls the record-work screens use. Each test then reads
 * derived figures back from the UI. These are the statistics totals with a drill-down into one
 * day, the payment list with its downloadable pay slip, and advances with and without a proof
 * photo. Every expected number follows from the setup: 300 x 1.5 + 12.5 x 8 + (6000 - 200).
 */
package com.dg.activity;

import static com.dg.activity.JobSteps.bytes;
import static com.dg.activity.JobSteps.fragment;
import static com.dg.activity.JobSteps.keyboard;
import static com.dg.activity.JobSteps.post;
import static com.dg.activity.JobSteps.postJson;
import static com.dg.activity.JobSteps.press;
import static com.dg.activity.Screens.row;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.fragment.SalaryStatisticsOneFragment;
import com.dg.fragment.SalaryStatisticsTwoFragment;
import com.github.mikephil.charting.charts.BarChart;

import dgserver.Db;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Wages: statistics with drill-down, payment records with the pay slip, advances with a proof photo. */
@RunWith(RobolectricTestRunner.class)
public class WagesTest {

    /**
     * Members created in setUp: zhang earns a day wage, li does piece work and wang is on a
     * monthly salary. Tests find their rows by the names given here.
     */
    private Db.Team team;
    private Db.User zhang;
    private Db.User li;
    private Db.User wang;

    /** A team of three with a day's work of each pay way recorded (as the record-work screens send it). */
    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        Db.User leader = TestServer.login("13800000001", "班组长");
        team = TestServer.team(leader, "钢筋班");
        zhang = TestServer.member(team, "13800000011", "张三");
        li = TestServer.member(team, "13800000012", "李四");
        wang = TestServer.member(team, "13800000013", "王五");
        // Pay way 1 is the day wage of 300 per day, and pay way 3 is the monthly salary of 6000.
        // Pay way 3 is the one the monthly record below deducts from.
        post("api/payWay/addPayWay/v1", "teamId", team.teamId, "userId", zhang.userId, "payWay", 1, "salary", 300, "status", 1);
        post("api/payWay/addPayWay/v1", "teamId", team.teamId, "userId", wang.userId, "payWay", 3, "salary", 6000, "status", 1);
        // A piece-work project paying 12.5 per unit. Its id is assigned by the server and has to
        // be read back before work can be recorded against it.
        post("api/payWay/addBagProject/v1", "teamId", team.teamId, "userId", li.userId, "bagName", "二号楼绑扎",
                "bagSalary", "12.5", "proId", "3", "proName", "钢筋绑扎", "unitName", "吨", "status", "1");
        // The day-wage record is sent as a JSON body and gives 1.5 days to zhang, so his pay is
        // 300 x 1.5 = 450.
        postJson("api/pointRecord/addPointRecord/v1", "{\"teamId\":\"" + team.teamId + "\",\"salaryDate\":\"" + Db.today()
                + "\",\"confirmDay\":\"1.5\",\"remark\":\"加班\",\"list\":[\"" + zhang.userId + "\"]}");
        // The server assigns the bag id, so the test takes it from the first project listed for
        // li. That is the only project set up for him.
        String bagId = post("api/payWay/getBagProjectList/v1", "teamId", team.teamId, "userId", li.userId)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("bagId").getAsString();
        // Eight units of piece work at 12.5 make li's pay 12.5 x 8 = 100.
        post("api/bagRecord/addBagRecord/v1", "teamId", team.teamId, "userId", li.userId, "bagProId", bagId,
                "workAmount", 8, "queryDate", Db.today(), "remark", "");
        // The monthly record is keyed by the year-month part of today (its first seven
        // characters). A deduction of 200 leaves wang with 6000 - 200 = 5800.
        post("api/monthRecord/addMonthRecord/v1", "teamId", team.teamId, "userId", wang.userId,
                "salaryDate", Db.today().substring(0, 7), "subsidySalary", "", "deductSalary", 200, "remark", "");
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void statisticsByPayWayDrillIntoADay() {
        SalaryStatisticsActivity activity = Robolectric.buildActivity(SalaryStatisticsActivity.class).setup().get();
        View page = fragment(activity, SalaryStatisticsOneFragment.class).getView();
        TextView total = page.findViewById(R.id.tv_total);
        TestServer.await(() -> total.getText().toString().startsWith("累计工资成本"));
        // The total is the sum of all three members' pay for the period: 450 + 100 + 5800 = 6350.
        assertEquals("累计工资成本:6350", total.getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        // Rows are matched by "name-pay way" labels. Column tv_3 shows each member's derived pay
        // without decimals.
        assertEquals("450", text(row(list, "张三-点工"), R.id.tv_3));
        assertEquals("100", text(row(list, "李四-包工"), R.id.tv_3));
        assertEquals("5800", text(row(list, "王五-月薪"), R.id.tv_3));
        BarChart chart = page.findViewById(R.id.chart1);
        assertTrue(chart.getData() != null);

        row(list, "张三-点工").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointDetailActivity.class.getName(), next.getComponent().getClassName());
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class, next).setup().get();
        TextView money = detail.findViewById(R.id.tv_totla_money);
        // The day detail loads asynchronously, so the test waits for a non-empty total. It then
        // checks the date, the 1.5 days and the 300 rate that make up 450.
        TestServer.await(() -> money.getText().length() > 0);
        assertEquals("450", money.getText().toString());
        assertEquals(Db.today(), text(detail.getWindow().getDecorView(), R.id.tv_1));
        assertEquals("1.5", text(detail.getWindow().getDecorView(), R.id.tv_3));
        assertEquals("300", text(detail.getWindow().getDecorView(), R.id.tv_4));
    }

    @Test
    public void paymentRecordsAndThePaySlipPdf() throws Exception {
        SalaryPayActivity activity = Robolectric.buildActivity(SalaryPayActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Four rows are expected once the payment list has loaded. Waiting on the count keeps the
        // row lookups below from racing the fetch.
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        View zhangRow = row(list, "张三");
        // This screen formats amounts with two decimals and thousands separators, unlike the
        // statistics page, so 450 becomes "450.00" and 5800 becomes "5,800.00".
        assertEquals("450.00", text(zhangRow, R.id.tv_3));
        assertEquals("待确认", text(zhangRow, R.id.tv_4));
        assertEquals("5,800.00", text(row(list, "王五"), R.id.tv_3));

        zhangRow.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        LookDetailMonthActivity detail = Robolectric.buildActivity(LookDetailMonthActivity.class, next).setup().get();
        java.time.LocalDate now = java.time.LocalDate.now();
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月 工资单", text(detail.getWindow().getDecorView(), R.id.tv_month));
        assertEquals("450.00", text(detail.getWindow().getDecorView(), R.id.tv_salary));
        detail.findViewById(R.id.tv_3).performClick();
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The pay slip is fetched from the URL in the "proofPic" extra. Decoding it as ISO-8859-1
        // maps each byte to one character, so the %PDF header check works on raw bytes.
        byte[] slip = bytes(pdf.getStringExtra("proofPic"));
        assertTrue(new String(slip, "ISO-8859-1").startsWith("%PDF"));

        File saved = new File(android.os.Environment.getExternalStorageDirectory() + "/temp", "qcl.pdf");
        // Deleting any earlier copy first means the byte comparison at the end can only pass if
        // the viewer downloaded the file during this test.
        saved.delete();
        Robolectric.buildActivity(PdfViewActivity.class, pdf).setup();
        // The view's native renderer (pdfium) can't run on this host: opening the downloaded file
        // fails in its native call, which the view logs (no onError listener is set).
        TestServer.await(() -> !ShadowLog.getLogsForTag("PDFView").isEmpty());
        ShadowLog.LogItem opened = ShadowLog.getLogsForTag("PDFView").get(0);
        assertEquals("load pdf error", opened.msg);
        assertTrue(opened.throwable instanceof UnsatisfiedLinkError);
        // The downloaded file must match the served slip byte for byte, even though rendering it
        // failed.
        assertArrayEquals(slip, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void advanceWithAProofPhotoThenItsDetail() throws Exception {
        JobSteps.grantPhotos();
        BorrowMoneyActivity activity = Robolectric.buildActivity(BorrowMoneyActivity.class).setup().get();
        RecyclerView workers = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> workers.getAdapter().getItemCount() == 3);
        // Before any advance, the amount a member may take equals his earned pay, 450 for zhang.
        assertEquals("可预支450元", text(row(workers, R.id.tv_title, "张三"), R.id.tv_source));

        row(workers, R.id.tv_title, "张三").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_price_select).getVisibility());
        // Confirming on the keypad with nothing typed is refused with a toast, and nothing is
        // posted.
        press(keyboard(activity), "确定");
        assertEquals("请输入工天", toast());

        row(workers, R.id.tv_title, "张三").performClick();
        activity.findViewById(R.id.line_pz).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // A small solid blue JPEG is written to the cache so the returned gallery pick points at a
        // real file whose bytes can be compared after upload.
        File photo = new File(activity.getCacheDir(), "proof.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        JobSteps.returnPhotos(activity, gallery, photo);
        KeyboardView pad = keyboard(activity);
        press(pad, "2");
        press(pad, "0");
        press(pad, "0");
        press(pad, "确定");
        // Entering 200 lowers what zhang may still take from 450 to 450 - 200 = 250. The row
        // updating is the sign that the advance was stored.
        TestServer.await(() -> "可预支250元".equals(text(row(workers, R.id.tv_title, "张三"), R.id.tv_source)));
        assertEquals("预支成功", toast());

        SalaryStatisticsActivity stats = Robolectric.buildActivity(SalaryStatisticsActivity.class).setup().get();
        stats.findViewById(R.id.tab_2_layout).performClick();
        ShadowLooper.idleMainLooper();
        View page = fragment(stats, SalaryStatisticsTwoFragment.class).getView();
        TextView total = page.findViewById(R.id.tv_total);
        TestServer.await(() -> !"累计预支 ¥0".equals(total.getText().toString()));
        // The advances tab totals only advances, so after one of 200 it shows 200.
        assertEquals("累计预支 ¥200", total.getText().toString());
        View advance = row(page.findViewById(R.id.recyclerView), R.id.tv_1,
                "张三-预支" + java.time.LocalDate.now().getMonthValue() + "月工资");
        assertEquals("200", text(advance, R.id.tv_3));
        advance.performClick();
        Intent next = shadowOf(stats).getNextStartedActivity();
        BorrowDetailActivity detail = Robolectric.buildActivity(BorrowDetailActivity.class, next).setup().get();
        TextView proof = detail.findViewById(R.id.tv_4);
        // The detail screen shows the proof link only when the advance has a stored photo, so this
        // waits for the loaded record.
        TestServer.await(() -> "查看凭证".equals(proof.getText().toString()));
        assertEquals("200", text(detail.getWindow().getDecorView(), R.id.tv_3));
        assertEquals(Db.today().substring(0, 7), text(detail.getWindow().getDecorView(), R.id.tv_1));
        proof.performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        String url = view.getStringExtra("proofPic");
        // The served proof must equal the uploaded JPEG byte for byte, which shows the server
        // keeps the file as sent.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), bytes(url));
        PhotoViewActivity photoView = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
        ImageView image = photoView.findViewById(R.id.photo_view);
        TestServer.await(() -> image.getDrawable() != null);

        // a photo picked for 张三 but not sent (the panel closed) does not go with 王五's advance
        row(workers, R.id.tv_title, "张三").performClick();
        // The gallery ignores a tap within 0.8 s of its last one.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        // Zeroing the library's static last-click time and moving the shadow clock on by a second
        // both get past that guard, so the second gallery request really starts an activity.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.line_pz).performClick();
        JobSteps.returnPhotos(activity, shadowOf(activity).getNextStartedActivity(), photo);
        // Tapping this view closes the panel, so the photo just picked for zhang is dropped
        // without being sent.
        activity.findViewById(R.id.id_view).performClick();
        row(workers, R.id.tv_title, "王五").performClick();
        press(pad, "1");
        press(pad, "0");
        press(pad, "0");
        press(pad, "确定");
        // Wang advances 100, leaving 5800 - 100 = 5700 available.
        TestServer.await(() -> "可预支5700元".equals(text(row(workers, R.id.tv_title, "王五"), R.id.tv_source)));
        SalaryStatisticsActivity stats2 = Robolectric.buildActivity(SalaryStatisticsActivity.class).setup().get();
        stats2.findViewById(R.id.tab_2_layout).performClick();
        ShadowLooper.idleMainLooper();
        View page2 = fragment(stats2, SalaryStatisticsTwoFragment.class).getView();
        // The advance total now covers both advances: 200 + 100 = 300.
        TestServer.await(() -> "累计预支 ¥300".equals(text(page2, R.id.tv_total)));
        row(page2.findViewById(R.id.recyclerView), R.id.tv_1, "王五-预支" + java.time.LocalDate.now().getMonthValue() + "月工资").performClick();
        BorrowDetailActivity wangDetail = Robolectric.buildActivity(BorrowDetailActivity.class, shadowOf(stats2).getNextStartedActivity()).setup().get();
        TextView wangProof = wangDetail.findViewById(R.id.tv_4);
        TestServer.await(() -> wangProof.getText().length() > 0);
        // Wang's advance has no proof, so the detail shows the no-proof text. This proves the
        // dropped photo did not attach to the next advance.
        assertEquals("未上传凭证", wangProof.getText().toString());
    }
}
