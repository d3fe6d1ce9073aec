/*
 * Shows a draggable floating chat button, first checking the draw-over-other-apps permission on
 * Android 6.0 and later. When the permission is missing, a dialog sends the user to the system
 * overlay settings for this package, using OVERLAY_PERMISSION_REQ_CODE so the activity's result
 * callback can recognise the return. Once drawing is allowed, show attaches a click listener that
 * opens ChatActivity. Two flags in the "app_set_name" preferences steer this: "float_tip_state"
 * suppresses the permission tip, and "float_show_state" decides whether the button appears at all.
 * removeView and hide act only on a window that DraggableFloatWindow already returns.
 */
package com.zalvanor.view.floatview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.zalvanor.chat.ChatActivity;
import com.zalvanor.utilcode.util.SPUtils;
import com.zalvanor.view.dialog.TipDialog;
import com.zalvanor.view.dialog.TipFloatDialog;

public class ShowChatBtnUtil {
    /**
     * The activity must compare this code in its result callback to know the user came back from
     * the overlay settings screen.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    /**
     * If the permission is missing, the window is not shown here; showing has to happen after the
     * settings screen returns.
     */
    public static void requestDrawOverLays(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(activity)) {

            new TipDialog(activity, "无法显示交流快捷按钮，请打开在其他应用上层显示权限"
                    , "取消", "确定",
                    new TipDialog.ClickListener() {
                        @Override
                        public void but1(Dialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void but2(Dialog dialog, View view) {
                            dialog.dismiss();
                            // The "package:" URI opens the settings page for this app rather than
                            // the general list.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                        }
                    }).show();

        } else {
            //Android6.0以下，不用动态声明权限
            show(activity);
        }
    }

    /**
     * Same check as requestDrawOverLays, but it uses TipFloatDialog and skips the prompt entirely
     * once "float_tip_state" is stored as true.
     */
    public static void chackshow(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(context)) {
                boolean float_tip_state = SPUtils.getInstance("app_set_name").getBoolean("float_tip_state", false);
                if (!float_tip_state) {
                    new TipFloatDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.getPackageName()));
                            context.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                        }
                    }).show();
                }
            } else {
                show(context);
            }

        } else {
            //Android6.0以下，不用动态声明权限
            show(context);
        }
    }

    /**
     * The flag defaults to true, so the button appears unless it was explicitly saved as false; no
     * permission check is done here.
     */
    public static void showBystate(Activity context) {
        //判断状态
        boolean float_show_state = SPUtils.getInstance("app_set_name").getBoolean("float_show_state", true);
        if (float_show_state) {
            show(context);
        }
    }


    public static void show(final Activity context) {
        DraggableFloatWindow draggableFloatWindow = DraggableFloatWindow.getDraggableFloatWindow(context, null);
        draggableFloatWindow.show();
        draggableFloatWindow.setOnTouchButtonListener(new DraggableFloatView.OnTouchButtonClickListener() {
            @Override
            public void onClick(View view) {
                // Both extra arguments are passed as empty strings.
                ChatActivity.start(context, "", "");
            }
        });
    }

    /**
     * Uses the getter that only reads the current window, so a null result simply means there is
     * nothing to dismiss.
     */
    public static void removeView() {
        DraggableFloatWindow draggableFloatWindow = DraggableFloatWindow.getmDraggableFloatWindow();
        if (draggableFloatWindow != null) {
            draggableFloatWindow.dismiss();
        }
    }

    public static void hide(boolean hantl) {
        DraggableFloatWindow draggableFloatWindow = DraggableFloatWindow.getmDraggableFloatWindow();
        if (draggableFloatWindow != null) {
            draggableFloatWindow.hide(hantl);
        }
    }
}
