/*
 * Carries no data; posting it makes AgentBettingDetailFragment reload its records from page one.
 */
package com.zalvanor.mvp.agent.event;

/**
 * 代理号投注记录
 */

public class AgentBettingRecordEvent {

    public AgentBettingRecordEvent() {
    }
}
