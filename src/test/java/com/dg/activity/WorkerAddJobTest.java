/*
 * Walks the flows that put an already registered user on a team: searching by phone, picking a
 * work type, setting day-wage and piece-work pay and choosing or adding a payroll bank card. Two
 * flows are covered, the normal add flow and the first-run flow reached right after a team is
 * created. A third test covers picking a card the worker already has. Shared private helpers do
 * the work-type and pay-way screens, feeding each child screen's result back into its caller with
 * returnTo. scanCard supplies a generated PNG card photo whose text chunks carry the card details,
 * and the form is expected to fill in the card number from it. Each test ends by reading the team
 * member record straight from the server's database.
 */
package com.dg.activity;

import static com.dg.activity.Screens.click;
import static com.dg.activity.Screens.next;
import static com.dg.activity.Screens.open;
import static com.dg.activity.Screens.pick;
import static com.dg.activity.Screens.row;
import static com.dg.activity.Screens.started;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static com.dg.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dgserver.Db;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Adding a registered worker: search, work type, day wage and piece work, payroll card from a card photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkerAddJobTest {

    /**
     * The card number carried by the generated card photo. The tests expect it to appear in the
     * form, in the stored member and in the card list.
     */
    private static final String CARD = "6217000010001234567";

    @Before
    public void setUp() {
        // Clearing the shared preferences drops any login left from an earlier test before each
        // test logs in its own leader.
        SPUtils.getInstance().clear();
        TestServer.get();
    }

    @After
    public void tearDown() {
        TestServer.settle();
    }

    @Test
    public void addRegisteredWorkerWithWorkTypePayWaysAndPayrollCard() throws Exception {
        Db.User leader = TestServer.login("13900008001", "张建华");
        Db.Team team = TestServer.team(leader, "瓦工班");
        Db.User worker = registered("13700008002", "刘德明");

        SiteUserAddActivity search = Robolectric.buildActivity(SiteUserAddActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.lv_list);
        type(search, R.id.et_input, worker.userPhone);
        // Before any result arrives, the register prompt already echoes the typed phone number.
        assertEquals("为用户\"13700008002\"实名注册", text(search, R.id.tv_zcphone));
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("刘德明", text(found, 0, R.id.tv_1));
        click(row(found, 0));
        AddPersonInfoActivity person = next(search, AddPersonInfoActivity.class);
        assertEquals("刘德明", text(person, R.id.tv_name));

        // Going on before a work type is chosen is refused with a toast, so a work type is a
        // precondition for the bank step.
        click(person.findViewById(R.id.tv_call));
        assertEquals("请选择工种", toast());
        pickWorkType(person, "钢筋工");

        setPayWays(person);
        // After setPayWays, both pay ways are listed, joined in the order they were set.
        assertEquals("点工、包工", text(person, R.id.tv_workway));

        click(person.findViewById(R.id.tv_call));
        AddSetBanckActivity setBank = next(person, AddSetBanckActivity.class);
        click(setBank.findViewById(R.id.tv_setbank));
        // open keeps the controller rather than only the activity, so the test can later stop this
        // screen and then restart, start and resume it to make its card list reload.
        ActivityController<AddSelectBankCardActivity> cardsScreen = open(setBank, AddSelectBankCardActivity.class);
        AddSelectBankCardActivity cards = cardsScreen.get();
        RecyclerView cardList = cards.findViewById(R.id.recyclerView);
        // Laying out the list first is needed so the "+ add card" row exists as a view that find
        // can locate by its text.
        Screens.layout(cardList);
        click(Screens.find(cardList, "+ 添加银行卡"));
        // Stopping the card list screen while the add-card flow runs gives it the same lifecycle a
        // device would, so its restart later triggers a fresh fetch.
        cardsScreen.pause().stop();
        AddBankNew1Activity addCard = next(cards, AddBankNew1Activity.class);
        assertEquals("刘德明", text(addCard, R.id.tv_name));
        click(addCard.findViewById(R.id.tv_bank));
        pick(R.id.rv_bank_list, "中国建设银行");
        assertEquals("中国建设银行", text(addCard, R.id.tv_bank));
        click(addCard.findViewById(R.id.tv_save));
        // Saving without a card number is refused with a toast. The number is only filled in by
        // scanCard below.
        assertEquals("请输入银行卡号", toast());

        scanCard(addCard, "从相册选择");
        type(addCard, R.id.et_address, "建设银行城南支行");
        click(addCard.findViewById(R.id.tv_save));
        BanckAddSucessActivity done = next(addCard, BanckAddSucessActivity.class);

        // The server database is checked directly, keyed by team id and user id as strings. Pay
        // ways 1 and 2 are the day wage and piece work set in setPayWays.
        Db.Member member = TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(worker.userId));
        assertEquals("钢筋工", member.workTypeName);
        assertEquals(CARD, member.bankCard);
        assertEquals("中国建设银行", member.bankName);
        assertEquals("建设银行城南支行", member.bankAddress);
        assertTrue(member.payWays.contains(1) && member.payWays.contains(2));

        click(done.findViewById(R.id.tv_fh));
        assertTrue(done.isFinishing());
        // Restarting the retained card screen reloads it. Two items are expected, the new card and
        // the add row, with the card first.
        cardsScreen.restart().start().resume();
        TestServer.await(() -> cardList.getAdapter().getItemCount() == 2);
        assertEquals(CARD, text(cardList, 0, R.id.tv_2));
    }

    @Test
    public void firstRunCopyAddsTheFirstWorkerAfterCreatingTheTeam() throws Exception {
        Db.User leader = TestServer.login("13900008011", "陈志强");
        Db.Team team = TestServer.team(leader, "木工一班");
        Db.User worker = registered("13700008012", "黄小军");
        // The team-added screen is given the team id as a string extra, the same form the tests
        // use for database lookups.
        Intent created = new Intent(RuntimeEnvironment.getApplication(), RegisterTeamAddActivity.class)
                .putExtra("teamId", String.valueOf(team.teamId));
        RegisterTeamAddActivity teamAdded = Robolectric.buildActivity(RegisterTeamAddActivity.class, created).setup().get();
        click(teamAdded.findViewById(R.id.tv_shao_yis));
        RegisterSiteUserAddActivity search = next(teamAdded, RegisterSiteUserAddActivity.class);
        RecyclerView found = search.findViewById(R.id.lv_list);
        // Settling here lets the search screen's start-up requests finish, so the typed searches
        // below are not mixed with them.
        TestServer.settle();
        // A partial-name search finds one user. Clearing the input restores the generic register
        // prompt and empties the results, and only then is the full phone searched.
        type(search, R.id.et_input, "黄小");
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        type(search, R.id.et_input, "");
        assertEquals("工人实名注册", text(search, R.id.tv_zcphone));
        TestServer.await(() -> found.getAdapter().getItemCount() == 0);
        type(search, R.id.et_input, worker.userPhone);
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        RegisterAddPersonInfoActivity person = next(search, RegisterAddPersonInfoActivity.class);
        assertEquals(worker.userPhone, text(person, R.id.tv_address));
        pickWorkType(person, "木工");
        setPayWays(person);

        click(person.findViewById(R.id.tv_call));
        RegisterSetBanckActivity setBank = next(person, RegisterSetBanckActivity.class);
        click(setBank.findViewById(R.id.tv_setbank));
        RegisterSelectBankCardActivity cards = next(setBank, RegisterSelectBankCardActivity.class);
        RecyclerView cardList = cards.findViewById(R.id.recyclerView);
        Screens.layout(cardList);
        click(Screens.find(cardList, "+ 添加银行卡"));
        RegisterAddBankActivity addCard = next(cards, RegisterAddBankActivity.class);
        click(addCard.findViewById(R.id.tv_bank));
        pick(R.id.rv_bank_list, "中国建设银行");
        click(addCard.findViewById(R.id.tv_save));
        // The first-run add-card screen refuses an empty card number with its own toast text,
        // which differs from the normal flow's.
        assertEquals("请选择银行卡号", toast());
        scanCard(addCard, "相册获取");
        click(addCard.findViewById(R.id.tv_save));
        RegisterAddSucess1Activity done = next(addCard, RegisterAddSucess1Activity.class);

        Db.Member member = TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(worker.userId));
        assertEquals("木工", member.workTypeName);
        assertEquals(CARD, member.bankCard);
        assertTrue(member.payWays.contains(1) && member.payWays.contains(2));
        click(done.findViewById(R.id.tv_shao_yis));   // 继续添加: back to the search
        // "Continue adding" closes every screen opened after the search, so the search stays open
        // to take the next worker.
        assertTrue(done.isFinishing() && addCard.isFinishing() && cards.isFinishing() && setBank.isFinishing() && person.isFinishing());
        assertFalse(search.isFinishing());

        Db.User second = registered("13700008013", "郑大伟");
        type(search, R.id.et_input, second.userPhone);
        TestServer.await(() -> "郑大伟".equals(text(found, 0, R.id.tv_1)));
        click(row(found, 0));
        RegisterAddPersonInfoActivity person2 = next(search, RegisterAddPersonInfoActivity.class);
        pickWorkType(person2, "木工");
        click(person2.findViewById(R.id.tv_call));
        RegisterSetBanckActivity setBank2 = next(person2, RegisterSetBanckActivity.class);
        // The second worker skips the bank step with tv_finish. That leads to a different success
        // screen, and only the work type is stored.
        click(setBank2.findViewById(R.id.tv_finish));
        RegisterAddSucessActivity done2 = next(setBank2, RegisterAddSucessActivity.class);
        assertEquals("木工", TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(second.userId)).workTypeName);
        click(done2.findViewById(R.id.tv_shao_yis));
        assertTrue(done2.isFinishing() && setBank2.isFinishing() && person2.isFinishing());
        assertFalse(search.isFinishing());
        // Backing out of the first-run search starts the main screen and closes both the search
        // and the team-added screen.
        click(search.findViewById(R.id.back_icon));
        started(search, MainActivity.class);
        assertTrue(search.isFinishing() && teamAdded.isFinishing());
    }

    @Test
    public void pickingACardTheWorkerAlreadyHasAddsHimAndRefreshesTheRoster() {
        Db.User leader = TestServer.login("13900008021", "周海涛");
        Db.Team team = TestServer.team(leader, "抹灰班");
        Db.User worker = registered("13700008022", "吴小兵");
        // The worker's card is stored up front through the API, so it already appears in his card
        // list and can be picked rather than added.
        JobSteps.post("api/userBank/addUserBank/v1", "userId", worker.userId, "bankCard", CARD, "bankId", "4",
                "bankName", "中国建设银行", "bankAddres", "建设银行城南支行");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_category));
        ListView roster = main.findViewById(R.id.listView);
        // The roster is counted on the main screen before the add, so the later count of 3 shows
        // that the new member row came from a refresh.
        TestServer.await(() -> roster.getAdapter() != null && roster.getAdapter().getCount() == 2);   // head and foot

        click(main.findViewById(R.id.ll_service));
        click(main.findViewById(R.id.line_8));   // 人员进场
        SiteUserAddActivity search = next(main, SiteUserAddActivity.class);
        RecyclerView found = search.findViewById(R.id.lv_list);
        type(search, R.id.et_input, worker.userPhone);
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        AddPersonInfoActivity person = next(search, AddPersonInfoActivity.class);
        pickWorkType(person, "抹灰工");
        click(person.findViewById(R.id.tv_call));
        AddSetBanckActivity setBank = next(person, AddSetBanckActivity.class);
        click(setBank.findViewById(R.id.tv_setbank));
        AddSelectBankCardActivity cards = next(setBank, AddSelectBankCardActivity.class);
        RecyclerView cardList = cards.findViewById(R.id.recyclerView);
        TestServer.await(() -> cardList.getAdapter().getItemCount() == 2);   // his card and the add row
        click(row(cardList, 0));
        // Choosing "set as payroll card" from the card's dialog stores the card on the member and
        // leads to the success screen.
        pick(R.id.lv_dialog_list, "设为工资卡");
        next(cards, BanckAddSucessActivity.class);

        assertEquals(CARD, TestServer.get().db.member(String.valueOf(team.teamId), String.valueOf(worker.userId)).bankCard);
        // The roster gains a row between head and foot, and that row reports one member for the
        // team.
        TestServer.await(() -> roster.getAdapter().getCount() == 3);
        assertEquals("1位成员", text(roster.getAdapter().getView(2, null, roster), R.id.tv_1));
    }

    /** Picks a work type on SelectWorkTYpeActivity and hands it back. */
    private static void pickWorkType(Activity person, String name) {
        click(person.findViewById(R.id.line_1));
        SelectWorkTYpeActivity types = next(person, SelectWorkTYpeActivity.class);
        ListView list = types.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getCount() > 0);
        // Every entry is compared with the wanted name and each match is clicked. If none matches,
        // nothing is clicked and the work-type assertion at the end fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.dg.entiy.TypeModel.DataBean) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        // The work-type screen's result has to be fed back by hand, since nothing delivers it to
        // the caller in this test.
        returnTo(person, types);
        assertEquals(name, text(person, R.id.tv_workType));
    }

    /** A day wage of 350 and one piece-work project at 45 a square metre, on RecordWorkTypeActivity. */
    private static void setPayWays(Activity person) {
        click(person.findViewById(R.id.line_2));
        ActivityController<RecordWorkTypeActivity> waysScreen = open(person, RecordWorkTypeActivity.class);
        RecordWorkTypeActivity ways = waysScreen.get();
        // The pay-way screen is ready once its day-wage field shows the per-day unit, which comes
        // from the server.
        TestServer.await(() -> text(ways, R.id.tv_point_unit).endsWith("元/天"));
        click(ways.findViewById(R.id.line_point_set));
        // The pay-way screen is stopped while the day-wage screen runs and restarted afterwards,
        // so it reloads and shows the new 350 rate.
        waysScreen.pause().stop();
        SetPointWorkActivity dayWage = next(ways, SetPointWorkActivity.class);
        assertEquals("设置点工单价", text(dayWage, R.id.title));
        click(dayWage.findViewById(R.id.line_1));
        // An empty day wage is refused with a toast before 350 is typed and saved.
        assertEquals("请设置金额", toast());
        type(dayWage, R.id.et_input, "350");
        click(dayWage.findViewById(R.id.line_1));
        TestServer.await(dayWage::isFinishing);
        // After the restart, the rate starting with 350 and the day-wage switch being on both show
        // that the rate was stored.
        waysScreen.restart().start().resume();
        TestServer.await(() -> text(ways, R.id.tv_point_unit).startsWith("350"));
        assertTrue(((SwitchButton) ways.findViewById(R.id.item_sb_1)).isChecked());

        click(ways.findViewById(R.id.tv_add_project));
        waysScreen.pause().stop();
        AddCbProjectActivity project = next(ways, AddCbProjectActivity.class);
        type(project, R.id.et_bagName, "3号楼砌砖");
        type(project, R.id.et_bagSalary, "45");
        TestServer.settle();   // the project list has come
        click(project.findViewById(R.id.line_1));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The project picker dialog holds a NumberPicker somewhere in its view tree, found by
        // findWheel. Its first value is the project the test expects.
        NumberPicker wheel = findWheel(picker.getWindow().getDecorView());
        assertEquals("砌砖", wheel.getDisplayedValues()[0]);
        // Finishing the dialog with the wheel untouched takes that first value, and it also fills
        // the unit shown for the project.
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("砌砖", text(project, R.id.tv_projectName));
        assertEquals("平方米", text(project, R.id.tv_unitname));
        click(project.findViewById(R.id.tv_login));
        TestServer.await(project::isFinishing);
        waysScreen.restart().start().resume();
        ListView bags = ways.findViewById(R.id.list_view);
        // One piece-work project is listed after the reload, the one just added.
        TestServer.await(() -> bags.getAdapter().getCount() == 1);

        click(ways.findViewById(R.id.finsh));
        assertTrue(ways.isFinishing());
        returnTo(person, ways);
    }

    /** Chooses a card photo through the picture dialog; the OCR stand-in reads its number into the form. */
    private static void scanCard(Activity addCard, String source) throws Exception {
        // The picture dialog offers sources by label. The two flows name the gallery entry
        // differently, so the label comes in as source.
        click(addCard.findViewById(R.id.iv_pz));
        pick(R.id.lv_dialog_list, source);
        Intent request = started(addCard, com.luck.picture.lib.PictureSelectorActivity.class);
        // The picked photo is given as an already compressed LocalMedia whose compress path is the
        // generated card PNG, since that path is what the result carries.
        LocalMedia photo = new LocalMedia();
        photo.setCompressPath(cardPhoto().getPath());
        photo.setCompressed(true);
        shadowOf(addCard).receiveResult(request, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // The card field may show the number grouped with spaces, so spaces are stripped before
        // comparing with CARD.
        TestServer.await(() -> text(addCard, R.id.ce_card).replace(" ", "").equals(CARD));
    }

    /**
     * Hands the callee's result code and result intent to the caller through the callee's starting
     * intent, as if the callee had finished and returned. The main looper is then idled so the
     * caller's result handling runs before the next assertion.
     */
    private static void returnTo(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of a view tree. Returns the view itself if it is a NumberPicker,
     * otherwise the first one found among its children in order, or null if the tree has none.
     */
    private static NumberPicker findWheel(android.view.View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A registered user who is on no team yet. */
    static Db.User registered(String phone, String name) {
        // The user is created directly in the server database, so no sign-up screens are involved.
        // Setting isRegister makes the user count as registered.
        Db.User user = TestServer.get().db.newUser(phone);
        user.userName = name;
        // The ID card number takes the last four digits of the phone, so users with different
        // phone endings get different ID numbers. For example, a phone ending in 8002 gives an ID
        // ending in 8002.
        user.userIdCard = "11010119900101" + phone.substring(phone.length() - 4);
        user.isRegister = true;
        return user;
    }

    /** A photo of a bank card: a PNG whose text chunks carry what the card shows. */
    static File cardPhoto() throws Exception {
        // A plain 320x200 solid bitmap gives a valid PNG to carry the text chunks.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0, 102, 179));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] image = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first 33 bytes are the 8-byte PNG signature plus the IHDR chunk (4 length + 4 type +
        // 13 data + 4 CRC = 25). The text chunks are inserted right after IHDR and before the
        // image data.
        out.write(image, 0, 33);   // signature and IHDR
        chunk(out, "bank_card_number", CARD);
        chunk(out, "bank_name", "建设银行");
        chunk(out, "bank_card_type", "1");
        // The rest of the encoded PNG follows unchanged, so the file still decodes as the same
        // image.
        out.write(image, 33, image.length - 33);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream f = new FileOutputStream(file)) {
            f.write(out.toByteArray());
        }
        return file;
    }

    /**
     * Writes one PNG tEXt chunk: a 4-byte big-endian data length, then the type "tEXt", then the
     * keyword, a zero byte and the value, then a CRC32 over the type and data. The length excludes
     * the type. For key "bank_name" with a four-character value in UTF-8 (12 bytes), the length is
     * 9 + 1 + 12 = 22 and the buffer holds 26 bytes.
     */
    private static void chunk(ByteArrayOutputStream out, String key, String value) {
        byte[] k = key.getBytes(StandardCharsets.ISO_8859_1);
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer data = ByteBuffer.allocate(4 + k.length + 1 + v.length);
        data.put("tEXt".getBytes(StandardCharsets.ISO_8859_1)).put(k).put((byte) 0).put(v);
        CRC32 crc = new CRC32();
        // The buffer is allocated to the exact size, so array() holds just the type and data,
        // which is what the CRC must cover.
        crc.update(data.array());
        // ByteBuffer writes big-endian by default, which is the byte order PNG uses for lengths
        // and CRCs.
        out.write(ByteBuffer.allocate(4).putInt(k.length + 1 + v.length).array(), 0, 4);
        out.write(data.array(), 0, data.array().length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
