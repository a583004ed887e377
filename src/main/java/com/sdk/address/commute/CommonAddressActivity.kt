/*
 * Creates a vertical LinearLayout as its whole content and lets the container inflate into it,
 * supplying the current passport uid on demand. The activity also acts as the container's host.
 * Loading-dialog, enable-state and relayout requests come back through it. Activity results and
 * destruction are passed on to the container.
 */
package com.sdk.address.commute

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.Passport
import com.sdk.address.commute.container.AddressContainer
import com.sdk.address.commute.container.CommonAddressContainer
import com.sdk.poibase.AddressParam
import nd0.AddressContainerContract
import zd0.UserInfoCallback

/** The address settings page: hosts the home/company block and forwards its results and end to it. */
class CommonAddressActivity : FragmentActivity(), AddressContainerContract.HostActivity {
    private val container = CommonAddressContainer(this)
    private lateinit var content: LinearLayout
    private var loading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        // The uid callback reads Passport each time it is invoked, so a uid that changes later is
        // picked up.
        container.initView(layoutInflater, content,
            AddressParam<Any, Any>().apply { getUserInfoCallback = UserInfoCallback { Passport.getInstance().uid } })
    }

    override fun getActivity(): Activity = this

    override fun refresh() = content.requestLayout()

    override fun showLoading(cancelable: Boolean) {
        // Dismissing any earlier dialog first keeps at most one on screen. The dialog is
        // indeterminate and has no title or message.
        hideLoading()
        loading = ProgressDialog.show(this, null, null, true, cancelable)
    }

    override fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    public override fun onPause() = super.onPause()

    /**
     * Enables or disables the whole content tree, whichever container asks.
     */
    override fun setContainerEnabled(container: AddressContainer, enabled: Boolean) = setEnabled(content, enabled)

    private fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Recurses into every nested group, so deeply nested controls change too.
        if (view is ViewGroup) for (i in 0 until view.childCount) setEnabled(view.getChildAt(i), enabled)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        container.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dismissing the loading dialog before destruction keeps its window from leaking. The
     * container is told before the activity's own teardown.
     */
    override fun onDestroy() {
        hideLoading()
        container.onDestroy()
        super.onDestroy()
    }
}
