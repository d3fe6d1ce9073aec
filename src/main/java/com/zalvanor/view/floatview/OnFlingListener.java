/*
 * Gesture callback base whose methods all default to doing nothing, so subclasses override only
 * the events they handle.
 */
package com.zalvanor.view.floatview;

public abstract class OnFlingListener {
    public void onSlideLeft(){};
    public void onSlideRight(){};

    public void onSlideUp(){};

    public void onSlideDown(){};

    public void restoreX(){}
    public void down(){}
    public void up(){}
    public void onMove(float dx, float dy){}
}
