/*
 * Checks how ModelCallback sorts server replies into handleSuccess or handleFailure, using real
 * requests sent through HttpUtils.getAuthorized to the test server. The anonymous callback records
 * either the success code or the failure message in fields; send resets those fields before each
 * request and then polls until one side has fired.
 */
package com.dg.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dg.TestServer;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every request rests on. */
@RunWith(RobolectricTestRunner.class)
public class ModelCallbackTest {

    private String success;
    private String failure;
    private boolean failed;

    private ModelCallback callback() {
        return new ModelCallback() {
            @Override
            public void handleSuccess(Object response, Gson gson, BaseModel baseModel) {
                success = baseModel.getCode();
            }

            @Override
            public void handleFailure(String msg) {
                failure = msg;
                failed = true;
            }
        };
    }

    private void send(String path, Map<String, String> params) {
        // Resetting all three fields first keeps a second request in the same test from passing on
        // the first request's result.
        success = null;
        failure = null;
        failed = false;
        HttpUtils.getAuthorized(path, params, callback());
        TestServer.await(() -> success != null || failed);
    }

    @Test
    public void code200ReachesSuccessOtherCodesShowUserMsg() {
        TestServer.get();
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", "13800000001");
        send("api/sms/open/sendSms/v1", params);
        assertEquals("200", success);

        // A two-digit phone number is refused with a non-200 code, and the server's message is
        // what reaches handleFailure.
        params.put("userPhone", "12");
        send("api/sms/open/sendSms/v1", params);
        assertNull(success);
        assertEquals("请输入正确的手机号", failure);
    }

    @Test
    public void transportErrorGivesTheTimeoutMessage() {
        TestServer.get();
        // Pointing dg.server at port 1 on the loopback host makes the connection fail, and
        // ModelCallback turns that transport error into the timeout text.
        System.setProperty("dg.server", "http://127.0.0.1:1/real/");
        send("api/appVersion/open/latest", new HashMap<>());
        assertEquals("请求超时,请稍后重试!", failure);
    }

    @Test
    public void anEmptyBodyIsAFailure() {
        // The route answers with an empty body, which must count as a failure rather than as a
        // success without a code.
        TestServer.get().route("api/empty/open/v1", req -> "");
        send("api/empty/open/v1", new HashMap<>());
        assertNull(success);
        assertTrue(failed);
    }
}
