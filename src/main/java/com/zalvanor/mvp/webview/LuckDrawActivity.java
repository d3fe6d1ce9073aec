/*
 * Reuses WheelActivity unchanged and adds only a static start that launches this subclass with a
 * plain intent.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;

/**
 * The lucky draw entry of the home pages: the lucky wheel screen.
 */
public class LuckDrawActivity extends WheelActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckDrawActivity.class));
    }
}
