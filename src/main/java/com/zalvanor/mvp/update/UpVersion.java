/*
 * Runs the update flow for a VersionBean. upVersion shows a two-button dialog, download fetches
 * the APK into the app's apk storage folder, and install hands the file to the system installer.
 * isDownloading is set when a download starts and cleared on both success and failure. While it is
 * set, upVersion returns without showing the dialog.
 */
package com.zalvanor.mvp.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.zalvanor.mvp.home.bean.VersionBean;
import com.zalvanor.util.FileUtils;
import com.zalvanor.view.dialog.TipDialog;

import java.io.File;

/**
 * App update: offers the newer version the server names, downloads its APK and opens the installer.
 */
public class UpVersion {
    /** True while an APK downloads; MyApplication.exit() then keeps the process alive. */
    public static boolean isDownloading = false;

    /**
     * Returns 0 when the package info cannot be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void upVersion(final Context context, final VersionBean bean) {
        if (isDownloading) return;
        new TipDialog(context, "发现新版本，是否更新?", "取消", "更新", new TipDialog.ClickListener() {
            @Override
            public void but1(Dialog dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void but2(Dialog dialog, View v) {
                dialog.dismiss();
                download(context, bean.getContent().getUrl());
            }
        }).show();
    }

    static void download(final Context context, String url) {
        isDownloading = true;
        Toast.makeText(context, "正在下载新版本...", Toast.LENGTH_SHORT).show();
        File dir = FileUtils.createAppStoragePath("apk");
        // Always writes update.apk, replacing any earlier download. The request is tagged with its
        // URL, so OkGo can cancel it by that tag.
        OkGo.<File>get(url).tag(url).execute(new FileCallback(dir.getAbsolutePath(), "update.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                isDownloading = false;
                install(context, response.body());
            }

            @Override
            public void onError(Response<File> response) {
                // Clearing the flag on failure lets the next upVersion call offer the update
                // again.
                isDownloading = false;
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk)
                : Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may not be an activity, and the read grant lets
        // the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
