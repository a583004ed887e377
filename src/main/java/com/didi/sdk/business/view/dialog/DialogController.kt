/*
 * Lets callers close a dialog without knowing its concrete type.
 */
package com.didi.sdk.business.view.dialog

/** Closes a shown dialog. */
interface DialogController {
    fun dismiss()
}
