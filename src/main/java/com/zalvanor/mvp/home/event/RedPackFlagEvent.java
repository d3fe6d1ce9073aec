package com.zalvanor.mvp.home.event;

/**
 * Posted when the station's red packet switch is on.
 */
public class RedPackFlagEvent {
}
