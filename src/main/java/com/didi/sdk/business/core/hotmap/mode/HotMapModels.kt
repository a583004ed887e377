/*
 * Immutable hot-map view models whose fields are all nullable with defaults, so any can be built
 * with no arguments. Colours stay strings until a view parses them.
 */
package com.didi.sdk.business.core.hotmap.mode

/** The labels of a hot-map card. */
class LabelModels(val labels: List<Label>? = null) {
    /**
     * A label carries text only, no colours, unlike RecommendLabel and RecommendTag.
     */
    class Label(val text: String? = null)
}

/** A label chip: its text, text colour and background colour ("#RRGGBB" or "#AARRGGBB"). */
class RecommendLabel(val text: CharSequence? = null, val textColor: String? = null, val backgroundColor: String? = null)

/** A reason to go to a hot-map area, shown as a tag. */
class RecommendTag(val text: String? = null, val textColor: String? = null, val backgroundColor: String? = null)

/** A feature row: title, highlighted value with suffix, and an optional tooltip with its icon. */
class ExtraInfo(
    val title: String? = null,
    val highlightText: String? = null,
    val highlightSuffix: String? = null,
    val highlightColor: String? = null,
    val bubbleText: String? = null,
    val iconUrl: String? = null
)
