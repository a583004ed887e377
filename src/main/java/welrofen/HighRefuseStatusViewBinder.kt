/*
 * Fills one list row from a StateDetectionItem.Item through a generated view binding.
 * onCreateViewHolder inflates the layout once per holder, and onBindViewHolder refills it each
 * time the row is shown, so every bind must reset anything a previously shown item changed. A bind
 * logs an exposure, fills the texts and the optional action, and picks a single or double sub-item
 * layout by the number of sub-items. It also styles a header block when headInfo is present.
 * Tapping the click area opens the item's url when one is set and logs a click either way.
 */
package welrofen

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.applyShape
import com.didi.sdk.foundation.tools.getDimen
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.tools.utils.TextUtil
import databinding.HighRefuseStatusItemBinding
import me.drakeet.multitype.ItemViewBinder
import model.StateDetectionItem
import track.Tracker

/**
 * The context is kept for the binder's whole lifetime and used both for resolving the tint
 * resource and for url navigation.
 */
internal class HighRefuseStatusViewBinder(private val context: Context) : ItemViewBinder<StateDetectionItem.Item, HighRefuseStatusViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the inflated row to the RecyclerView.
        return ViewHolder(HighRefuseStatusItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectionItem.Item) {
        // This runs on every bind, so a row that scrolls back into view logs another exposure.
        Tracker.exposeEvent(0, item.id)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            amount.text = TextUtil.formatAmount(item.extra?.price, AppInfo.getInstance().currency)
            action.apply {
                // Both action and ivMore hide on a null or empty url, so they always appear
                // together with the navigation the click area offers.
                visibility = if (TextUtils.isEmpty(item.extra?.url)) View.GONE else View.VISIBLE
                text = item.extra?.text
            }
            ivIcon.loadImage(item.extra?.imageUrl)
            // A failure to resolve or apply the tint is logged and swallowed, so the rest of the
            // row is still bound.
            try {
                val colorStates = AppCompatResources.getColorStateList(context, R.color.main_color)
                ivMore.imageTintList = colorStates
            } catch (e: Exception) {
                Logger.getInstance().log("HighRefuseStatusViewBinder ivMore imageTintList failed")
                e.printStackTrace()
            }
            ivMore.apply {
                visibility = if (TextUtils.isEmpty(item.extra?.url)) View.GONE else View.VISIBLE
            }

            // The listener is replaced on each bind, so it captures the item currently shown. The
            // click event is logged even without a url, with an empty label when the text is null.
            clickArea.setOnClickListener {
                if (!TextUtils.isEmpty(item.extra?.url)) {
                    item.extra?.url?.let {
                        UrlNavigator.getInstance().navigate(context, it)
                    }
                }
                Tracker.clickEvent(0, item.id, item.extra?.text ?: "")
            }
        }

        // A null subItems list gives a null size and falls to else, as do sizes 0 and 3 or more.
        // In those cases both layouts are hidden and no sub-item is shown.
        when (item.subItems?.size) {
            1 -> {
                holder.binding.singleLayout.visibility = View.VISIBLE
                holder.binding.doubleLayout.visibility = View.GONE
                holder.binding.sTitle.text = item.subItems?.get(0)?.title
                holder.binding.sSubtitle.text = item.subItems?.get(0)?.subtitle
                holder.binding.sPrice.text = item.subItems?.get(0)?.price
                holder.binding.sUrl.text = item.subItems?.get(0)?.url
            }
            2 -> {
                holder.binding.singleLayout.visibility = View.GONE
                holder.binding.doubleLayout.visibility = View.VISIBLE
                holder.binding.d1Title.text = item.subItems?.get(0)?.title
                holder.binding.d1Subtitle.text = item.subItems?.get(0)?.subtitle
                holder.binding.d1Price.text = item.subItems?.get(0)?.price
                holder.binding.d1Url.text = item.subItems?.get(0)?.url

                holder.binding.d2Title.text = item.subItems?.get(1)?.title
                holder.binding.d2Subtitle.text = item.subItems?.get(1)?.subtitle
                holder.binding.d2Price.text = item.subItems?.get(1)?.price
                holder.binding.d2Url.text = item.subItems?.get(1)?.url
            }
            else -> {
                holder.binding.singleLayout.visibility = View.GONE
                holder.binding.doubleLayout.visibility = View.GONE
            }
        }

        if (item.headInfo != null) {
            holder.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            holder.binding.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            holder.binding.headImg.loadImage(item.headInfo?.imageUrl)
            // A missing or unparseable color falls back to -0x1, the same value tested next. An
            // explicit white color therefore gets the same plain shape as no color.
            val color = parseColor(item.headInfo?.color, -0x1)
            if (color == -0x1) {
                holder.binding.headBackground.background = GradientDrawable().applyShape(-0x1)
            } else {
                // The mask keeps the RGB bits and cuts the alpha to 0x20 or 0. For example,
                // 0xFFFF8800 becomes 0x20FF8800, while a color whose alpha lacks bit 0x20 turns
                // fully transparent.
                val cornerRadius = getDimen(R.dimen._12_dp).toFloat()
                // head color at low alpha fading to white, all corners rounded
                val headBg = GradientDrawable().applyGradient(color and 0x20ffffff, -0x1, GradientDrawable.Orientation.TOP_BOTTOM, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                holder.binding.headBackground.background = headBg
            }
        } else {
            // A reused row drops the header styling of the item it showed before.
            holder.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            holder.binding.title.setTypeface(Typeface.DEFAULT)
            holder.binding.headImg.loadImage(null)
            holder.binding.headBackground.background = null
        }
    }

    /**
     * The holder exposes the whole binding, so binding code reaches the row's views through it.
     */
    internal class ViewHolder(val binding: HighRefuseStatusItemBinding) : RecyclerView.ViewHolder(binding.root)
}
