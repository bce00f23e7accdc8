/*
 * Runs the on-behalf registration flows under Robolectric against TestServer, building each screen
 * from the Intent the previous one started (RegisterSteps.next). RegisterSteps fills in the ID
 * card and captures the face, and the tests then check the server's Db for the stored user, files
 * and team membership. setUp resets the phone through RegisterSteps.freshPhoneWithFrontCamera and
 * keeps the server database for these checks. The main flow goes on to work type and payroll card;
 * the Register* and Home* copies stop at their success screens, and one test covers the phone
 * check's refusals.
 */
package com.dg.activity;

import static com.dg.activity.RegisterSteps.next;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;

import dgserver.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registering a worker on their behalf: phone check, ID card, face, then work type and payroll
 * card on the team (SiteUserAddActivity's flow), and the Register* and Home* copies up to their
 * success screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpRegisterTest {

    /**
     * The test server's database, taken in setUp and read after each flow to check what the
     * screens stored.
     */
    private Db db;

    @Before
    public void setUp() throws Throwable {
        RegisterSteps.freshPhoneWithFrontCamera();
        db = TestServer.get().db;
    }

    @Test
    public void unregisteredWorkerIsRegisteredAndJoinsTheTeamWithWorkTypeAndCard() throws Exception {
        Db.User owner = TestServer.login("13800009061", "王工长");
        Db.Team team = TestServer.team(owner, "钢筋一班");
        // The foreman's token is saved now so the test can show later that registering someone
        // else did not replace the login.
        String ownerToken = SPUtils.getInstance().getString("Authorization");
        String phone = "13912340961";

        SiteUserAddActivity search = Robolectric.buildActivity(SiteUserAddActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.et_input)).setText(phone);
        // Typing the number updates the register prompt, which quotes the typed phone number.
        assertEquals("为用户\"" + phone + "\"实名注册", text(search, R.id.tv_zcphone));
        search.findViewById(R.id.line_register).performClick();
        HelpRegisterActivity check = Robolectric.buildActivity(HelpRegisterActivity.class, next(search)).setup().get();
        // The typed number is carried into the phone check screen's field through the Intent.
        assertEquals(phone, text(check, R.id.et_user_name));
        check.findViewById(R.id.tv_login).performClick();

        HelpIdCardActivity idCard = Robolectric.buildActivity(HelpIdCardActivity.class, next(check)).setup().get();
        RegisterSteps.idCard(idCard, "赵铁柱", "110101198803150031");
        idCard.findViewById(R.id.tv_login).performClick();
        HelpInfoSurerActivity confirm = Robolectric.buildActivity(HelpInfoSurerActivity.class, next(idCard)).setup().get();
        assertEquals("赵铁柱", text(confirm, R.id.tv_1));
        assertEquals("110101198803150031", text(confirm, R.id.tv_2));
        confirm.findViewById(R.id.tv_login).performClick();
        HelpAddArcFaceActivity face = Robolectric.buildActivity(HelpAddArcFaceActivity.class, next(confirm)).setup().get();
        RegisterSteps.captureFace(face);

        Intent registered = next(face);
        assertEquals(AddHelpRegisterSuccessActivity.class.getName(), registered.getComponent().getClassName());
        // The worker is looked up by phone, and the flow must have marked them registered and
        // stored the ID number and all three ID images.
        Db.User worker = db.userByPhone(phone);
        assertTrue(worker.isRegister);
        assertEquals("110101198803150031", worker.userIdCard);
        assertTrue(!worker.idCardFrontFile.isEmpty() && !worker.idCardBackFile.isEmpty() && !worker.idCardHandheldFile.isEmpty());
        assertEquals("the foreman stays logged in", ownerToken, SPUtils.getInstance().getString("Authorization"));

        AddHelpRegisterSuccessActivity success = Robolectric.buildActivity(AddHelpRegisterSuccessActivity.class, registered).setup().get();
        assertEquals("注册成功", text(success, R.id.tv_zc));
        success.findViewById(R.id.tv_1).performClick();
        HelpAddPersonInfoActivity person = Robolectric.buildActivity(HelpAddPersonInfoActivity.class, next(success)).setup().get();
        assertEquals("赵铁柱", text(person, R.id.tv_name));
        person.findViewById(R.id.tv_call).performClick();
        // Submitting before a work type is picked is refused with a toast.
        assertEquals("请选择工种", toast());
        person.findViewById(R.id.line_1).performClick();
        // The work type screen is started for a result; because the two activities are built
        // separately, its result is handed back by hand through receiveResult below.
        Intent pickType = shadowOf(person).getNextStartedActivityForResult().intent;
        SelectWorkTYpeActivity types = Robolectric.buildActivity(SelectWorkTYpeActivity.class, pickType).setup().get();
        ListView typeList = types.findViewById(R.id.recyclerView);
        // The work type list is filled by a server reply, so the tap waits until the adapter has
        // rows.
        TestServer.await(() -> typeList.getAdapter().getCount() > 0);
        // Position 1 is expected to carry the work type asserted after the result returns.
        shadowOf(typeList).performItemClick(1);
        shadowOf(person).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("钢筋工", text(person, R.id.tv_workType));
        // Clearing the earlier started screens means the next started screen read below comes from
        // this second tap.
        shadowOf(person).clearNextStartedActivities();
        person.findViewById(R.id.tv_call).performClick();

        HelpSetBanckActivity payCard = Robolectric.buildActivity(HelpSetBanckActivity.class, next(person)).setup().get();
        payCard.findViewById(R.id.tv_setbank).performClick();
        HelpSelectBankCardActivity cards = Robolectric.buildActivity(HelpSelectBankCardActivity.class, next(payCard)).setup().get();
        // The list's footer view opens the add-card screen.
        cards.footView.performClick();
        HelpAddBankActivity addCard = Robolectric.buildActivity(HelpAddBankActivity.class, next(cards)).setup().get();
        assertEquals("赵铁柱", text(addCard, R.id.tv_name));
        addCard.findViewById(R.id.tv_bank).performClick();
        // The bank list dialog is shown after a reply, so the wait checks that it is showing and
        // holds the list.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_bank_list) != null);
        // Row 3 of the bank list is expected to fill in the bank asserted next.
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_bank_list), 3);
        assertEquals("中国建设银行", text(addCard, R.id.tv_bank));
        ((TextView) addCard.findViewById(R.id.ce_card)).setText("6217 0000 1234 5678 901");
        ((TextView) addCard.findViewById(R.id.et_address)).setText("建行东城支行");
        addCard.findViewById(R.id.tv_save).performClick();
        Intent done = next(addCard);
        assertEquals(HelpAddSucess1Activity.class.getName(), done.getComponent().getClassName());
        // The final success screen is built so its startup runs before the roster is checked.
        Robolectric.buildActivity(HelpAddSucess1Activity.class, done).setup();

        // The member row exists only if the worker joined the team, and it carries the chosen work
        // type and the card details.
        Db.Member member = db.member(String.valueOf(team.teamId), String.valueOf(worker.userId));
        assertNotNull("the worker is in the team's roster", member);
        assertEquals("钢筋工", member.workTypeName);
        assertEquals("6217000012345678901", member.bankCard);
        assertEquals("中国建设银行", member.bankName);
    }

    @Test
    public void phoneCheckRefusesEmptyMalformedAndRegisteredNumbers() {
        Db.User owner = TestServer.login("13800009062", "王工长");
        TestServer.member(TestServer.team(owner, "木工班"), "13912340962", "钱多多");
        HelpRegisterActivity check = Robolectric.buildActivity(HelpRegisterActivity.class).setup().get();
        // An empty field is refused before any request is sent.
        check.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不能为空", toast());
        ((TextView) check.findViewById(R.id.et_user_name)).setText("1391234");
        check.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号", toast());
        ((TextView) check.findViewById(R.id.et_user_name)).setText("13912340962");
        check.findViewById(R.id.tv_login).performClick();
        // The already-registered number is refused by the server's reply, so the toast is awaited
        // instead of read at once.
        TestServer.await(() -> "手机号已被注册".equals(toast()));
        // None of the three refusals may start the ID card screen.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void registerFlowCopyRegistersTheWorker() throws Exception {
        TestServer.login("13800009063", "王工长");
        String phone = "13912340963";
        RegisterSiteUserAddActivity search = Robolectric.buildActivity(RegisterSiteUserAddActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.et_input)).setText(phone);
        search.findViewById(R.id.line_register).performClick();
        RegisterHelpRegisterActivity check = Robolectric.buildActivity(RegisterHelpRegisterActivity.class, next(search)).setup().get();
        check.findViewById(R.id.tv_login).performClick();
        RegisterHelpIdCardActivity idCard = Robolectric.buildActivity(RegisterHelpIdCardActivity.class, next(check)).setup().get();
        RegisterSteps.idCard(idCard, "孙小红", "110101199001010042");
        idCard.findViewById(R.id.tv_login).performClick();
        RegisterHelpInfoSurerActivity confirm = Robolectric.buildActivity(RegisterHelpInfoSurerActivity.class, next(idCard)).setup().get();
        assertEquals("孙小红", text(confirm, R.id.tv_1));
        confirm.findViewById(R.id.tv_login).performClick();

        // This copy has no face step: confirming the ID details leads straight to its success
        // screen.
        Intent registered = next(confirm);
        assertEquals(RegisterHelpRegisterSuccessActivity.class.getName(), registered.getComponent().getClassName());
        Robolectric.buildActivity(RegisterHelpRegisterSuccessActivity.class, registered).setup();
        Db.User worker = db.userByPhone(phone);
        assertTrue(worker.isRegister);
        assertEquals("孙小红", worker.userName);
        // Only the front and back ID images are checked here, since no face step ran.
        assertTrue(!worker.idCardFrontFile.isEmpty() && !worker.idCardBackFile.isEmpty());
    }

    @Test
    public void homeFlowCopyRegistersTheWorkerWithTheFacePhoto() throws Exception {
        Db.User owner = TestServer.login("13800009064", "王工长");
        Db.Team team = TestServer.team(owner, "水电班");
        String phone = "13912340964";
        // The teamId extra has to reach the success screen, which the later assertion checks.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HomeSiteUserAddActivity.class)
                .putExtra("teamId", String.valueOf(team.teamId));
        HomeSiteUserAddActivity search = Robolectric.buildActivity(HomeSiteUserAddActivity.class, start).setup().get();
        ((TextView) search.findViewById(R.id.et_input)).setText(phone);
        search.findViewById(R.id.line_register).performClick();
        HomeHelpRegisterActivity check = Robolectric.buildActivity(HomeHelpRegisterActivity.class, next(search)).setup().get();
        check.findViewById(R.id.tv_login).performClick();
        HomeHelpIdCardActivity idCard = Robolectric.buildActivity(HomeHelpIdCardActivity.class, next(check)).setup().get();
        RegisterSteps.idCard(idCard, "周大勇", "110101198512120053");
        idCard.findViewById(R.id.tv_login).performClick();
        HomeHelpInfoSurerActivity confirm = Robolectric.buildActivity(HomeHelpInfoSurerActivity.class, next(idCard)).setup().get();
        assertEquals("周大勇", text(confirm, R.id.tv_1));
        confirm.findViewById(R.id.tv_login).performClick();
        HomeHelpAddArcFaceActivity face = Robolectric.buildActivity(HomeHelpAddArcFaceActivity.class, next(confirm)).setup().get();
        RegisterSteps.captureFace(face);

        Intent registered = next(face);
        assertEquals(HomeRegisterSuccessActivity.class.getName(), registered.getComponent().getClassName());
        assertEquals(String.valueOf(team.teamId), registered.getStringExtra("teamId"));
        Robolectric.buildActivity(HomeRegisterSuccessActivity.class, registered).setup();
        Db.User worker = db.userByPhone(phone);
        assertTrue(worker.isRegister);
        assertEquals("周大勇", worker.userName);
        // The handheld image is set in this flow after the face capture.
        assertTrue(!worker.idCardHandheldFile.isEmpty());
    }

    /** Taps a row of a RecyclerView shown in a dialog, laying it out first. */
    private static void pickRow(RecyclerView list, int position) {
        // A dialog's list gets no layout pass in the test, so it is measured at an exact 1080 wide
        // and up to 1920 tall, then laid out; without this findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name).performClick();
    }
}
