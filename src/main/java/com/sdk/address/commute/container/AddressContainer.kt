/*
 * Base block whose hooks do nothing, while loading requests go to the host. It counts as destroyed
 * once onDestroy has run or the host activity is finishing.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import nd0.AddressContainerContract

/** A block of the address settings page; the host page forwards its lifecycle to it. */
open class AddressContainer(val hostActivity: AddressContainerContract.HostActivity) {
    private var destroyed = false

    open fun initView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {}

    open fun onBackPressed(): Boolean = false

    open fun onPause() {}

    /**
     * An override that skips super leaves the flag false, so isViewDestroyed then relies on the
     * finishing check alone.
     */
    open fun onDestroy() {
        destroyed = true
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun showLoading(cancelable: Boolean) = hostActivity.showLoading(cancelable)

    open fun hideLoading() = hostActivity.hideLoading()

    open fun isViewDestroyed(): Boolean = destroyed || hostActivity.activity.isFinishing
}
