package com.didi.sdk.foundation.push.didi.listener.base

/**
 * Marks a push listener that DiPushCenter registers at init: an AbsPushRcvDataListener listed for
 * this interface under META-INF/services.
 */
interface DiPushListener
