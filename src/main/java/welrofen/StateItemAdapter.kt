/*
 * Binds RalbeRaItem.Item entries into a multitype RecyclerView list and fills the title, formatted
 * time and action text from each item. Each bind reports a show event. A tap on the action is
 * ignored if ClickGuard flags it as a fast click. Otherwise it reports a click and registers an
 * ActivityWatcher listener. When that listener gets a success, the holder's position goes to the
 * constructor's callback so the list's owner can react to that item.
 */
package welrofen

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.ClickGuard
import com.didi.sdk.tools.utils.TextUtil
import fl.RalbeRaItem
import gl.ItemRalbeRaBinding
import hl.WelroFenStatistics
import me.drakeet.multitype.ItemViewBinder
import wg.ActivityEvents
import wg.ActivityWatcher

class StateItemAdapter(val callback: (content: Int) -> Unit) :
    ItemViewBinder<RalbeRaItem.Item, StateItemAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: RalbeRaItem.Item) {

        // This runs on every bind, so an item that is bound again after scrolling is reported
        // again.
        WelroFenStatistics.reportShow(0, item.id)

        val binding = holder.binding
        binding.title.text = item.title
        binding.time.text =
            TextUtil.formatTime(item.time, AppInfo.getInstance().locale)
        binding.action.text = item.extra?.text

        binding.action.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                // The position is read at tap time, not at bind time, so it is wherever the holder
                // sits when tapped.
                waitForDetectResult(holder.adapterPosition)
                // If extra or its text is missing, an empty string is sent.
                WelroFenStatistics.reportClick(0, item.id, item.extra?.text ?: "")
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, item: RalbeRaItem.Item, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemRalbeRaBinding.inflate(inflater, parent, false))
    }


    class ViewHolder(val binding: ItemRalbeRaBinding) : RecyclerView.ViewHolder(binding.root)

    // Shows a toast and passes the position to the callback once a success is reported.
    private fun waitForDetectResult(position: Int) {
        ActivityWatcher.getInstance().addListener(object : ActivityEvents.Listener {
            override fun onSuccess(activity: Activity?) {
                ToastUtil.show(
                    R.string.hh_state_detection_new_state_detect_message_notify_success
                )
                callback.invoke(position)
            }

            override fun onFailure(activity: Activity?) {
                // no-op
            }
        })
    }
}
