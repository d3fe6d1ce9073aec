/*
 * Single-method click callback that takes the clicked View, declared as its own type.
 */
package com.zalvanor.sport.face;

import android.view.View;

public interface MyCustomClickListener {
    //声明一个抽象方法
    void onClick(View v);
}
