// Small working replacement for the Tiny image compression library (com.zxy.tiny), written from the app's callers.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Compresses image files to smaller JPEGs in the app's cache folder, off the main thread. */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Job source(String path) {
        return new Job(path);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 75;
        /** Longest side of the output, in pixels. */
        public int maxSize = 1280;
    }

    /** One compression: source(path).asFile().withOptions(options).compress(callback). */
    public class Job {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        Job(String path) {
            this.path = path;
        }

        public Job asFile() {
            return this;
        }

        public Job withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String out = null;
                    Throwable error = null;
                    try {
                        out = compressFile();
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String outfile = out;
                    final Throwable t = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(t == null, outfile, t);
                        }
                    });
                }
            }).start();
        }

        private String compressFile() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > options.maxSize) decode.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) throw new IOException("not an image: " + path);
            File dir = new File(application.getCacheDir(), "tiny");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
            } finally {
                bitmap.recycle();
            }
            return file.getAbsolutePath();
        }
    }
}
