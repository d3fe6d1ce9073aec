/*
 * Base for chat tests: before each test it resets the chat connection, gives the shared OkGo
 * client the JVM's current TLS trust and logs in as demo01. Screens opened through keep, next,
 * host or room are recorded in opened. endChat closes every recorded screen, then resets the chat
 * connection, logs out, clears the cookie jar and idles the main looper. The helpers start screens
 * the way the app does, with host as the starting screen and next opening whatever intent the app
 * just fired. Other helpers lay out list rows and find the latest dialog.
 */
package com.zalvanor.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.single.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import static org.robolectric.Shadows.shadowOf;

/** Chat tests start logged in as demo01; the screens they open and the chat session end with each test. */
abstract class ChatTestBase extends AppTest {
    /**
     * Controllers of every screen this test built, in the order they were built, so endChat can
     * finish each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The app's HTTP client of the JVM's first test was built before the chat server's key was
     * trusted: it gets the JVM's trust as it is now.
     */
    @Before
    public void login() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the JVM's default trust store as it is at this
        // moment.
        tmf.init((KeyStore) null);
        // Only the first trust manager is used, cast to X509TrustManager because sslSocketFactory
        // below needs one.
        X509TrustManager tm = (X509TrustManager) tmf.getTrustManagers()[0];
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, new TrustManager[]{tm}, null);
        resetChat();
        // The existing client is rebuilt with the fresh socket factory; its other settings are
        // kept by newBuilder.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().sslSocketFactory(tls.getSocketFactory(), tm).build());
        loginAs("demo01", "abc12345");
    }

    @After
    public void endChat() throws InterruptedException {
        // Every controller is closed even if an earlier one throws, so the chat reset and logout
        // below always run.
        for (ActivityController<?> c : opened) {
            try {
                // A RuntimeException here is swallowed so the remaining screens still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        resetChat();
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
        // an event the socket's thread posted after the test's last idle is delivered, not dropped with EventBus's poster left active
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closed before going on, so that no earlier socket's close reaches this test's screens. */
    private static void resetChat() throws InterruptedException {
        if (ChatConnectUtil.chatClient != null) ChatConnectUtil.chatClient.closeBlocking();
        // The connect flags and isGetChat are cleared after the close, so the next test's room
        // starts from no connection and no fetched chat.
        ChatConnectUtil.Disconnect();
        ChatConnectUtil.setIsConnecting(false);
        ChatClient.isGetChat = false;
    }

    private AppCompatActivity host;

    /** A screen to start others from, as the app's screens do. */
    AppCompatActivity host() {
        // Built at most once per test, since JUnit makes a new instance for each test, and
        // recorded by keep so endChat closes it too.
        if (host == null) host = keep(Robolectric.buildActivity(AppCompatActivity.class));
        return host;
    }

    <T extends Activity> T keep(ActivityController<T> c) {
        // setup() takes the screen through create, start and resume before it is returned.
        opened.add(c.setup());
        return c.get();
    }

    /** Opens the screen the app has just started. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next() {
        // getNextStartedActivity removes the intent from the queue. The call needs a screen to
        // have been started; with none, i is null and the next line throws.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return keep(Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The chat room ("" = the group room) once connected and its history is listed. */
    ChatActivity room(String name, String nickname) {
        ChatActivity.start(host(), name, nickname);
        ChatActivity a = next();
        // Polls until the screen has its adapter and the loading view is hidden, which is the sign
        // the history has been listed.
        idleUntil(() -> a.adapter != null && a.loadingView.getVisibility() == View.GONE);
        return a;
    }

    static View row(RecyclerView rv, int position) {
        // Lays out a 1080 by 1920 frame so the rows in view get view holders bound. A position
        // outside that frame has no holder, and itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last, once it is one with a view of this id. */
    static Dialog shown(int id) {
        // A dialog is accepted only once it is showing and holds the id. This skips an older
        // dialog that is still the latest.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void clickDialog(int id) {
        shown(id).findViewById(id).performClick();
    }

    /**
     * Ids of a dialog's confirm and cancel buttons, for clickDialog.
     */
    static final int YES = R.id.yes_action, NO = R.id.cancel_action;
}
