/*
 * Registers the fallback plugin under the default alias; it keeps the logging-only defaults.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import provider.ServiceProvider

@ServiceProvider(alias = DLocationPlugin.ALIAS_DEFAULT, value = DLocationPlugin::class)
@Keep
class DefaultDLocationPlugin : DLocationPlugin
