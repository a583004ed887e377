/*
 * Collects where a load is aimed (context, activities, fragments or view) through chainable
 * setters. It hands every stored value to a new GlideRequest each time load or an as method is
 * called. The builder keeps that state until clear sets it all to null, so any request built after
 * that gets only nulls. register and unregister pass the builder itself to ZenvoRo.pause and
 * ZenvoRo.resume.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.io.File

class GlideRequestBuilder : RequestLifecycle {
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    /**
     * The support fragment is stored privately under its own name and is read back through
     * getSupportFragment.
     */
    private var xFragment: Fragment? = null
    var fragment: android.app.Fragment? = null
        private set
    var view: View? = null
        private set

    fun getSupportFragment(): Fragment? = xFragment

    fun setContext(context: Context) = apply { this.context = context }

    fun setActivity(activity: Activity) = apply { this.activity = activity }

    fun setFragmentActivity(activity: FragmentActivity) = apply { this.fragmentActivity = activity }

    fun setSupportFragment(xFragment: Fragment) = apply { this.xFragment = xFragment }

    fun setFragment(fragment: android.app.Fragment) = apply { this.fragment = fragment }

    fun setView(view: View) = apply { this.view = view }

    fun clear() {
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }

    /**
     * The url is set before initDrawable runs. The targets are read at the time of this call, so a
     * later setter call does not change this request.
     */
    fun load(url: String?): GlideRequest<Drawable> = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view).also { it.setUrl(url); it.initDrawable() }

    fun asDrawable(): GlideRequest<Drawable> = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view).also { it.initDrawable() }

    fun asFile(): GlideRequest<File> = GlideRequest<File>(context, activity, fragmentActivity, xFragment, fragment, view).also { it.initFile() }

    fun asDrawableCached(): GlideRequest<Drawable> = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view).also { it.initDrawableCached() }

    fun asBitmap(): GlideRequest<Bitmap> = GlideRequest<Bitmap>(context, activity, fragmentActivity, xFragment, fragment, view).also { it.initBitmap() }

    fun register() = ZenvoRo.pause(this)

    fun unregister() = ZenvoRo.resume(this)
}
