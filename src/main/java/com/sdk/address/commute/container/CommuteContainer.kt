/*
 * Open base whose only step inflates the explanation layout. Because a root is given, the layout
 * is attached to the parent after any existing children.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import host.HostContract

/** The commute block of the address settings page; starts with its explanation. */
open class CommuteContainer(host: HostContract.Host) {
    open fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        inflate.inflate(R.layout.commute_container_explain, parent)
    }
}
