package com.zalvanor.chat.holder;

/** One's own text bubble. */
public class TextRightHolder extends TextLeftHolder {
}
