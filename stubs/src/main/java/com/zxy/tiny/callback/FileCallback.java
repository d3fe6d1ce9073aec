// Small working replacement for the Tiny image compression library (com.zxy.tiny), written from the app's callers.
package com.zxy.tiny.callback;

/** Receives the result of a compression on the main thread. */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
