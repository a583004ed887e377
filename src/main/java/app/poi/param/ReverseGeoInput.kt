/*
 * Adds no members of its own; it only narrows RouteInput as a type.
 */
package app.poi.param

import experimental.ExperimentalParamApi

@AutoTypeDefCompare
@SinceKotlin("1.3")
@ExperimentalParamApi
interface ReverseGeoInput : RouteInput
