package com.zalvanor.mvp.home.event;

/**
 * Asks the home screens to reload the balance.
 */
public class UpBalalnce {
}
