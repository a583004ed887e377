/*
 * Adjusts the HHDialogFragment's views for a state dialog: the icon is resized to a 150dp square
 * and the title text is set to 18. Each override takes the superclass view, changes it in place
 * and returns that same instance, so a null view passes through unchanged.
 */
package statedialog

import android.widget.ImageView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.widgets.KfTextView

class StateDialogFragment(
    dialogInfo: DialogServiceProvider.DialogInfo
) : HHDialogFragment(dialogInfo) {
    override fun getIconView(): ImageView? {
        val imageView = super.getIconView()
        imageView?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = R.dimen._150_dp.dimenPx()
            layoutParams.width = R.dimen._150_dp.dimenPx()
            // Assigning layoutParams back, rather than only mutating the object, makes the view
            // pick up the new width and height.
            it.layoutParams = layoutParams
        }
        return imageView
    }

    override fun getTitleView(): KfTextView? {
        val tv = super.getTitleView()
        tv?.let {
            tv.textSize = 18f
        }
        return tv
    }
}
