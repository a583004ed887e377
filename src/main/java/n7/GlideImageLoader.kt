/*
 * Turns a GlideRequest into a Glide RequestBuilder and starts it in one of three ways: into an
 * ImageView, into a TargetWrapper, or as a bare submit. The request manager comes from the
 * request's host fields in a fixed order, and a request with no host throws
 * IllegalArgumentException before any load starts. The lifecycle calls cast their argument to
 * GlideRequestBuilder, so any other RequestLifecycle throws ClassCastException.
 */
package n7

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import o7.TargetWrapper
import zenvoro.GlideRequest
import zenvoro.GlideRequestBuilder
import zenvoro.RequestLifecycle

/**
 * The Glide-backed image loader (registered in META-INF/services/n7.ImageLoader): each request
 * runs in the Glide request manager of its host, and detach/attach/clear pause, resume and clear
 * the loads of a builder's host.
 */
class GlideImageLoader : ImageLoader {

    override fun <R> loadImage(requestBuilder: GlideRequest<R>, imageView: ImageView) {
        build(requestBuilder).into(imageView)
    }

    override fun <R> into(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>) {
        // A CustomTarget with no size loads at the original size. The failure message carries the
        // request URL, and Glide's error drawable is dropped.
        build(builder).into(object : CustomTarget<R>() {
            override fun onResourceReady(resource: R & Any, transition: Transition<in R>?) {
                targetWrapper.onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                targetWrapper.onLoadFailed(GlideWrapperException(GlideWrapperException.TYPE_LOAD_FAILED, "cannot load ${builder.url}"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * The future that submit returns is dropped, so the result reaches a caller only through the
     * request's listener, if one is set.
     */
    override fun <R> submit(builder: GlideRequest<R>) {
        build(builder).submit()
    }

    /**
     * pauseRequests and resumeRequests act on the whole host's manager. They pause or resume every
     * load of that fragment or activity, not just this builder's.
     */
    override fun detach(builder: RequestLifecycle) {
        manager(builder as GlideRequestBuilder)?.pauseRequests()
    }

    override fun attach(builder: RequestLifecycle) {
        manager(builder as GlideRequestBuilder)?.resumeRequests()
    }

    /**
     * Clears only when the builder has a view; that view's load is cleared through the host's
     * manager.
     */
    override fun clear(builder: RequestLifecycle) {
        val host = builder as GlideRequestBuilder
        host.view?.let { manager(host)?.clear(it) }
    }

    private fun manager(b: GlideRequestBuilder): RequestManager? = manager(b.getSupportFragment(), b.fragmentActivity, b.activity, b.fragment, b.view, b.context)

    /**
     * The first non-null host wins: support fragment, FragmentActivity, Activity, platform
     * Fragment, View, then Context. A platform fragment goes through its activity, so its loads
     * follow the activity's lifecycle.
     */
    @Suppress("DEPRECATION")
    private fun manager(supportFragment: androidx.fragment.app.Fragment?, fragmentActivity: androidx.fragment.app.FragmentActivity?,
                        activity: android.app.Activity?, fragment: android.app.Fragment?, view: android.view.View?,
                        context: android.content.Context?): RequestManager? = when {
        supportFragment != null -> Glide.with(supportFragment)
        fragmentActivity != null -> Glide.with(fragmentActivity)
        activity != null -> Glide.with(activity)
        fragment != null -> Glide.with(fragment.activity)
        view != null -> Glide.with(view)
        context != null -> Glide.with(context)
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> build(request: GlideRequest<R>): RequestBuilder<R> {
        val rm = manager(request.supportFragment, request.fragmentActivity, request.activity, request.fragment, request.view, request.context)
            ?: throw IllegalArgumentException("image request without a host")
        // This when has no else branch, so a new GlideRequest.Type value needs its own branch
        // here.
        val builder = when (request.type) {
            GlideRequest.Type.BITMAP -> rm.asBitmap()
            GlideRequest.Type.FILE -> rm.asFile()
            // onlyRetrieveFromCache makes this load fail, instead of fetching, when the URL is not
            // already cached.
            GlideRequest.Type.DRAWABLE_CACHED -> rm.asDrawable().onlyRetrieveFromCache(true)
            GlideRequest.Type.DRAWABLE -> rm.asDrawable()
        }.load(request.url) as RequestBuilder<R>
        val listener = request.listener ?: return builder
        // When the wrapped listener returns true, Glide treats the event as handled and does not
        // pass the resource or failure to the target. False lets the target see it too.
        return builder.listener(object : RequestListener<R> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean =
                listener.onLoadFailed(GlideWrapperException(GlideWrapperException.TYPE_LOAD_FAILED, e?.message), model, isFirstResource)

            override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
                listener.onResourceReady(resource, model, isFirstResource)
        })
    }
}
