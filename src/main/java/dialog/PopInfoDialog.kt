/*
 * Builds its content in onCreate as a single padded text view. A null pop info leaves the text
 * empty.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/** The light pop of a dispatch: shows the pop's title; a touch outside closes it. */
class PopInfoDialog(context: Context, val popInfo: DispatchDmcData.PopInfo?) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(context).apply {
            text = popInfo?.getTitle()
            // Converts 16 dp to pixels; at density 3 that is 48 px, truncated toward zero.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        })
        setCanceledOnTouchOutside(true)
    }
}
