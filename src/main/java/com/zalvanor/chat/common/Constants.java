package com.zalvanor.chat.common;

/**
 * 常量
 */
public class Constants {

	//点击表情类型--文本
	public static int EMOTICON_CLICK_TEXT = 1;
	//点击表情类型--表情图片
	public static int EMOTICON_CLICK_BIGIMAGE = 2;
}
