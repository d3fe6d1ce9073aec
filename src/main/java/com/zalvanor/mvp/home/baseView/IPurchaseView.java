/*
 * View callbacks for a purchase screen's load results, plus a visitor flag for its look-mode
 * background.
 */
package com.zalvanor.mvp.home.baseView;

public interface IPurchaseView {
    void onSuccess();
    void onError();
    void onEmpty();
    void setLookModeViewBg(boolean isVisitor);

}
