package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import n7.ImageLoader
import o7.TargetWrapper
import tz.Services

object ZenvoRo {


    /**
     * Set only by loadProvider; if no ImageLoader is found, every method reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: ImageLoader

    /**
     * Runs on first use of ZenvoRo, so the provider lookup happens once, before any request
     * is forwarded.
     */
    init {
        loadProvider()
    }

    /**
     * Each with* call starts a new GlideRequestBuilder for the given host, so no builder is shared
     * between calls.
     */
    @JvmStatic
    fun withFragment(fragment: Fragment): GlideRequestBuilder {
        return GlideRequestBuilder().setFragment(fragment)
    }

    @JvmStatic
    fun withContext(context: Context): GlideRequestBuilder {
        return GlideRequestBuilder().setContext(context)
    }

    @JvmStatic
    fun withFragmentActivity(activity: FragmentActivity): GlideRequestBuilder {
        return GlideRequestBuilder().setFragmentActivity(activity)
    }

    @JvmStatic
    fun withView(view: View): GlideRequestBuilder {
        return GlideRequestBuilder().setView(view)
    }

    @JvmStatic
    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideRequestBuilder {
        return GlideRequestBuilder().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun withActivity(activity: Activity): GlideRequestBuilder {
        return GlideRequestBuilder().setActivity(activity)
    }


    internal fun <R> into(builder: GlideRequest<R>, imageView: ImageView) {
        sBaseProvider.loadImage(builder, imageView)
    }

    // The last provider found is the one that is used.
    private fun loadProvider() {

        for (provider in Services.loadAll(ImageLoader::class.java)) {
            sBaseProvider = provider
        }

    }

    internal fun clear(builder: GlideRequestBuilder) {
        sBaseProvider.clear(builder)
    }

    internal fun <R> loadInto(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    internal fun <R> submit(builder: GlideRequest<R>) {
        sBaseProvider.submit(builder)
    }

    internal fun pause(builder: GlideRequestBuilder) {
        sBaseProvider.detach(builder)
    }

    internal fun resume(builder: GlideRequestBuilder) {
        sBaseProvider.attach(builder)
    }

}
