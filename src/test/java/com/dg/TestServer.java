package com.dg;

import java.util.function.BooleanSupplier;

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
