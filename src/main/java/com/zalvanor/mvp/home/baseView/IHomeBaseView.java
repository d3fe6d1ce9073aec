/*
 * Single-callback view contract that receives an integer message count.
 */
package com.zalvanor.mvp.home.baseView;

public interface IHomeBaseView {
    void upMsgCount(int count);
}
