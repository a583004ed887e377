/*
 * Shows the user's home and company addresses in two item views, plus a switch for syncing them to
 * a backup server. Loading, editing, deleting and syncing are all handed to a presenter. initView
 * must run first: it inflates the layout, wires the listeners, creates the presenter, registers an
 * observer with the shared home/company manager, and only then asks for the addresses. Results
 * come back through the update methods, which the observer also calls when the addresses change
 * elsewhere. onDestroy unregisters that observer.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import ce0.HomeCompanyHelper
import ce0.HomeCompanyObserver
import com.didi.sdk.view.dialog.SimpleDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommonAddressUtils
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import java.lang.ref.WeakReference
import nd0.AddressContainerContract
import od0.OptionDialog

class CommonAddressContainer(hostActivity: AddressContainerContract.HostActivity) :
    AddressContainer(hostActivity), CommonAddressContract.View,
    HomeCompanyItemView.HomeCompanyItemListener {
    private var mHomeItemView: HomeCompanyItemView? = null
    private var mCompanyItemView: HomeCompanyItemView? = null
    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null
    /**
     * Null until initView runs; every use goes through ?., so a call made before initView does
     * nothing.
     */
    private var mPresenter: CommonAddressContract.Presenter? = null
    private var mHomeCompanyChangedListener: HomeCompanyChangedListener? = null
    override fun initView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        // Base container setup runs before this container inflates its own views into parent.
        super.initView(inflate, parent, addressParam)
        val commonAddressView = inflate.inflate(
            R.layout.commute_container_common_address,
            parent
        )
        // Item type 3 is the home address, 4 the company address
        mHomeItemView =
            commonAddressView.findViewById(R.id.home_company_item_home_view)
        mHomeItemView?.setItemListener(3, this)
        mCompanyItemView =
            commonAddressView.findViewById(R.id.home_company_item_company_view)
        mCompanyItemView?.setItemListener(4, this)
        mBackupServerSwitch =
            commonAddressView.findViewById(R.id.home_company_item_backup_server_view)
        // The switch's checked state at the moment of the click decides the path: checked asks for
        // confirmation first, unchecked syncs at once.
        mBackupServerSwitch?.apply {
            setOnSwitchClickListener { _: View? ->
                onClickBackupSwitch(isBackupServerChecked)
            }
        }
        // The presenter must exist before the call at the end of this method, which would
        // otherwise be skipped by the ?. call.
        mPresenter =
            CommonAddressPresenter(this, parent.context, addressParam)
        mHomeCompanyChangedListener = HomeCompanyChangedListener(this)
        // The manager is looked up through the application context. onDestroy removes this same
        // listener instance, so the field must keep it until then.
        HomeCompanyHelper.getInstance(parent.context.applicationContext).getManager()
            .addObserver(mHomeCompanyChangedListener)
        mPresenter?.getCommonAddress()
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        AddressLog.d(TAG, "updateBackupServerSwitch() switch== $switch")
        mBackupServerSwitch?.setBackupServerSwitch(switch)
    }

    override fun refreshContainer() {
        hostActivity.refresh()
    }

    override fun onBackPressed(): Boolean {
        // Each change is already on the server; back returns true, so the host does not handle the
        // back press itself.
        return true
    }

    /**
     * The two paths call the presenter with opposite flags. Unchecked calls
     * syncCommonAddress(true) immediately; checked calls syncCommonAddress(false) only if the user
     * confirms the dialog.
     */
    private fun onClickBackupSwitch(switch: Boolean) {
        AddressLog.d(TAG, "onClickBackupSwitch() switch== $switch")
        if (switch) {
            showConfirmDialog()
        } else {
            mPresenter?.syncCommonAddress(true)
        }
    }

    private fun showConfirmDialog() {
        AddressLog.d(TAG, "showConfirmDialog()")
        // If the switch view was never inflated, there is no context, so neither a dialog nor a
        // sync happens.
        val applicationContext = mBackupServerSwitch?.context?.applicationContext ?: return
        val dialog = SimpleDialog.Builder(applicationContext)
            .setTitle(applicationContext.getString(R.string.sync_dialog_title_msg))
            .setMessage(applicationContext.getString(R.string.sync_dialog_content_msg))
            .setNegativeButton(
                applicationContext.getString(R.string.sync_dialog_cancel_msg)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog, _ ->
                dialog.dismiss()
                // Dismissing with the negative button leaves the presenter untouched.
                mPresenter?.syncCommonAddress(false)
            }
            .setCancelable(false)
            .build()
        // The dialog is not cancelable, so only its two buttons close it.
        dialog.show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
    }

    override fun showLoading(cancelable: Boolean) {
        hostActivity.showLoading(cancelable)
    }

    override fun onPause() {
        hostActivity.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops manager events from reaching a destroyed container.
        HomeCompanyHelper.getInstance(hostActivity.activity.applicationContext).getManager()
            .removeObserver(mHomeCompanyChangedListener)
        mHomeCompanyChangedListener = null
    }

    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        AddressLog.d(TAG, "updateHomeView() displayName== " + homePoi?.displayName)
        // A null poi is passed on as-is; the observer's cleared callbacks rely on this to empty
        // the item.
        mHomeItemView?.setPoi(homePoi)
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        AddressLog.d(TAG, "updateCompanyView() displayName== " + companyPoi?.displayName)
        mCompanyItemView?.setPoi(companyPoi)
    }

    override fun onClickMenu(itemType: Int) {
        AddressLog.d(TAG, "onClickMenu() itemType== $itemType")
        // Any itemType other than 3 picks the company strings; for example, 4 yields
        // revise_company_address.
        val reviseRes =
            if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val deleteRes =
            if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address

        OptionDialog.Builder()
            .setReviseText(reviseRes)
            .setDeleteText(deleteRes)
            .setListener(object : OptionDialog.Listener {
                override fun onRevise(dialog: DialogFragment) {
                    // Revising passes true and a modify-success message, while onClickToSet passes
                    // false and a set-success message.
                    mPresenter?.goToSelectPoi(
                        hostActivity.activity,
                        itemType,
                        true,
                        R.string.poi_one_address_modify_success
                    )
                    dialog.dismiss()
                }

                override fun onDelete(dialog: DialogFragment) {
                    // The same itemType is passed on, so the delete applies to the item whose menu
                    // was opened.
                    mPresenter?.deleteHomeCompany(itemType)
                    dialog.dismiss()
                }
            })
            .build()
            .show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    override fun onClickToSet(itemType: Int) {
        AddressLog.d(TAG, "onClickToSet() itemType== $itemType")
        // Used when the item has no address yet; the picker opens in set mode.
        mPresenter?.goToSelectPoi(
            hostActivity.activity,
            itemType,
            false,
            R.string.poi_one_address_set_success
        )
    }

    override fun toggleBackupServer(success: Boolean) {
        // The container is enabled only when the addresses were loaded.
        hostActivity.setContainerEnabled(this, success)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base container handles the result first, then the presenter gets the same arguments.
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    // Holds the container weakly so the registered observer does not leak it
    internal class HomeCompanyChangedListener(container: CommonAddressContainer) :
        HomeCompanyObserver {
        private val weakReference: WeakReference<CommonAddressContainer>

        init {
            weakReference = WeakReference(container)
        }

        override fun onHomePoiChanged(homePoi: RpcPoi?) {
            // Each callback converts the RpcPoi with CommonAddressUtils. If the container has been
            // collected, get() returns null and the event is dropped.
            weakReference.get()?.updateHomeView(CommonAddressUtils.toRpcCommonPoi(homePoi))
        }

        override fun onCompanyPoiChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(CommonAddressUtils.toRpcCommonPoi(companyPoi))
        }

        override fun onAllPoiCleared() {
            // get() is checked on each call, so one update can still run if the other finds the
            // container gone.
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onHomeCompanyChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            // A single event refreshes both items, home first.
            weakReference.get()?.updateHomeView(CommonAddressUtils.toRpcCommonPoi(homePoi))
            weakReference.get()?.updateCompanyView(CommonAddressUtils.toRpcCommonPoi(companyPoi))
        }

        override fun onHomePoiCleared() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onCompanyPoiCleared() {
            weakReference.get()?.updateCompanyView(null)
        }
    }

    companion object {
        /**
         * Tag for every AddressLog line in this class.
         */
        private const val TAG = "CommonAddressContainer"
    }
}
