/*
 * Application subclass that holds process-wide state: a static singleton reference set in
 * onCreate, a list of live activities, and public static fields open to other classes, including a
 * cookie map keyed by host. getInstance returns null until onCreate has run. onCreate builds an
 * OkHttp client whose cookie jar reads and writes cookiesMap, hands it to OkGo, and initialises
 * Tiny. exit shuts down chat, network calls, activities and the user session, then ends the
 * process unless a download is running.
 */
package com.zalvanor.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.view.WindowManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.zalvanor.betting.bean.ModelBean;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.details.bean.LHCBean;
import com.zalvanor.mvp.home.HomeActivity;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.home.bean.LotterysOrderBean;
import com.zalvanor.mvp.update.UpVersion;
import com.zalvanor.single.ServiceTime;
import com.zalvanor.single.UserInfo;
import com.zalvanor.BuildConfig;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MyApplication extends MultiDexApplication {


    /**
     * Assigned in onCreate and never cleared afterwards.
     */
    private static MyApplication instance;

    /**
     * Returns the live list itself, so a caller that adds or removes entries changes what exit and
     * finishActivity see.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Replaces the list outright; exit then finishes only activities in the new list.
     */
    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    public static boolean isShowMoney = true;

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }

    /**
     * 按域名保存的Cookie
     */
    public static final Map<String, List<Cookie>> cookiesMap = new HashMap<>();
    /**
     * Reset to false on every onCreate and set to true by exit, so readers can tell that a
     * teardown has started.
     */
    public static boolean isExit = false;
    public static List<LoctteryBean.ContentBean> locttrys;
    public static ModelBean modelBean;
    /**
     * TreeMap keeps its entries sorted by their String key.
     */
    public static TreeMap<String, LHCBean.ContentBean> LHCMap = new TreeMap<>();

    public static List<LotterysOrderBean.ContentDTO> lotterysOrderList;


    /**
     * BuildConfig.is_third_home is fixed at build time, so each build always opens the same one of
     * the two home screens.
     */
    public static void startHome(Context context) {
        context.startActivity(new Intent(context, BuildConfig.is_third_home ? HomeActivity3.class : HomeActivity.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything initialised below can already call getInstance.
        instance = this;
        isExit = false;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Cookies live only in memory in cookiesMap, keyed by exact host, and are lost when the
        // process ends.
        builder.cookieJar(new CookieJar() {

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { //把cookie存在map中，下次再调接口的时候取出来set到request中
                String domainStr = url.host();
                // Hosts containing any of the five Url main constants are skipped, so their
                // cookies are never stored. For any other host the stored list is replaced, not
                // merged: a response setting X and a later one setting Y leave only [Y] for that
                // host.
                if (!domainStr.contains(Url.ONE_MAIN) && !domainStr.contains(Url.TWO_MAIN) && !domainStr.contains(Url.THREE_MAIN) && !domainStr.contains(Url.FOUR_MAIN) && !domainStr.contains(Url.FIVE_MAIN)) {
                    List<Cookie> cookies1 = cookiesMap.get(domainStr);
                    if (cookies1 != null) cookiesMap.remove(domainStr);
                    cookiesMap.put(domainStr, cookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) { //在发起请求时，cookie需要被取出set到request上
                // Lookup is by exact host, so a cookie saved for one subdomain is not sent to
                // another. An unknown host gets a fresh empty list rather than null.
                List<Cookie> cookies = cookiesMap.get(url.host());
                return cookies == null ? new ArrayList<Cookie>() : cookies;
            }
        });

        // Every OkGo request then goes through this client and its cookie jar, with response
        // caching off.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE);
        Tiny.getInstance().init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Filled only by addActivity. finishActivity removes entries, while exit finishes them but
     * leaves them in place.
     */
    private List<Activity> activities = new ArrayList<>();
    /**
     * Default-constructed params; getMywmParams hands out this same object every time.
     */
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    /**
     * 添加Activity到activities
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // No duplicate check is made, so adding the same activity twice keeps two entries.
        activities.add(activity);
    }

    /**
     * 关闭开启的Activity
     */
    public void finishActivity(Activity activity) {
        // A null argument does nothing. Otherwise the entry is removed from the list before the
        // activity is finished.
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Tracks started activities minus stopped ones, so a change from 0 to 1 marks a return to the
     * foreground.
     */
    private class ActivityCallBack implements Application.ActivityLifecycleCallbacks {
        private static final String TAG = "ActivityCallBack";
        private int mActivityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            mActivityCount++;
            //判断前后台的逻辑很简单，就是利用activity的生命周期，
            // 在stated()的时候 +1,在stop()的时候-1；
            //如果1变成0了，那么说明切到后台了，同理从0->1说明从后台切到前台了

            if (mActivityCount == 1) {
                boolean isHome = false;
                for (Activity activity1 : activities) {
                    if (activity1 instanceof HomeActivity) {
                        isHome = true;
                        break;
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    }


    /**
     * Bound to the looper of the thread that creates the Application, which is where the delayed
     * exit runnable runs.
     */
    Handler handler = new Handler();

    /**
     * 退出
     */
    public void exit() {
        // Network and chat are shut down before any activity is finished.
        BaseActivity.chatParentView = null;
        OkGo.getInstance().cancelAll();
        ChatConnectUtil.Disconnect();
        // Each listed activity is finished but stays in the list; null entries are skipped.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        if (ServiceTime.getInstance() != null) {
            ServiceTime.getInstance().exit();
        }
        // isExit becomes true only after activities and the time service are stopped, and before
        // the session is logged out.
        isExit = true;
        UserInfo.getInstance().logout();


        // While UpVersion.isDownloading is true, the process keeps running. Otherwise
        // System.exit(0) runs 200 ms later on the handler's thread.
        if (!UpVersion.isDownloading)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 200);
    }


}
