package com.zalvanor.mvp.home.event;

/**
 * Posted when the lottery list's grid/list look changes.
 */
public class SwithEvent {
}
