/*
 * Empty subtype of ParamMarker, returned by RouteInput's infix withCondition call.
 */
package app.poi.param

import experimental.ExperimentalParamApi

@AutoTypeDefCompare
@SinceKotlin("1.3")
@ExperimentalParamApi
interface ReverseGeoParams : ParamMarker
