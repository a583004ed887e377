/*
 * Plain public fields, all null until filled in.
 */
package com.didi.sdk.business.core.carstatus.api.model;

/** The arrival intercept dialog: its title, text and button. */
public class InterceptModel {
    public String title;
    public String content;
    public String button;
}
