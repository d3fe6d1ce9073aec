/*
 * Starts the app as the launcher would and follows it to the home screen. It resolves the
 * package's launch intent, checks that it names SplashActivity, runs the splash and takes the
 * intent the splash starts for HomeActivity3. The home screen built from that intent must show a
 * four-tab BottomBar with the expected titles, have position 0 selected, and have
 * HomeThreeMainFragment added and visible. Both screens are built through the base class's launch,
 * so they are destroyed after the test.
 */
package com.zalvanor.home;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.home.SplashActivity;
import com.zalvanor.mvp.home.fragment.HomeThreeMainFragment;
import com.zalvanor.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program's start: the launcher splash, under the real MyApplication, lands on HomeActivity3. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest extends HomeTestBase {

    @Test
    public void splashLandsOnHomeWithFourTabsAndTabZeroShown() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher activity must be the splash, or the rest of the start path is
        // never reached.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        assertTrue(((TextView) splash.findViewById(R.id.version)).getText().toString().startsWith("版本:"));
        // Waits until the splash has queued a start, asserts its class and consumes it; the splash
        // must also be finishing so it leaves the back stack.
        Intent next = started(HomeActivity3.class);
        assertTrue(splash.isFinishing());
        assertEquals(backend.root, Url.APP_URL_HEAD);

        HomeActivity3 home = launch(HomeActivity3.class, next);
        BottomBar bar = home.findViewById(R.id.bottomBar);
        String[] titles = {"首页", "开奖公告", "优惠", "个人中心"};
        assertEquals(4, bar.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) bar.getItem(i).findViewById(R.id.tab_title)).getText().toString());
        }
        assertEquals(0, bar.getCurrentItemPosition());
        // The fragment helper idles first, so the home screen's fragment transaction has time to
        // commit before the manager is searched.
        Fragment shown = fragment(home, HomeThreeMainFragment.class);
        assertTrue(shown.isAdded() && shown.isVisible());
    }
}
