/*
 * Checks rules the shared classes rest on. Each HttpManager request reaches exactly one callback
 * hook, and a refused answer ends the local login only on login-required calls. The DES helpers
 * round-trip only with the same key. MathUtil.getWaySum counts combinations. The hooks helper
 * records the hooks one GET reaches, then keeps idling a while so any second hook would also be
 * caught. Answer and Mismatch are the two shapes the answers are parsed into.
 */
package com.zalvanor.core;

import com.zalvanor.AppTest;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.DES;
import com.zalvanor.util.MathUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Rules the shared classes rest on: HttpManager's hooks and login answer, DES, bet counts. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest extends AppTest {

    /** Any answer of the site. */
    public static class Answer {
        /**
         * success tells a served answer from a refused one in hooks; code is parsed as well.
         */
        public boolean success;
        public int code;
    }

    /** Reads the switch list as a number, so it can't be parsed. */
    public static class Mismatch {
        public int content;
    }

    @After
    public void endSession() {
        UserInfo.getInstance().logout();
    }

    /** Sends one GET and returns the hooks it reached, in order. */
    private static <T> List<String> hooks(Class<T> clazz, String url, boolean login) {
        // Filled by whichever hooks fire. The assertions expect it to hold exactly one entry.
        List<String> hooks = new ArrayList<>();
        OkGoCallback<T> cb = new OkGoCallback<T>() {
            @Override
            public void onSuccess(T response) {
                // A parsed Answer whose success is false counts as "refused", so a refusal can be
                // told apart from a real success.
                hooks.add(response instanceof Answer && !((Answer) response).success ? "refused" : "success");
            }

            @Override
            public void parseError() {
                hooks.add("parseError");
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                hooks.add("error");
            }
        };
        // login picks getObject, the login-required variant, over getObjectNoLogin.
        if (login) HttpManager.getObject(RuntimeEnvironment.getApplication(), clazz, url, null, cb);
        else HttpManager.getObjectNoLogin(RuntimeEnvironment.getApplication(), clazz, url, null, cb);
        // Waits for the first hook, then idles a further 300 so a late second hook would still
        // show up in the list.
        idleUntil(() -> !hooks.isEmpty());
        idleFor(300);
        return hooks;
    }

    @Test
    public void eachRequestReachesExactlyOneHook() {
        assertEquals(Collections.singletonList("success"), hooks(Answer.class, Url.getStationSwitch, false));
        assertEquals(Collections.singletonList("parseError"), hooks(Mismatch.class, Url.getStationSwitch, false));
        // A path the server doesn't serve reaches onError, not parseError.
        assertEquals(Collections.singletonList("error"), hooks(Answer.class, Url.BASE_URL + "/none.do", false));
        // Nothing listens on port 1, so the connection fails and only onError fires.
        assertEquals(Collections.singletonList("error"), hooks(Answer.class, "http://127.0.0.1:1/native/meminfo.do", true));
    }

    @Test
    public void loginNeededAnswerEndsTheLocalLoginOnlyOnLoginCalls() {
        // With no cookies, meminfo answers with a refusal.
        MyApplication.cookiesMap.clear();
        UserInfo.getInstance().setLogin(true);
        // The no-login call sees the refusal but leaves the local login set.
        assertEquals(Collections.singletonList("refused"), hooks(Answer.class, Url.BASE_URL + Url.meminfo, false));
        assertTrue(UserInfo.getInstance().isLogin());
        assertEquals(Collections.singletonList("refused"), hooks(Answer.class, Url.BASE_URL + Url.meminfo, true));
        assertFalse(UserInfo.getInstance().isLogin());
        // Both the getter and the public field must be cleared.
        assertFalse(UserInfo.getInstance().isLogin);
    }

    @Test
    public void savedPasswordDecryptsOnlyWithTheKeyTheAppReadsItWith() {
        // Uses the same key the app reads the saved password with; HomeRulesTest saves it the same
        // way.
        String saved = DES.encryptDES("abc12345", "88888888");
        assertNotEquals("abc12345", saved);
        assertEquals("abc12345", DES.decryptDES(saved, "88888888"));
        assertNotEquals("abc12345", DES.decryptDES(saved, "12345678"));
        // Input that can't be decrypted gives back an empty string, not an exception.
        assertEquals("", DES.decryptDES("not base64 des", "88888888"));
    }

    @Test
    public void waySumCountsTheCombinations() {
        // Choosing 2 of 5 gives 5*4/2 = 10. Choosing 5 of 11 gives 462. Choosing all 3 of 3 gives
        // 1. Choosing 3 of only 2 gives 0.
        assertEquals(10, MathUtil.getWaySum(5, 2));
        assertEquals(462, MathUtil.getWaySum(11, 5));
        assertEquals(1, MathUtil.getWaySum(3, 3));
        assertEquals(0, MathUtil.getWaySum(2, 3));
    }
}
