/*
 * Binding helpers for cards built from LabelModels.Label fill LinearLayouts with label chips,
 * recommendation tags and feature rows, and show a guide bubble. Most fill methods clear the
 * parent and hide it when their list is null or empty. addRecommendTag waits until the parent has
 * been laid out so its width is known, then adds tags in order while they still fit. A feature row
 * with bubble text wires its icon's click to showGuide, which anchors a GuidePop to that icon.
 */
package adapter

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.LabelModels
import com.didi.sdk.business.core.hotmap.mode.RecommendLabel
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.widgets.HotMapV2CardItemTagView
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.getDimen
import com.didi.sdk.foundation.tools.resolveColor
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 热点引导Card基类
 *
 */

abstract class BaseViewHolder(itemView: View) : RecyclerHolder<LabelModels.Label>(itemView) {

    /**
     * Each label becomes a freshly inflated TextView, so nothing stale from a recycled item
     * survives the removeAllViews above. The text color and background fall back to the given
     * color resources when resolveColor cannot use the label's value.
     */
    fun addLabels(parent: LinearLayout, recommendLabels: List<RecommendLabel>?) {
        parent.removeAllViews()
        if (recommendLabels == null || recommendLabels.isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        recommendLabels.forEachIndexed { index, label ->
            // 最多只显示3个
            if (index <= 2) {
                // Inflating against the parent without attaching gives the view layout params
                // generated by the LinearLayout, which carry margins for the cast below.
                val v = (LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_item_label_layout, parent, false) as TextView).apply {
                    val text = label.text

                    //text
                    this.text = text
                    this.setTextColor(resolveColor(label.textColor, R.color.color_666666))

                    //bg
                    val bg = GradientDrawable()
                    val bgColor = resolveColor(label.backgroundColor, R.color.color_666666_alpha_8)
                    val radius = getDimen(R.dimen._10_dp).toFloat()

                    // The same color is used at both gradient ends, so this yields a solid fill
                    // with 10dp corners on all four sides.
                    this.background = applyGradient(bg, bgColor, bgColor, GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius)

                    /* 第一个不用设置左边距，后面两个间距6dp */
                    val params: ViewGroup.MarginLayoutParams?
                    if (index > 0) {
                        params = this.layoutParams as? ViewGroup.MarginLayoutParams
                        params?.leftMargin = getDimen(R.dimen._6_dp)
                        this.layoutParams = params
                    }
                }

                //添加到View中
                parent.addView(v)
            }
        }
    }

    /**
     * 给item添加上推荐理由
     * 通过viewTreeObserver检查剩余宽度，如果剩余宽度能够放下，则放在后面
     * 超过宽度，丢弃（按带过来的tagsList为基准）
     */
    fun addRecommendTag(parent: LinearLayout, tagsList: List<RecommendTag>?) {
        if(tagsList != null && tagsList.isNotEmpty()) {
            parent.visibility = View.VISIBLE
        }  else {
            parent.visibility = View.GONE
            return
        }

        // Width is only known after layout, so the fitting runs in a global layout callback. It
        // unregisters itself first so that later layout passes do not rebuild the tags again.
        parent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                parent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                parent.removeAllViews()

                var freeSpace = parent.width
                // This is the last index; only the last tag gets no right margin, so its width
                // counts without trailing spacing.
                val totalSize = tagsList.size-1
                val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, itemView.context.resources.displayMetrics).toInt()

                tagsList.forEachIndexed { index, tag ->
                    val tagView = HotMapV2CardItemTagView(tag, itemView.context)
                    val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    if (index != totalSize) {
                        params.rightMargin = space
                    }
                    tagView.layoutParams = params

                    // An UNSPECIFIED spec lets each tag report its natural width, independent of
                    // the parent's remaining space.
                    tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                    val currentWidth = tagView.measuredWidth + params.rightMargin

                    // Fitting is greedy and keeps scanning after a miss. For example, with width
                    // 300px, space 18px and tags of 120, 100 and 90: 138 fits (162 left), 118 fits
                    // (44 left), and the last needs 90, so it is dropped.
                    if(currentWidth <= freeSpace) {
                        parent.addView(tagView)
                        parent.visibility = View.VISIBLE
                        freeSpace -= currentWidth
                    }
                }
            }
        })
    }

    /**
     * 显示引导tooltip
     */
    fun showGuide(bubbleText: String?, anchorView: View) {
        // With null or empty text no popup is built.
        if (TextUtil.isEmpty(bubbleText)) return
        val location = IntArray(2)
        // The anchor's on-screen x is passed as the last argument to show, along with a vertical
        // offset taken from a dimension resource.
        anchorView.getLocationOnScreen(location)
        val pop = GuidePop.Builder().text(bubbleText)                 //Popup文案
            .cancelable(true)                                   //是否允许点击空白处消失
            .width(getDimen(R.dimen._198_dp))               //宽度
            .outsideTouchable(true)                             //是否允许自动dismis
            .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .offset(0)
            .build(anchorView.context)
        pop.show(anchorView, 0, getDimen(R.dimen.__6_dp), location[0])
    }

    /**
     * Adds one row per ExtraInfo with no count limit; rows after the first get a 4dp top margin.
     */
    fun addFeatureTags(parent: LinearLayout, extInfoList: List<ExtraInfo>?) {
        parent.removeAllViews()
        if (extInfoList == null || extInfoList.isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        extInfoList.forEachIndexed { index, featureItem->
            val v = LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_main_card_item_feature_tag,parent,false)
            val tvFeatureText = v.findViewById<KfTextView>(R.id.tv_feature_text)
            val tvFeatureHighlightText = v.findViewById<KfTextView>(R.id.tv_feature_highlight_text)
            val ivIcon = v.findViewById<NetImageView>(R.id.iv_icon)

            tvFeatureText.text = featureItem.title

            //如果有高亮内容，需要显示
            if (!TextUtil.isEmpty(featureItem.highlightText)) {
                var text = featureItem.highlightText
                if (!TextUtil.isEmpty(featureItem.highlightSuffix))
                    text += featureItem.highlightSuffix

                tvFeatureHighlightText.text = text
                tvFeatureHighlightText.setTextColor(resolveColor(featureItem.highlightColor, R.color.color_666666))
            }

            //处理tooltip部分内容
            if (featureItem.bubbleText == null || featureItem.bubbleText.isEmpty()) {
                ivIcon.visibility = View.GONE
            } else {
                ivIcon.visibility = View.VISIBLE
                ivIcon.loadImage(featureItem.iconUrl)
                ivIcon.setOnClickListener { showGuide(featureItem.bubbleText, ivIcon) }
            }

            val params = v.layoutParams as? ViewGroup.MarginLayoutParams
            if(index > 0) {
                params?.topMargin = getDimen(R.dimen._4_dp)
            }

            // The params are passed explicitly so the top margin set above is applied when the row
            // is added.
            parent.addView(v,params)

        }
    }

}
