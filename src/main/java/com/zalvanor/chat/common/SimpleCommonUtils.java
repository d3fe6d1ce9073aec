/*
 * Hands content straight to the TextView with no span processing; a null content leaves the view
 * empty.
 */
package com.zalvanor.chat.common;

import android.widget.TextView;

/**
 * Shows chat text with its emoticons. The emoticon keyboard types its emoji as Unicode text,
 * which the system font draws, so the text is shown as it is.
 */
public class SimpleCommonUtils {

    public static void spannableEmoticonFilter(TextView tv, String content) {
        tv.setText(content);
    }
}
