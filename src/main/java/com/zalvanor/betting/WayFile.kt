/*
 * Shows a short Toast centred on screen; the receiver object is ignored.
 */
package com.zalvanor.betting

import android.content.Context
import android.view.Gravity
import android.widget.Toast

fun Any.toastCenter(context: Context, s:String) {
    val toast = Toast.makeText(context, s, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
