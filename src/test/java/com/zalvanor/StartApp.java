/*
 * Launches the activity named by the package's launch intent, then repeatedly idles and polls the
 * application shadow for the next activity the app starts, and launches each such activity in
 * turn. It follows at most five starts, and waits up to 15 seconds for each one. When no new start
 * arrives, it idles for two more seconds. It then prints the last activity's class and the
 * non-empty texts of its visible views, collected depth-first.
 */
package com.zalvanor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: does the host's part and no more. With the stand-in servers running, it
 * launches the launcher activity through the real Application, lets the main looper run, follows
 * the activities the app starts, and prints where the app landed and what its screen shows.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // The bound of five ends the walk even if the app keeps starting activities; a null intent
        // ends it at once.
        for (int i = 0; i < 5 && intent != null; i++) {
            current = launch(intent);
            System.out.println("started " + current.getClass().getName());
            long end = System.currentTimeMillis() + 15000;
            // The intent is cleared so that the wait below runs; it becomes non-null again only
            // when a start of another class is seen.
            intent = null;
            while (intent == null && System.currentTimeMillis() < end) {
                // Each round gives 200 of idle time and one second of main looper time before
                // checking, so 15 seconds allow a few dozen rounds.
                idleFor(200);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                intent = shadowOf(app).getNextStartedActivity();
                // A single-task activity that is already in front is not started again.
                if (intent != null && intent.getComponent().getClassName().equals(current.getClass().getName())) {
                    intent = null;
                }
            }
        }
        idleFor(2000);
        System.out.println("landed on " + current.getClass().getName());
        List<String> texts = new ArrayList<>();
        // Texts are gathered in view-tree order, parents before children, so the printed list
        // reads top-down as the tree is built.
        collect(current.getWindow().getDecorView(), texts);
        System.out.println("screen shows: " + texts);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed; an unknown name is rethrown unchecked and fails the test.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible before it is
            // returned.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Text is trimmed, and text that is empty or only whitespace is dropped.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
