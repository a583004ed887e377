package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import n7.GlideProvider
import o7.TargetWrapper
import tz.Services

object ZenvoRo {


    /**
     * Set only by loadProvider; if no GlideProvider is found, every method reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: GlideProvider

    /**
     * Runs on first use of ZenvoRo, so the provider lookup happens once, before any request
     * is forwarded.
     */
    init {
        loadProvider()
    }

    /**
     * Each with* call starts a new RequestBuilder for the given host, so no builder is shared
     * between calls.
     */
    @JvmStatic
    fun withFragment(fragment: Fragment): RequestBuilder {
        return RequestBuilder().setFragment(fragment)
    }

    @JvmStatic
    fun withContext(context: Context): RequestBuilder {
        return RequestBuilder().setContext(context)
    }

    @JvmStatic
    fun withFragmentActivity(activity: FragmentActivity): RequestBuilder {
        return RequestBuilder().setFragmentActivity(activity)
    }

    @JvmStatic
    fun withView(view: View): RequestBuilder {
        return RequestBuilder().setView(view)
    }

    @JvmStatic
    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): RequestBuilder {
        return RequestBuilder().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun withActivity(activity: Activity): RequestBuilder {
        return RequestBuilder().setActivity(activity)
    }


    internal fun <R> into(builder: GlideRequest<R>, imageView: ImageView) {
        sBaseProvider.loadImage(builder, imageView)
    }

    // The last provider found is the one that is used.
    private fun loadProvider() {

        for (provider in Services.loadAll(GlideProvider::class.java)) {
            sBaseProvider = provider
        }

    }

    internal fun clear(builder: RequestBuilder) {
        sBaseProvider.clear(builder)
    }

    internal fun <R> loadInto(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.loadInto(builder, targetWrapper)
    }

    internal fun <R> submit(builder: GlideRequest<R>) {
        sBaseProvider.submit(builder)
    }

    internal fun pause(builder: RequestBuilder) {
        sBaseProvider.pause(builder)
    }

}
