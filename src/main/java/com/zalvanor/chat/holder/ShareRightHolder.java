package com.zalvanor.chat.holder;

/** One's own shared record of the day. */
public class ShareRightHolder extends ShareLeftHolder {
}
