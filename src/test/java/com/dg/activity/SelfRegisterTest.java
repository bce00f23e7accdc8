/*
 * Runs self-registration end to end against the test server. A new phone logs in with the SMS code
 * the server stored, and photographs both ID-card sides whose PNGs carry the words the recognizer
 * reads. It then confirms the recognized fields, including one refused empty field and one edit,
 * and feeds a drawn face to the camera. At the end, the server's user record and the stored
 * Authorization token are checked.
 */
package com.dg.activity;

import static com.dg.activity.RegisterSteps.next;
import static com.dg.activity.Screens.text;
import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;

import dgserver.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Self-registration: a new phone logs in, photographs its ID card, confirms, takes the face photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfRegisterTest {

    @Before
    public void setUp() throws Throwable {
        // Clears prefs, marks the face engine active, grants camera, storage and phone-state
        // permissions, and installs a front camera. The face screen at the end needs that camera,
        // and the card and face pictures need native graphics.
        RegisterSteps.freshPhoneWithFrontCamera();
    }

    @Test
    public void newPhoneRegistersWithIdCardAndFaceAndIsLoggedIn() throws Exception {
        Db db = TestServer.get().db;
        String phone = "13912340006";
        // Built without an intent, as when launched fresh.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        // The code is taken from the server's store, keyed by phone, once the request has reached
        // it.
        TestServer.await(() -> db.smsCodes.containsKey(phone));
        ((TextView) login.findViewById(R.id.et_code)).setText(db.smsCodes.get(phone));
        login.findViewById(R.id.tv_login).performClick();
        Intent toIdCard = next(login);
        assertEquals(IdCardActivity.class.getName(), toIdCard.getComponent().getClassName());

        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, toIdCard).setup().get();
        // Tapping before the recognition token exists only shows this toast and starts fetching
        // the token that RegisterSteps.idCard then waits for.
        idCard.findViewById(R.id.line_1).performClick();
        assertEquals("身份证识别初始化中,请2秒后再次点击", toast());
        // The front card's birth word is digits 6 to 14 of the number, "19920826", which the
        // confirm screen shows as the date checked below.
        RegisterSteps.idCard(idCard, "李青", "110101199208260026");
        idCard.findViewById(R.id.tv_login).performClick();
        Intent toConfirm = next(idCard);

        InfoSurerActivity confirm = Robolectric.buildActivity(InfoSurerActivity.class, toConfirm).setup().get();
        assertEquals("李青", text(confirm, R.id.tv_1));
        assertEquals("110101199208260026", text(confirm, R.id.tv_2));
        assertEquals("1992年08月26日", text(confirm, R.id.tv_3));
        // The back card's issue and expiry words, 20150301 and 20350301, come back as this dotted
        // range.
        assertEquals("2015.03.01-2035.03.01", text(confirm, R.id.tv_8));
        // An emptied required field is refused with its message.
        ((TextView) confirm.findViewById(R.id.tv_1)).setText("");
        confirm.findViewById(R.id.tv_login).performClick();
        TestServer.await(() -> "姓名不能为空".equals(toast()));
        // A refused form starts no screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        ((TextView) confirm.findViewById(R.id.tv_1)).setText("李青");
        ((TextView) confirm.findViewById(R.id.tv_4)).setText("北京市东城区景山前街4号院");
        confirm.findViewById(R.id.tv_login).performClick();
        Intent toFace = next(confirm);
        assertEquals(RegisterArcLoginFaceActivity.class.getName(), toFace.getComponent().getClassName());

        RegisterArcLoginFaceActivity face = Robolectric.buildActivity(RegisterArcLoginFaceActivity.class, toFace).setup().get();
        assertEquals("请将手机对准“李青”进行人脸采集", text(face, R.id.tv_username));
        // Lets the preview lay out so the camera opens, taps register, and delivers one NV21 frame
        // of the preview size.
        RegisterSteps.captureFace(face);
        Intent done = next(face);
        assertEquals(RegisterSuccessActivity.class.getName(), done.getComponent().getClassName());

        Db.User user = db.userByPhone(phone);
        assertTrue(user.isRegister);
        assertEquals("李青", user.userName);
        assertEquals("110101199208260026", user.userIdCard);
        assertEquals("北京市东城区景山前街4号院", user.addrDetails);
        assertEquals("北京市公安局东城分局", user.userSignOrg);
        // Front, back and handheld pictures were all stored for the user.
        assertTrue(!user.idCardFrontFile.isEmpty() && !user.idCardBackFile.isEmpty() && !user.idCardHandheldFile.isEmpty());
        // The token saved on the phone resolves on the server to this same user, so registration
        // also left the phone logged in.
        assertEquals(user, db.userByToken(SPUtils.getInstance().getString("Authorization")));
        Activity success = Robolectric.buildActivity(RegisterSuccessActivity.class, done).setup().get();
        assertEquals("注册成功", text(success, R.id.title));
    }
}
