package com.zalvanor.chat.holder;

/** One's own shared bet. */
public class ThrowRightHolder extends ThrowLeftHolder {
}
