/*
 * Binds each view the activity needs by looking up its id under a root view and assigning it to
 * the activity's package-visible fields. unbind nulls every field it filled, so views are not held
 * after teardown. The binding holds one activity reference, and clearing it makes unbind usable
 * only once.
 */
package com.zalvanor.mvp.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yinhecity.R;

import org.angmarch.views.NiceSpinner;

public class WalletAddressActivity_ViewBinding implements Unbinder {
    private WalletAddressActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the required lookups below fail.
     */
    public WalletAddressActivity_ViewBinding(WalletAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletAddressActivity_ViewBinding(WalletAddressActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
        target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
        target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
        target.layAddress = Utils.findRequiredView(source, com.zalvanor.R.id.layAddress, "field 'layAddress'");
        target.tvWalletAddress = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.tvWalletAddress, "field 'tvWalletAddress'", TextView.class);
        target.layAddressSummit = Utils.findRequiredView(source, com.zalvanor.R.id.layAddressSummit, "field 'layAddressSummit'");
        target.nsProtocol = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.nsProtocol, "field 'nsProtocol'", NiceSpinner.class);
        target.etAddress = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.etAddress, "field 'etAddress'", EditText.class);
        target.tvContactUs = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.commit, "field 'commit'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so even an interrupted unbind
        // cannot be run twice.
        this.target = null;

        target.ltMainTitleLeft = null;
        target.ltMainTitle = null;
        target.ltMainTitleRight = null;
        target.layAddress = null;
        target.tvWalletAddress = null;
        target.layAddressSummit = null;
        target.nsProtocol = null;
        target.etAddress = null;
        target.tvContactUs = null;
        target.commit = null;
    }
}
