/*
 * Public static logger slot that stays null until a provider assigns it, so every reader has to
 * handle null.
 */
package com.didi.flp.utils;

import location.FlpLogger;

/** The FLP log hook; the provider sets the logger. */
public final class LogUtils {
    public static FlpLogger logger;
}
