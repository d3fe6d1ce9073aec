/*
 * Carries no data, so subscribers tell it apart only by its class.
 */
package com.zalvanor.mvp.agent.event;

/**
 * 认证通过事件
 *
 */
public class CodeSuccessEvent {

    public CodeSuccessEvent() {
    }
}
