/*
 * Collects one image request's possible hosts, URL, result type and listener, then hands itself to
 * ZenvoRo to load into a view or a target, or to submit. The URL and listener setters return the
 * request for chaining. The init methods only switch the type, which defaults to DRAWABLE.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import o7.TargetWrapper

/** One image request: its host, its url and the type of result wanted, run by the registered loader. */
class GlideRequest<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: Fragment?,
    val fragment: android.app.Fragment?,
    val view: View?
) {
    enum class Type { DRAWABLE, FILE, DRAWABLE_CACHED, BITMAP }

    var url: String? = null
        private set
    var type: Type = Type.DRAWABLE
        private set
    var listener: RequestListener<R>? = null
        private set

    fun setUrl(url: String?) = apply { this.url = url }

    fun initDrawable() { type = Type.DRAWABLE }

    fun initFile() { type = Type.FILE }

    fun initDrawableCached() { type = Type.DRAWABLE_CACHED }

    fun initBitmap() { type = Type.BITMAP }

    fun listener(listener: RequestListener<R>?) = apply { this.listener = listener }

    fun into(imageView: ImageView) = ZenvoRo.into(this, imageView)

    fun into(target: TargetWrapper<R>) = ZenvoRo.loadInto(this, target)

    /**
     * Passes no target; whatever it returns comes from ZenvoRo.
     */
    fun submit() = ZenvoRo.submit(this)
}
