/*
 * The test class implements the PersonPresenter callbacks that PersonInfoPresenter reports to: the
 * presenter hands back its PersonView through onResult, and replies land in onPersionLoaded or
 * onError. A user is logged in directly on the server's database and the token is stored under
 * Authorization, so the first request loads that user's profile. Swapping in an unknown token
 * makes the second request end with the re-login message.
 */
package com.dg.presenter;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.dg.TestServer;
import com.dg.contract.PersonContract;
import com.dg.entiy.PersionModel;

import dgserver.Db;
import dgserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A presenter's request with the token, and the bean it parses. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoPresenterTest implements PersonContract.PersonPresenter {

    private PersonContract.PersonView presenter;
    private PersionModel loaded;
    private String error;

    @Test
    public void loadsTheProfileOfTheTokensUser() {
        StandInServer server = TestServer.get();
        Db.User user = server.db.newUser("13900000002");
        user.userName = "王五";
        user.userIdCard = "110101199001011234";
        // The token returned by Db.login goes into the Authorization preference, where the request
        // picks it up.
        SPUtils.getInstance().put("Authorization", server.db.login(user));

        // The presenter is never kept here; the test only uses the PersonView it passes to
        // onResult.
        new PersonInfoPresenter(this);
        presenter.showPersonStatus(true);
        TestServer.await(() -> loaded != null || error != null);
        assertEquals("王五", loaded.getData().getUserName());
        assertEquals("13900000002", loaded.getData().getUserPhone());
        assertEquals("110101199001011234", loaded.getData().getUserIdCard());

        SPUtils.getInstance().put("Authorization", "stale");
        // loaded is cleared so that the await waits for this second reply instead of passing at
        // once on the first one.
        loaded = null;
        presenter.showPersonStatus(false);
        TestServer.await(() -> loaded != null || error != null);
        assertEquals("请重新登录", error);
    }

    @Override
    public void onResult(PersonContract.PersonView value) {
        presenter = value;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String message) {
        error = message;
    }

    @Override
    public void onPersionLoaded(PersionModel response) {
        loaded = response;
    }
}
