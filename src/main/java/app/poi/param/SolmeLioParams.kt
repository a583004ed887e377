/*
 * Empty subtype of ParamMarker with no members of its own.
 */
package app.poi.param

import experimental.ExperimentalParamApi

@AutoTypeDefCompare
@SinceKotlin("1.3")
@ExperimentalParamApi
interface SolmeLioParams : ParamMarker
