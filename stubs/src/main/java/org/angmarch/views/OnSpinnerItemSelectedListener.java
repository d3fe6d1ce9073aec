// Small working replacement for the NiceSpinner library (org.angmarch.views), written from the app's callers.
package org.angmarch.views;

import android.view.View;

/** Called after an item was picked; position is its index in the attached list. */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
