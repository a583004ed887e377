/*
 * Declares one infix call that takes a boolean expression and yields ReverseGeoParams, on top of
 * ParamMarker.
 */
package app.poi.param

import experimental.ExperimentalParamApi

@AutoTypeDefCompare
@SinceKotlin("1.3")
@ExperimentalParamApi
interface RouteInput : ParamMarker {
    @AutoTypeDefCompare
    @ExperimentalParamApi
    infix fun withCondition(booleanExpression: Boolean): ReverseGeoParams
}
