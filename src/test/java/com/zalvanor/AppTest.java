package com.zalvanor;

import android.os.Looper;

import com.zalvanor.stub.StubBackend;

import org.junit.Before;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in backend is started and the app's bootstrap address points
 * at it; answers arrive on OkHttp's threads and reach the main thread when the test lets the main
 * looper run (idleUntil).
 */
public abstract class AppTest {

    protected StubBackend backend;

    @Before
    public void startBackend() {
        backend = StubBackend.start();
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
