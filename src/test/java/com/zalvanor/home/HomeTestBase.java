/*
 * Shared helpers for the home-area tests, built on AppTest. Every activity built through
 * controller or launch is recorded in screens so tearDown can pause, stop and destroy it; close
 * takes one out early. login registers a new account in the backend state per call and signs it
 * in. tearDown logs out and clears the cookie map, so no session carries into the next test.
 * started and fragment run the scheduler before they read what the app has done.
 */
package com.zalvanor.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvanor.AppTest;
import com.zalvanor.app.MyApplication;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.StubState;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home area's tests: a fresh account per login, screens destroyed after each test. */
abstract class HomeTestBase extends AppTest {
    /**
     * Static and never reset, so every login in the JVM gets a new name: home1, home2 and so on.
     */
    private static int accounts;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    StubState.Account account;

    /** Lets the answers in flight arrive and closes the dialogs, so nothing of a test shows up in the next one. */
    @After
    public void tearDown() {
        idleUntil(HomeTestBase::idleCalls);
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
    }

    /** Logs a new account (balance 1000) in, as the login screen does. */
    void login() {
        // The pre-increment makes the first name home1, never home0.
        account = backend.state.add(new StubState.Account("home" + ++accounts, "abc12345", 1000));
        loginAs(account.account, account.password);
    }

    /** The dialog of class c that is showing, if any. */
    static Dialog shown(Class<? extends Dialog> c) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    <T extends Activity> T launch(Class<T> c, Intent intent) {
        return controller(c, intent).get();
    }

    <T extends Activity> ActivityController<T> controller(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        // Registered before setup, so tearDown still reaches the controller if setup throws part
        // way.
        screens.add(controller);
        return controller.setup();
    }

    /**
     * Removing it first keeps tearDown from driving an already destroyed screen through pause
     * again.
     */
    void close(ActivityController<?> controller) {
        screens.remove(controller);
        controller.pause().stop().destroy();
    }

    <T extends Activity> T launch(Class<T> c) {
        return launch(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** The next screen the app started. */
    static Intent started() {
        // peek leaves the intent queued; the get that follows removes it, so each call consumes
        // exactly one started screen, in start order.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app started, which must be of class c. */
    static Intent started(Class<?> c) {
        Intent intent = started();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity a, Class<F> c) {
        // Gives 100 ms of scheduler time first so pending fragment transactions can run, then
        // returns the first match in manager order, or fails the test.
        idleFor(100);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (F) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Lays out a list that may sit outside a window and clicks its row at position. */
    static void clickRow(RecyclerView rv, int position) {
        // Lays the list out only when the row has no holder yet: 1080 px wide, up to 20000 px
        // tall, so even deep rows (e.g. position 150 of 120 px rows, at 18000 px) get bound.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
