/*
 * Shared base for the user-area tests, on top of AppTest, which provides backend, loginAs and the
 * idle helpers. Each launch records its ActivityController, so tearDown can take every screen of
 * the test through pause, stop and destroy, then log out and drop the cookies, and the next test
 * starts with no session. The started-activity queue that Robolectric keeps is read through drain,
 * nextIntent and next. Screens are always laid out at a width of 480 so their lists create rows.
 */
package com.zalvanor.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalvanor.AppTest;
import com.zalvanor.app.MyApplication;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.StubState;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user area's tests: a fresh account per test, screens destroyed after each test. */
abstract class UserTestBase extends AppTest {
    /**
     * Static, so it keeps counting across instances and test classes, and every account name
     * differs.
     */
    private static int accounts;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    StubState.Account account;

    @After
    public void tearDown() {
        // Follows the lifecycle order so each screen ends as a real one would.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        UserInfo.getInstance().logout();
        // Without this, sessionCode could read the previous test's session cookie.
        MyApplication.cookiesMap.clear();
    }

    StubState.Account newAccount() {
        // The pre-increment makes the first name user1. Each account gets password abc12345 and a
        // balance of 1000, and the account that state.add returns is the one handed back.
        return backend.state.add(new StubState.Account("user" + ++accounts, "abc12345", 1000));
    }

    /** Logs a new account (balance 1000) in, through the login the app's screens use. */
    void login() {
        login(newAccount());
    }

    void login(StubState.Account a) {
        account = a;
        // Goes through the shared loginAs with the account's own credentials; account is set first
        // so the helpers act on it.
        loginAs(a.account, a.password);
    }

    <T extends Activity> T launch(Class<T> c) {
        return launch(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    <T extends Activity> T launch(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        screens.add(controller);
        // setup runs the activity through create, start and resume and makes it visible; the
        // layout that follows lets lists create their rows.
        T activity = controller.setup().get();
        layout(activity);
        return activity;
    }

    /** Lays the screen out, so lists create their rows. */
    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView(), 1600);
    }

    static void layout(View root, int height) {
        // The width is fixed at exactly 480; the height is the caller's choice.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    static Intent nextIntent() {
        // Each call consumes one entry and returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started, launched. */
    Activity next() {
        // Resolves the started component's class by reflection and launches it with the same
        // intent, so its extras reach the screen. A class that cannot be found becomes an
        // unchecked exception.
        Intent intent = nextIntent();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(c, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void toastIs(String text) {
        // Only the latest toast counts, so an older toast with the same text matches at once
        // unless ShadowToast was reset.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void click(Activity activity, int id) {
        // performClick runs the listener synchronously, without touch events.
        activity.findViewById(id).performClick();
    }
}
