/*
 * Callback for a load of type R: success brings the resource, failure a GlideWrapperException,
 * each with the model.
 */
package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestListener<R> {
    /**
     * 加载成功
     */
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean

    /**
     * 加载失败
     */
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean
}
