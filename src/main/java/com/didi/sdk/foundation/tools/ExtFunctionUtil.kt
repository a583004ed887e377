/*
 * Extension functions for inflating layouts, converting dp to pixels, getting ViewModels, reading
 * resources and parsing color strings; every resource lookup goes through
 * AppEnvUtils.getApplication(). Most are member extensions, so callers need an ExtFunctionUtil
 * receiver in scope, for example `with(ExtFunctionUtil())`. The top-level parseColor at the end
 * uses this pattern. Both inflate functions share one LayoutInflater, which is created on first
 * use, so the application must be available by then.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            // Built once, lazily, from the application context rather than from any Activity.
            LayoutInflater.from(AppEnvUtils.getApplication())
        }
    }
    
    /**
     * The receiver is a layout ID. With the defaults (no parent, not attached), the new root view
     * is returned detached.
     */
    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)
    
    //以下数字扩展请酌情使用，非必要情况下尽可能考虑适配问题
    fun Number.dpToPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
    
    /**
     * If attachToParent is true, inflate returns this ViewGroup instead of the new root, so T must
     * match it or the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T = layoutInflater.inflate(layout, this, attachToParent) as T
    
    /**
     * The provider returns the owner's existing instance of T when there is one, so configLiveData
     * runs again on every call.
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
        ViewModelProvider(this).get(T::class.java).apply(configLiveData)
    
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T =
        ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
    
    fun Int.getDrawable(): Drawable = AppEnvUtils.getApplication().resources.getDrawable(this)
    
    /**
     * 获取颜色
     *
     * @receiver 资源ID
     * @return 对应的颜色值
     * @throws android.content.res.Resources.NotFoundException if the given ID
     * does not exist.
     */
    @ColorInt
    fun Int.getColor(): Int {
        // An ID of 0 or below returns 0 without a resource lookup; a missing positive ID throws.
        return if (this <= 0) 0 else AppEnvUtils.getApplication().resources.getColor(this)
    }
    
    /**
     * Return a dimension value converted to pixels.
     * @receiver resource ID
     * @return  pixel
     */
    fun Int.getDimensionPixelSize2(): Int = AppEnvUtils.getApplication().resources.getDimensionPixelSize(this)
    
    fun Int.getFormattedString(vararg params: Any?): String {
        // Same guard as getColor: an ID of 0 or below gives "", so params are never formatted.
        return if (this <= 0) "" else AppEnvUtils.getApplication().resources.getString(this, *params)
    }
    
    fun Int.getString2(): String {
        return if (this <= 0) "" else AppEnvUtils.getApplication().getString(this)
    }
    
    /**
     * 获取颜色
     *
     * @receiver 颜色字符串
     * @param default 解析失败时的颜色值
     */
    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = 0): Int =
        this?.let { runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default
}

/** Top-level form of [ExtFunctionUtil]'s parseColor, for importing callers. */
@ColorInt
fun parseColor(color: String?, @ColorInt default: Int = 0): Int = with(ExtFunctionUtil()) { color.parseColor(default) }
