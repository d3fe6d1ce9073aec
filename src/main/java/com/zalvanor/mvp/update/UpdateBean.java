/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.zalvanor.mvp.update;

public class UpdateBean {
}
