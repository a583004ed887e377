package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/** The switch that turns the search record on or off. */
open class SearchRecordSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs)
