/*
 * Keeps subclasses registered with the default EventBus from onCreate until onDestroy; EventBus
 * rejects a subscriber without any @Subscribe method, so each subclass must declare one.
 */
package com.zalvanor.mvp.login.base;

import android.os.Bundle;

import com.zalvanor.mvp.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tabbed register screen: registered with EventBus while it lives, so its
 * LoginSuccessEvent handler closes it once the user is logged in.
 */
public abstract class RegisterBaseActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a page being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
