/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvanor.chat;

public class FloatView2 {
}
