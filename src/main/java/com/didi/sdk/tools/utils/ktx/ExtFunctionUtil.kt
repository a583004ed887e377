/*
 * Extension helpers that turn resource ids and numbers into views, pixels, drawables, colors and
 * strings, and that fetch ViewModels. Resource lookups go through AppContext.get(), and inflation
 * shares one LayoutInflater built from that context on first use, so AppContext must be ready
 * before then. The extensions are members of ExtFunctionUtil, so callers need an instance in
 * scope, such as with(ExtFunctionUtil()).
 */
package com.didi.sdk.tools.utils.ktx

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
        private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(AppContext.get())
        }
    }
    fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    )=layoutInflater.inflate(this, parent, attachToParent)

    /**
     * Uses the system display metrics and truncates toward zero: 1.5 dp at density 2.625 gives
     * 3.9375, which becomes 3.
     */
    fun Number.dipToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun <T : View> ViewGroup.inflateView(@LayoutRes layout: Int, attachToParent: Boolean = false): T{
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel( configLiveData: T.() -> Unit = {}): T{
        // The config block runs on every call, including when the provider returns a ViewModel it
        // already holds.
        return ViewModelProvider(this).get(T::class.java).also(configLiveData)
    }



    fun Int.getDrawable(): Drawable = AppContext.get().resources.getDrawable(this)

    @ColorInt
    fun Int.getColor() =
        if (this > 0) AppContext.get().resources.getColor(this) else 0
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T{
        return ViewModelProvider(owner).get(T::class.java).also(configLiveData)
    }

    fun Int.getDimensionPixelSize3() =
        AppContext.get().resources.getDimensionPixelSize(this)

    // Without arguments the resource is returned as is, so a lone format specifier does not fail
    fun Int.getFormattedString(vararg params: Any?): String
      = if (this > 0) {
            if (params.isEmpty()) AppContext.get().resources.getString(this)
            else AppContext.get().resources.getString(this, *params)
        } else ""

    fun Int.getString3(): String =
        if (this > 0) AppContext.get().getString(this) else ""

    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0) =
        this?.let { runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default
}
