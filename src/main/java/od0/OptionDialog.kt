/*
 * Shows an AlertDialog list of two string resources and reports the tapped row to a Listener,
 * passing the dialog itself. Builder writes straight into one dialog instance, so build returns
 * that same object every time.
 */
package od0

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/** A two-option dialog: revise or delete an address. */
class OptionDialog : DialogFragment() {
    private var reviseText = 0
    private var deleteText = 0
    private var listener: Listener? = null

    interface Listener {
        fun onRevise(dialog: DialogFragment)
        fun onDelete(dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both ids start at 0, which is never a valid resource id. getString therefore throws
        // unless the Builder has set each text.
        val items = arrayOf(getString(reviseText), getString(deleteText))
        // Rows follow array order, so which 0 means revise and any other index means delete. A tap
        // also dismisses the dialog, and with no listener that is all it does.
        return AlertDialog.Builder(activity).setItems(items) { _, which ->
            if (which == 0) listener?.onRevise(this) else listener?.onDelete(this)
        }.create()
    }

    class Builder {
        private val dialog = OptionDialog()

        fun setReviseText(@StringRes res: Int) = apply { dialog.reviseText = res }

        fun setDeleteText(@StringRes res: Int) = apply { dialog.deleteText = res }

        fun setListener(listener: Listener) = apply { dialog.listener = listener }

        fun build(): OptionDialog = dialog
    }
}
