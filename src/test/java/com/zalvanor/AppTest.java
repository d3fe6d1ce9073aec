/*
 * Gives Robolectric tests helpers that drive the main looper while the app's OkHttp calls run on
 * their own threads. idleUntil and idleFor repeatedly drain the looper and sleep 20 ms. loginAs
 * builds on idleUntil, and idleCalls lets a test wait until no call is left in flight.
 */
package com.zalvanor;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.login.presenter.LoginPresenter;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.StubBackend;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in servers are started before the Application is created, and
 * the app's bootstrap address points at them. Answers arrive on OkHttp's threads and reach the main
 * thread when the test lets the main looper run (idleUntil).
 */
public abstract class AppTest {

    /**
     * Each test instance also calls StubBackend.start() and keeps what it returns for the test's
     * use.
     */
    protected final StubBackend backend = StubBackend.start();

    /** Runs in the test's sandbox before the Application of each test is created. */
    @BeforeClass
    public static void startServers() {
        StubBackend.start();
    }

    /** Logs the account in as the login screen does, and waits until the user is logged in. */
    public static void loginAs(String account, String password) {
        LoginPresenter.login(RuntimeEnvironment.getApplication(), account, password, "", new OkGoCallback<LoginBean>());
        // Waits until the login answer has been handled on the main looper and the user is marked
        // logged in.
        idleUntil(() -> UserInfo.getInstance().isLogin());
    }

    /** True when the app's HTTP client has no call in flight: each answer is on the main looper by then. */
    public static boolean idleCalls() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Counts queued calls as well as running ones, so a call still waiting for a connection
        // slot keeps this false.
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after draining, so a condition that already holds passes on the first pass.
            if (condition.getAsBoolean()) return;
            // fail throws AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("condition not reached");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper, waiting for answers in flight, for the given time. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last drain catches answers posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
