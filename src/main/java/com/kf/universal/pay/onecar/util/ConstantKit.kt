/*
 * Null-tolerant Android extension helpers for checking URLs, loading images with Glide, reading
 * resources with fallbacks, editing layout params, painting gradient text and showing highlighted
 * text. The image and resource helpers do nothing, or return an empty or zero default, when the
 * Context is null or the call throws, so callers need no guards. The size and margin helpers
 * change the current layout params and assign them back, which makes the View request a new
 * layout. Both highlight helpers hand the span building to HighlightUtil.highlightWithTextSize.
 */
package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * 判断是否为http链接
 */
fun String?.isHttpUrl(): Boolean {
    if (this == null) return false
    return lowercase().startsWith("http")
}

/**
 * 加载图片
 */
fun Context?.loadImage(url: String?, imageView: ImageView) {
    this?.let {
        try {
            Glide.with(it).load(url).into(imageView)
        } catch (ignored: Exception) {
        }
    }
}

/**
 * 加载本地图片
 */
fun Context?.loadDrawable(@DrawableRes drawableId: Int = 0, imageView: ImageView) {
    this?.let {
        try {
            Glide.with(it).load(drawableId).into(imageView)
        } catch (ignored: Exception) {
        }
    }
}

/**
 * 加载图片并使用占位图
 */
fun Context?.loadImageWithPlaceholder(url: String?, placeholder: Int = 0, imageView: ImageView) {
    this?.let {
        try {
            // The same resource serves as placeholder and error image, so a failed load leaves the
            // placeholder showing.
            Glide.with(it).load(url).placeholder(placeholder).error(placeholder).into(imageView)
        } catch (ignored: Exception) {
        }
    }
}

fun Context?.loadImageToTarget(url: String?, @DrawableRes placeholder: Int = 0, target: Target<Drawable>) {
    this?.let {
        try {
            Glide.with(it).load(url).placeholder(placeholder).error(placeholder).into(target)
        } catch (ignored: Exception) {
        }
    }
}


/**
 * 获取字符串
 */
fun Context?.getStringSafe(@StringRes strId: Int): String {
    return try {
        // Both a null Context and a failed lookup, such as an unknown id, give an empty string.
        this?.getString(strId) ?: ""
    } catch (e: Throwable) {
        ""
    }
}

/**
 * 获取颜色
 */
@ColorInt
fun Context?.getColorSafe(@ColorRes colorId: Int): Int {
    return try {
        // The fallback 0 is fully transparent as a color int.
        this?.let { ContextCompat.getColor(it, colorId) } ?: 0
    } catch (e: Throwable) {
        0
    }
}

/**
 * 获取图片
 */
fun Context?.getDrawableSafe(@DrawableRes drawableId: Int): Drawable? {
    return try {
        this?.let { ContextCompat.getDrawable(it, drawableId) }
    } catch (e: Throwable) {
        null
    }
}

/**
 * 设置同一View的宽
 */
fun View.setWidth(width: Int) {
    // The params are changed in place and then reassigned, because the assignment is what triggers
    // a relayout.
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

/**
 * 设置同一View的高
 */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

/**
 * 设置同一View的宽高
 */
fun View.setSize(width: Int, height: Int) {
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
}

/**
 * 设置同一View的StartMargin
 */
fun View.setMarginStart(start: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        // If the params are not MarginLayoutParams, the call changes nothing.
        marginStart = start
        layoutParams = this
    }
}

/**
 * 设置同一View的Margin
 */
fun View.setMargin(
    startPx: Int = Int.MIN_VALUE,
    topPx: Int = Int.MIN_VALUE,
    endPx: Int = Int.MIN_VALUE,
    bottomPx: Int = Int.MIN_VALUE,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        // Int.MIN_VALUE marks a side as unset, so setMargin(topPx = 8) changes only topMargin and
        // keeps the other three margins.
        if (startPx > Int.MIN_VALUE) marginStart = startPx
        if (topPx > Int.MIN_VALUE) topMargin = topPx
        if (endPx > Int.MIN_VALUE) marginEnd = endPx
        if (bottomPx > Int.MIN_VALUE) bottomMargin = bottomPx
        layoutParams = this
    }
}

// 渐变色
fun TextView.setGradientColor(startColor: Int, endColor: Int) {
    with(paint) {
        // The gradient runs diagonally to x = textSize × character count; for example, 40px text
        // with 5 characters ends at x = 200. CLAMP keeps the end colors past that point.
        shader = LinearGradient(
            0f,
            0f,
            textSize * this@setGradientColor.text.length,
            textSize.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }
}

/**
 * 关键词高亮
 *
 * @param color 文字颜色非必须
 * @param dp 文字大小通过dp来设置sp
 * @param range 高亮范围
 */
fun TextView.highLight(
    text: CharSequence?,
    @ColorInt color: Int = Color.parseColor("#FE01A2"),
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,
    range: HighlightUtil.HighlightRange? = null,
    emptyAction: ((TextView) -> Unit)? = null,
): Boolean {
    return if (text.isNullOrBlank()) {
        // A given emptyAction runs instead of hiding the view. Returning false tells the caller
        // that nothing was shown.
        emptyAction?.let { it(this) } ?: run { visibility = View.GONE }
        false
    } else {
        setText(HighlightUtil.highlightWithTextSize(text.toString(), dp, color, font, isBold, range))
        // The view is made visible again in case an earlier empty call hid it.
        visibility = View.VISIBLE
        true
    }
}

/**
 * 关键词高亮文字
 *
 * @param color 文字颜色非必须
 * @param dp 文字大小通过dp来设置sp
 */
fun String?.toHighlightedText(
    @ColorInt color: Int = 0,
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,
): CharSequence? = this?.run {
    // Unlike highLight, the default color here is 0 and no range is passed. A null receiver
    // returns null.
    HighlightUtil.highlightWithTextSize(this, dp, color, font, isBold, null)
}
