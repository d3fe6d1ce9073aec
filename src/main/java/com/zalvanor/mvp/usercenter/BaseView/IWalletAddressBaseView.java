/*
 * Implemented by WalletAddressActivity, where UpdateWalletAddress stores the entered address and
 * refreshes the screen, and Error shows the text as a toast.
 */
package com.zalvanor.mvp.usercenter.BaseView;

public interface IWalletAddressBaseView {
    void UpdateWalletAddress();

    void Error(String str);
}
