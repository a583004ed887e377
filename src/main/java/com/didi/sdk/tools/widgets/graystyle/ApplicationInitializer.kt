/*
 * Defines one callback that gives a component the Application so it can initialize itself.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Application初始化组件的器件
 */
interface ApplicationInitializer {
    fun initialize(app: Application)
}
