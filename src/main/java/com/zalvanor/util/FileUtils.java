/*
 * Builds File paths under the app's external files folders and creates each folder before
 * returning it. It also registers a saved picture with the system media store so galleries list
 * it.
 */
package com.zalvanor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalvanor.app.MyApplication;

import java.io.File;

/**
 * The app's folders for photos and downloads, and adding a saved picture to the album.
 */
public class FileUtils {

    /** Folder of the camera's photos. */
    public static File getCameraPath(Context context) {
        return dir(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera"));
    }

    /** Folder of the pictures the app makes. */
    public static File createPictureFile(Context context) {
        return dir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** Folder of the app's storage by name, e.g. "apk" for the update download. */
    public static File createAppStoragePath(String dirName) {
        // Uses the application instance instead of a caller's Context, so it works from any code
        // once the application exists.
        return dir(new File(MyApplication.getInstance().getExternalFilesDir(null), dirName));
    }

    public static void AddPictureToAlbum(Context context, File file, String fileName) {
        try {
            // Copies the file into the system image store under fileName. A failure is only
            // printed, and the scan broadcast below still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also asks the media scanner to index the file at its own path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static File dir(File dir) {
        // The result of mkdirs is ignored, because an existing folder returns false yet is still
        // what callers need.
        dir.mkdirs();
        return dir;
    }
}
