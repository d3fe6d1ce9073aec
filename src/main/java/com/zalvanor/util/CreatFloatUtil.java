/*
 * Declares a utility class that has no members.
 */
package com.zalvanor.util;

public class CreatFloatUtil  {
}
