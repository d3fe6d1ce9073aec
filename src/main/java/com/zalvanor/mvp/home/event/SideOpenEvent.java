package com.zalvanor.mvp.home.event;

/**
 * Asks the old home screen to open or close its side menu.
 */
public class SideOpenEvent {
}
