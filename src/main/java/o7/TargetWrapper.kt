/*
 * GlideImageLoader.into forwards each ready resource here and wraps any failure, together with the
 * URL, in a GlideWrapperException.
 */
package o7

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/** A load target that is not a view: told the loaded resource or the failure. */
interface TargetWrapper<R> {
    fun onResourceReady(resource: R)

    fun onLoadFailed(e: GlideWrapperException?)
}
