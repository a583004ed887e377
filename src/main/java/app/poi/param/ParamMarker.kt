/*
 * Empty marker type at the root of these param interfaces.
 */
package app.poi.param

import experimental.ExperimentalParamApi

@AutoTypeDefCompare
@SinceKotlin("1.3")
@ExperimentalParamApi
interface ParamMarker
