/*
 * Serializable plain holder of a background colour and the enter and exit animation values.
 */
package com.sdk.address.address;

import java.io.Serializable;

/** Colours and page animations of the address screens. */
public class DidiAddressTheme implements Serializable {
    public int defaultBackgroundColor;
    public int enterPageAnim;
    public int exitPageAnim;
}
