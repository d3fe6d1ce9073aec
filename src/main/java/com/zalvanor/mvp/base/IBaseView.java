package com.zalvanor.mvp.base;

/**
 * Marker of the views that a BasePresenter reports to.
 */
public interface IBaseView {
}
