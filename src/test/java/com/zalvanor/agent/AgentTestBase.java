/*
 * Gives the agent and betting tests a shared base. Every activity they launch goes into a list so
 * it can be torn down after the test, and the user is logged out. The view helpers read text from
 * laid-out RecyclerView rows, search view trees for an exact text, and tap entries of the latest
 * dialog. Wait conditions are passed to idleUntil. Lists create row views only when laid out, so
 * the helpers measure and lay out the window on each check.
 */
package com.zalvanor.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvanor.AppTest;
import com.zalvanor.app.MyApplication;
import com.zalvanor.single.UserInfo;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the agent area's tests: the seed agent demo01 logged in, screens destroyed after each test. */
abstract class AgentTestBase extends AppTest {
    /**
     * Controllers of the activities launched in the current test, in launch order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // Each screen is paused, stopped and destroyed, then the user is logged out and the
        // cookies are cleared, so the next test starts without a session.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
    }

    /** Logs the account in, as the login screen does. */
    void login(String account) {
        // Every account logs in with this one password.
        loginAs(account, "abc12345");
    }

    <T extends Activity> T launch(Class<T> c) {
        return launch(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    <T extends Activity> T launch(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        // The controller is recorded before setup, so tearDown also reaches a screen whose setup
        // began.
        screens.add(controller);
        return controller.setup().get();
    }

    /** Launches the activity the app started last, of the given class. */
    <T extends Activity> T next(Class<T> c) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started intents are taken in order, and those of other classes are dropped until one for
        // the wanted class comes up.
        while (!c.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return launch(c, intent);
    }

    /** Waits until the list shows the given number of rows, laid out. */
    static void rowsAre(Activity activity, RecyclerView list, int count) {
        idleUntil(() -> {
            // Rows get view holders only when the list is laid out, so each check lays out the
            // window first.
            layout(activity);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.isShown();
        });
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs of 480 by 3000 give the window a fixed size; rows that would sit below 3000
        // get no holder, and text() returns null for them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
    }

    /** The text of a view in row i of the list, laid out (null while there is no such row). */
    static String text(RecyclerView list, int i, int id) {
        // The list's context must be the Activity itself, because its window is laid out before
        // the row is looked up.
        layout((Activity) list.getContext());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Whether the screen shows this text. */
    static boolean shows(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        return v != null && v.isShown();
    }

    static View row(RecyclerView list, int i) {
        // The row must already have a holder; callers wait with rowsAre or text first, since a
        // missing row throws here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the entry with this text in the dialog shown last (a sheet, a tip dialog). */
    static void choose(String text) {
        // The first view in the latest dialog whose text matches exactly is clicked.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    static View find(View v, String text) {
        // The search is depth-first and returns the first exact match, visible or not; shows()
        // adds the visibility check.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void toastIs(String text) {
        // Only the latest toast counts, so a toast shown earlier with the same text also satisfies
        // the wait.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
