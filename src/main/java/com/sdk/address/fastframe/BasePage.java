/*
 * Single-method interface that turns a string resource id into text.
 */
package com.sdk.address.fastframe;

/** A page of the address module; its strings come from the page's resources. */
public interface BasePage {
    String getString(int resId);
}
