/*
 * Checks where HttpUtils sends requests and which headers they carry, against the test server. The
 * first test registers an echo route that returns the request's path, headers and params as JSON,
 * so a single authorized GET reveals the base path, the token, the version header and the query.
 * The second test compares what buildUrl and external return for relative, absolute and outside
 * addresses.
 */
package com.dg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.dg.TestServer;
import com.zhy.http.okhttp.callback.Callback;

import dgserver.Resp;
import dgserver.StandInServer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where requests go and what they carry. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private String body;

    @Test
    public void getAuthorizedSendsVersionTokenAndParamsToTheServerBase() {
        StandInServer server = TestServer.get();
        server.route("api/test/open/echo/v1", req -> Resp.ok(Resp.map(
                "path", req.path, "headers", req.headers, "params", req.params)));
        SPUtils.getInstance().put("Authorization", "token-1");
        Map<String, String> params = new HashMap<>();
        params.put("teamId", "7");

        HttpUtils.getAuthorized("api/test/open/echo/v1", params, new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // The reply is read as a raw string, so the assertions see the echo JSON exactly
                // as the server built it.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                body = "error " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                body = response;
            }
        });
        TestServer.await(() -> body != null);

        // The request arrives under /real/, the server base that the relative path is joined to.
        assertTrue(body, body.contains("\"path\":\"/real/api/test/open/echo/v1\""));
        // Header names appear lower-cased in the echo, so the token is matched under
        // authorization.
        assertTrue(body, body.contains("\"authorization\":\"token-1\""));
        // The version header joins the device brand, 1.0.0, android and prod with dashes.
        assertTrue(body, body.contains("\"versionname\":\"" + Build.BRAND + "-1.0.0-android-prod\""));
        assertTrue(body, body.contains("\"teamId\":\"7\""));
    }

    @Test
    public void relativePathsGetTheBaseAndOutsideHostsTheExternalSetting() {
        StandInServer server = TestServer.get();
        // buildUrl appends a relative path to the server base and leaves an absolute URL to
        // another host unchanged.
        assertEquals(server.base() + "api/x/v1", HttpUtils.buildUrl("api/x/v1"));
        assertEquals("https://other.example/a", HttpUtils.buildUrl("https://other.example/a"));
        // external moves an outside https address onto the server's external prefix, keeping the
        // host and path but dropping the scheme, while an address already on the server's origin
        // comes back unchanged.
        assertEquals(server.external() + "aip.baidubce.com/oauth/2.0/token",
                HttpUtils.external("https://aip.baidubce.com/oauth/2.0/token"));
        assertEquals(server.origin() + "files/1", HttpUtils.external(server.origin() + "files/1"));
    }
}
