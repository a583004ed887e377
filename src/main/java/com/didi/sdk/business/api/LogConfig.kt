package com.didi.sdk.business.api

import android.content.Context

/** Configuration of the app logger: the context it writes with. */
class LogConfig(val context: Context?)
