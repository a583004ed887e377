/*
 * Overriding toggle to do nothing means a tap fires the click listener but leaves the checked
 * state alone. Only setBackupServerSwitch changes that state, and isBackupServerChecked reads it
 * back.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Switch

/** The backup-server switch row; a tap does not flip it: it shows what the server last accepted. */
class CommonAddressBackupServerLayout(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {
    val isBackupServerChecked: Boolean
        get() = isChecked

    override fun toggle() {}

    fun setOnSwitchClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

    fun setBackupServerSwitch(switch: Boolean) {
        isChecked = switch
    }
}
