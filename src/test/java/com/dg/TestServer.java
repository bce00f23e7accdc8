package com.dg;

import com.blankj.utilcode.util.SPUtils;

import java.util.function.BooleanSupplier;

import dgserver.Db;
import dgserver.StandInServer;

import org.robolectric.shadows.ShadowLooper;

/** The stand-in backend for tests: one server on this machine, the app pointed at it. */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start();
        }
        server.useFromApp();
        return server;
    }

    /** A registered user, logged in: the app holds the user's token. */
    public static Db.User login(String phone, String name) {
        Db db = get().db;
        Db.User user = db.userByPhone(phone);
        if (user == null) {
            user = db.newUser(phone);
        }
        user.userName = name;
        user.userIdCard = "11010119900101" + phone.substring(phone.length() - 4);
        user.isRegister = true;
        SPUtils.getInstance().put("Authorization", db.login(user));
        return user;
    }

    /** A team of the user's, made the app's current team. */
    public static Db.Team team(Db.User owner, String name) {
        Db db = get().db;
        Db.Team team = new Db.Team();
        team.teamId = db.newId();
        team.ownerUserId = owner.userId;
        team.bzName = name;
        db.teams.put(team.teamId, team);
        SPUtils.getInstance().put("teamId", String.valueOf(team.teamId));
        return team;
    }

    /** A registered worker on the team's site. */
    public static Db.User member(Db.Team team, String phone, String name) {
        Db db = get().db;
        Db.User user = db.newUser(phone);
        user.userName = name;
        user.userIdCard = "11010119900101" + phone.substring(phone.length() - 4);
        user.isRegister = true;
        Db.Member member = new Db.Member();
        member.teamId = team.teamId;
        member.userId = user.userId;
        member.workTypeId = "1";
        member.workTypeName = "普工";
        member.joinTime = Db.now();
        member.updateTime = Db.now();
        db.members.add(member);
        return user;
    }

    /** Lets the requests in flight finish and their replies run, so that none reaches the next test. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            await(() -> dispatcher.runningCallsCount() == 0);
            ShadowLooper.idleMainLooper();
        } while (dispatcher.runningCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
