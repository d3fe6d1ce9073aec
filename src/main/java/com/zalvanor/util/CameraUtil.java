/*
 * Starts the system camera to save a photo into a new .png file named by the current time, and
 * returns that file's absolute path. The caller keeps the path to read the image once the result
 * comes back under requestCode. On API 24 and above, the output is given as a FileProvider content
 * URI whose authority is the package name plus ".fileProvider"; older versions get a plain file
 * URI. One method starts the camera from an Activity, the other from a support Fragment, so the
 * result is delivered to that fragment.
 */
package com.zalvanor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtil {

    /**
     * 拍照获取图片地址
     */
    public static String takePicture(Activity activity, int requestCode) {
        //用于保存调用相机拍照后所生成的文件
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app use the output URI it is handed.
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(FileUtils.getCameraPath(activity), System.currentTimeMillis() + ".png");
        // Passing a plain file URI to another app on API 24+ raises FileUriExposedException, so a
        // content URI is used there.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".fileProvider", file) : Uri.fromFile(file));
        activity.startActivityForResult(takePhotoIntent, requestCode);
        // The path is returned right away. The file holds an image only if the camera finishes
        // successfully.
        return file.getAbsolutePath();
    }

    /**
     * fragment中调用
     */
    public static String takePicture(Activity activity, Fragment fragment, int requestCode) {
        //用于保存调用相机拍照后所生成的文件
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This variant takes its directory from createPictureFile, while the Activity variant uses
        // getCameraPath.
        File file = new File(FileUtils.createPictureFile(activity), System.currentTimeMillis() + ".png");
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".fileProvider", file) : Uri.fromFile(file));
        fragment.startActivityForResult(takePhotoIntent, requestCode);
        return file.getAbsolutePath();
    }
}
