/*
 * Reads a raw resource whole into a String decoded with the platform default charset, returning
 * null if reading throws an IOException; the stream is closed in finally either way.
 */
package com.zalvanor.sport.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public class DataUtils {

    public static String getRaw(Context context, int id) {
        String result = null;
        InputStream in = null;
        try {
            Resources r = context.getResources();
            in = r.openRawResource(id);
            // The buffer size comes from available(), and a single read call is made into it.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (result != null) {
            return result;
        } else {
            return null;
        }
    }
}
