package com.zalvanor.chat.holder;

/** One's own red packet. */
public class RedPRightHolder extends RedPLeftHolder {
}
