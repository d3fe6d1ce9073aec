/*
 * Listener interface receiving horizontal and vertical scroll offsets as ints.
 */
package com.zalvanor.view.table.callbak;

public interface ScrollChangeCallback {
    public void changeXScroll(int l);

    public void changeYScoll(int t);
}
