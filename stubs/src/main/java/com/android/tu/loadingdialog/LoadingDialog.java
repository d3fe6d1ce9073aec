// Small working replacement for the loadingdialog library (com.android.tu.loadingdialog), written from the app's callers.
package com.android.tu.loadingdialog;

import android.content.Context;

/** The same loading dialog under its correctly spelt name. */
public class LoadingDialog extends LoadingDailog {

    LoadingDialog(Context context, String message, boolean cancelable, boolean cancelOutside) {
        super(context, message, cancelable, cancelOutside);
    }

    public static class Builder extends LoadingDailog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public Builder setCancelOutside(boolean cancelOutside) {
            super.setCancelOutside(cancelOutside);
            return this;
        }

        @Override
        public LoadingDialog create() {
            return new LoadingDialog(context, message, cancelable, cancelOutside);
        }
    }
}
