/*
 * Covers three jobs of the shared infrastructure, each reached through real calls to the test
 * server. A double back press on the home screen exits the app. The login cookie is kept for its
 * host and carries later calls. Glide's URL loading goes through the OkHttp loader. The login and
 * balance helpers each send one request, then idle the looper until the callback has stored its
 * answer in an AtomicReference. endSession logs out and clears the cookie jar after each test, so
 * every test starts with no session.
 */
package com.zalvanor.core;

import android.app.Application;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.zalvanor.AppTest;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.update.UpVersion;
import com.zalvanor.single.UserInfo;
import com.zalvanor.test.TestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the shared infrastructure: app exit, the cookie jar across login, Glide's OkHttp module. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest extends AppTest {

    @After
    public void endSession() {
        // Clears both the local login and the stored cookies, so no session carries into the next
        // test.
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
    }

    static LoginBean login(String account, String password) {
        AtomicReference<LoginBean> answer = new AtomicReference<>();
        // The callback stores the bean and login flag in UserInfo itself, so later calls see the
        // account as logged in.
        UserInfo.getInstance().login(RuntimeEnvironment.getApplication(), LoginBean.class, account, password, "", "1",
                new OkGoCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        UserInfo.getInstance().setLoginBean(bean);
                        UserInfo.getInstance().setLogin(bean.isSuccess());
                        answer.set(bean);
                    }
                });
        // Idles the main looper until the callback runs. A request that never reaches onSuccess
        // leaves the test waiting in idleUntil.
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    static BalanceBean balance(String baseUrl) {
        AtomicReference<BalanceBean> answer = new AtomicReference<>();
        // Sent as a no-login call, so a refused answer does not end the local login (see
        // CoreRulesTest).
        HttpManager.getObjectNoLogin(RuntimeEnvironment.getApplication(), BalanceBean.class, baseUrl + Url.meminfo, null,
                new OkGoCallback<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean bean) {
                        answer.set(bean);
                    }
                });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void doubleBackOnHomeEndsChatScreensAndSession() {
        assertTrue(login("demo01", "abc12345").isSuccess());
        HomeActivity3 home = Robolectric.buildActivity(HomeActivity3.class).setup().get();
        TestActivity other = Robolectric.buildActivity(TestActivity.class).setup().get();
        // A chat token is set so the assertion below can show that exiting clears it.
        ChatConnectUtil.token = "chat-token";
        UpVersion.isDownloading = true; // keeps the test's JVM from System.exit
        try {
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            // Two back presses in a row: the first only arms the exit, the second exits.
            home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        } finally {
            // Restored in finally so the flag can't leak into later tests even if a back press
            // throws.
            UpVersion.isDownloading = false;
        }
        assertTrue(MyApplication.isExit);
        assertTrue(home.isFinishing());
        // A second screen that is not home must also be finishing, which shows that exit closes
        // every open screen.
        assertTrue(other.isFinishing());
        assertNull(ChatConnectUtil.token);
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(UserInfo.getInstance().getLoginBean());
    }

    @Test
    public void loginCookieIsKeptForItsHostAndCarriesLaterCalls() {
        MyApplication.cookiesMap.clear();
        // With the jar empty, the balance call has no session cookie and fails.
        assertFalse(balance(Url.BASE_URL).isSuccess());
        assertFalse(login("demo01", "wrong-password").isSuccess());
        assertTrue(login("demo01", "abc12345").isSuccess());
        List<Cookie> cookies = MyApplication.cookiesMap.get("127.0.0.1");
        assertEquals("SESSION", cookies.get(0).name());
        assertTrue(balance(Url.BASE_URL).isSuccess());
        // The same server reached as localhost finds no cookie under that host, so the call fails.
        assertFalse(balance(Url.BASE_URL.replace("127.0.0.1", "localhost")).isSuccess());
    }

    @Test
    public void glideLoadsUrlsThroughTheOkHttpModule() {
        Application app = RuntimeEnvironment.getApplication();
        // Asks Glide's registry for every loader of a GlideUrl, which also shows which HTTP stack
        // image URLs use.
        List<ModelLoader<GlideUrl, ?>> loaders = Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(Url.touxiang));
        assertTrue(loaders.stream().anyMatch(l -> l instanceof OkHttpUrlLoader));
        assertFalse(loaders.stream().anyMatch(l -> l instanceof HttpGlideUrlLoader));
    }
}
