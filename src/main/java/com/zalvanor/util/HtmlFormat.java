/*
 * Prepends a fixed head whose style block is left open. Each method then adds its own rules,
 * closes the block and wraps the fragment in a body.
 */
package com.zalvanor.util;

/**
 * Wraps an HTML fragment of the server into a page that fits the WebView's width.
 */
public class HtmlFormat {
    /**
     * The viewport meta makes the page as wide as the device, and the img rule shrinks wider
     * pictures while keeping their aspect ratio.
     */
    private static final String HEAD = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>img{max-width:100%;height:auto;}";

    /** Pictures fit the width. */
    public static String getNewContent(String html) {
        return HEAD + "</style></head><body>" + html + "</body></html>";
    }

    /** Pictures fit the width, long words break, no page margin (announcement list). */
    public static String getNewContent3(String html) {
        return HEAD + "body{margin:0;word-wrap:break-word;}</style></head><body>" + html + "</body></html>";
    }
}
