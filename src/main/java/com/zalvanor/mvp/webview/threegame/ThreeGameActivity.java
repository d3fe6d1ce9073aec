/*
 * Opens the shared game screen for a platform known only by its code, with an empty gameId extra
 * and no title extra.
 */
package com.zalvanor.mvp.webview.threegame;

import android.content.Context;
import android.content.Intent;

/**
 * A third-party game platform opened by its code alone (the game screen with no game id).
 */
public class ThreeGameActivity extends KaiYuanActivity {

    public static void start(Context context, String code) {
        Intent intent = new Intent(context, ThreeGameActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("gameId", "");
        context.startActivity(intent);
    }
}
