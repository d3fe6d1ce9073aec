package com.zalvanor.chat.holder;

/** One's own image bubble. */
public class ImgRightHolder extends ImgLeftHolder {
}
