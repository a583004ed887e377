package n7

import android.widget.ImageView
import zenvoro.GlideRequest
import zenvoro.RequestLifecycle
import o7.TargetWrapper
import uz.ServiceInterface

/**
 * thirdparty image loader adapter.
 *
 */
@ServiceInterface
interface ImageLoader {
    /**
     * Executes the call, calls any callbacks associated with it if necessary, and loads the resource
     * into the [imageView].
     *
     * @param requestBuilder requestBuilder.
     * @param imageView the target image view.
     */
    fun <R> loadImage(requestBuilder: GlideRequest<R>, imageView: ImageView)

    /**
     * Executes the call, calls any callbacks associated with it if necessary, and loads the resource
     * into the [targetWrapper].
     *
     * @param builder requestBuilder.
     * @param targetWrapper the target.
     */
    fun <R> into(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>)

    /**
     * Executes the call, calls any callbacks associated with it if necessary and create  a submittedRequest.
     *
     * @param builder requestBuilder.
     */
    fun <R> submit(builder: GlideRequest<R>)

    /**
     * Detach target from the [RequestManager] so that loads will never complete and no model changes
     * will be tracked from this point until the [RequestManager] is attached again.
     */
    fun detach(builder: RequestLifecycle)

    /**
     * Attach the target again after [detach], so its loads complete.
     */
    fun attach(builder: RequestLifecycle)

    /**
     * Cancel existing loads and clear any existing target, freeing up associated resources for each
     * cleared target.
     */
    fun clear(builder: RequestLifecycle)
}
