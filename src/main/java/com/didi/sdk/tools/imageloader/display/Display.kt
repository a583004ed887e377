/*
 * Loads an image resource into an ImageView through Glide. Each of the three entry points gets a
 * RequestManager from a Context, the ImageView itself or a Fragment. When no manager comes back,
 * the call does nothing. Otherwise it replaces a null cache mode with disk caching and a null fade
 * flag with true, then calls displayWithManager. That method builds and configures the request,
 * then attaches it to the view on the main thread.
 */
package com.didi.sdk.tools.imageloader.display

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.Schedulers
import requests.RequestsHelper

/**
 * Display has no instance members; every entry point is in the companion object.
 */
internal class Display {
    companion object {

        /**
         * 默认从disk cache中获取
         */
        private val DEFAULT_CACHE_MODE = ImageLoader.CacheMode.DISK
        /**
         * Used when a caller passes null for useFadeAnim, so fading is on unless turned off
         * explicitly.
         */
        private const val USE_FADE_ANIM = true

        private inline fun <reified ResType : Any> displayWithManager(
            requestManager: RequestManager, imageView: ImageView, resource: ResType,
            @DrawableRes @RawRes placeHolder: Int, @DrawableRes @RawRes errorHolder: Int, callback: ImageLoader.Callback?,
            cacheMode: ImageLoader.CacheMode, useFadeAnim: Boolean, shape: ImageLoader.Shape?
        ) {
            // The inline functions carry the reified ResType down to here, so buildRequest gets
            // the caller's concrete resource type.
            val request = RequestsHelper.buildRequest(requestManager, resource)
            request.error(errorHolder).placeholder(placeHolder)
            RequestTuner.applyCallback(request, callback)
            RequestTuner.applyCacheMode(request, cacheMode)
            // Cross-fade is added only when the resolved flag is true, for example when a caller
            // passes null and the default applies.
            if (useFadeAnim) {
                request.transition(DrawableTransitionOptions().crossFade())
            }
            // A null shape is passed on unchanged to RequestTuner.
            RequestTuner.applyShape(request, shape)

            // Only the into call is posted to the main thread, which Glide requires. All request
            // options are set before this, on the calling thread.
            Schedulers.runOnMain {
                request.into(imageView)
            }
        }

        internal inline fun <reified ResType : Any> displayWithContext(
            context: Context,
            imageView: ImageView, resource: ResType, @DrawableRes @RawRes placeHolder: Int = 0,
            @DrawableRes @RawRes errorHolder: Int = 0, callback: ImageLoader.Callback? = null,
            cacheMode: ImageLoader.CacheMode? = null, useFadeAnim: Boolean? = null,
            shape: ImageLoader.Shape? = null
        ) {
            // If managerFor returns null, nothing is loaded and the callback is never called.
            RequestsHelper.managerFor(context)?.let {
                displayWithManager(it, imageView, resource, placeHolder, errorHolder,
                    callback, cacheMode ?: DEFAULT_CACHE_MODE, useFadeAnim ?: USE_FADE_ANIM,
                    shape
                )
            }
        }

        internal inline fun <reified ResType : Any> displayWithView(
            imageView: ImageView, resource: ResType,
            @DrawableRes @RawRes placeHolder: Int = 0, @DrawableRes @RawRes errorHolder: Int = 0,
            callback: ImageLoader.Callback? = null, cacheMode: ImageLoader.CacheMode? = null, useFadeAnim: Boolean? = null,
            shape: ImageLoader.Shape? = null
        ) {
            RequestsHelper.managerFor(imageView)?.let {
                displayWithManager(it, imageView, resource, placeHolder, errorHolder,
                    callback, cacheMode ?: DEFAULT_CACHE_MODE, useFadeAnim ?: USE_FADE_ANIM,
                    shape
                )
            }
        }

        internal inline fun <reified ResType : Any> displayWithFragment(
            fragment: Fragment,
            imageView: ImageView, resource: ResType,
            @DrawableRes @RawRes placeHolder: Int = 0, @DrawableRes @RawRes errorHolder: Int = 0,
            callback: ImageLoader.Callback? = null, cacheMode: ImageLoader.CacheMode? = null, useFadeAnim: Boolean? = null,
            shape: ImageLoader.Shape? = null
        ) {
            RequestsHelper.managerFor(fragment)?.let {
                displayWithManager(it, imageView, resource, placeHolder, errorHolder,
                    callback, cacheMode ?: DEFAULT_CACHE_MODE, useFadeAnim ?: USE_FADE_ANIM,
                    shape
                )
            }
        }
    }


}
