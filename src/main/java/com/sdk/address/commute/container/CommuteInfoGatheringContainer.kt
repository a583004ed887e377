/*
 * Commute container variant whose explanation area shows the parent's explanation followed by the
 * info gathering explanation layout.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import host.HostContract

/**
 * Commute container that also shows the info gathering explanation.
 */
class CommuteInfoGatheringContainer(hostActivity: HostContract.Host) : CommuteContainer(hostActivity) {

    override fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.inflateExplain(inflate, parent, addressParam)
        // Runs after super, so this layout is appended below the views the parent already added to
        // parent.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }

}
