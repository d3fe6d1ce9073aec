/*
 * Shows a full-screen explanation popup and detects the system navigation bar. showExplainWindow
 * places a CustomPopupWindow centered over the anchor view and fills its title and content. It
 * then picks between a single acknowledge button (type 1) and a two-button row whose second choice
 * resets the odds-change marker. getNavigationBarHeight relies on hasNavBar, which reads a
 * framework config flag that the qemu.hw.mainkeys property can override, read by getNavBarOverride
 * through reflection.
 */
package com.zalvanor.sport.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.view.CustomPopupWindow;

import java.lang.reflect.Method;

public class WindowUtils {

    /**
     * //显示解释弹窗
     *
     * @param activity
     * @param tvChooseMatch 包含该弹窗的父布局
     * @param content       弹窗内容
     * @param type          显示不同样式窗口
     */
    public static void showExplainWindow(Context activity, View tvChooseMatch, ImageView ivPeilv, String title, String content, int type, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean.OddsArrayBean oddsArrayBean) {
        CustomPopupWindow explainWindow = new CustomPopupWindow(activity, R.layout.layout_sport_explain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is shown before its views are looked up; tvChooseMatch serves only as the
        // positioning anchor.
        explainWindow.showAtLocation(tvChooseMatch, Gravity.CENTER, 0, 0);
        TextView tvTitle = (TextView) explainWindow.getView(R.id.tvExplainTitle);
        tvTitle.setText(title);
        TextView tvExplainContent = (TextView) explainWindow.getView(R.id.tvExplainContent);
        tvExplainContent.setText(content);
        TextView tvKnow = (TextView) explainWindow.getView(R.id.tvKnow);
        LinearLayout llChangePeilv = (LinearLayout) explainWindow.getView(R.id.llChangePeilv);
        TextView tvThink = (TextView) explainWindow.getView(R.id.tvThink);
        // Both row buttons get listeners for every type, though the row is visible only when type
        // is not 1.
        tvThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                explainWindow.dismiss();
            }
        });
        TextView tvChangeSelect = (TextView) explainWindow.getView(R.id.tvChangeSelect);
        tvChangeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                explainWindow.dismiss();
                // Both must be non-null for the reset, otherwise the button only closes the popup.
                // The reset sets the icon back to peilv_default and clears the flag that
                // createSportBettingBean later sends as acceptBestOdds.
                if (ivPeilv != null && oddsArrayBean != null) {
                    ivPeilv.setImageResource(R.mipmap.peilv_default);
                    oddsArrayBean.setPeilvChanged(false);
                }

            }
        });
        // Any type other than 1, including 0 or a negative value, gets the two-button row.
        if (type == 1) {
            tvKnow.setVisibility(View.VISIBLE);
            llChangePeilv.setVisibility(View.GONE);
            explainWindow.setClickDismiss(R.id.tvKnow);
        } else {
            tvKnow.setVisibility(View.GONE);
            llChangePeilv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns 0 when hasNavBar reports no bar or the framework dimen is missing; otherwise returns
     * the pixel size of the framework's navigation_bar_height dimen.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasNav = hasNavBar(context);
        if (!hasNav) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasNavBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the framework does not define the flag.
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // 检查系统属性对导航栏的覆盖设置
            String sNavBarOverride = getNavBarOverride();
            // "1" forces no bar and "0" forces a bar; null or any other value keeps the config
            // value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the flag, a device with no permanent menu key is taken to have a navigation
            // bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        // Calls the hidden SystemProperties.get through reflection. Any Throwable, such as a
        // missing class or method, is swallowed and leaves null, and releases before KITKAT also
        // return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }
}
