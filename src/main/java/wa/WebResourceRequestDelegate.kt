/*
 * Passes every WebResourceRequest query straight through to a wrapped request, so callers get
 * exactly what the wrapped object answers, including null headers, referrer, session, body, method
 * or URL.
 */
package wa

import android.net.Uri
import session.WebSession

/**
 * The wrapped request is fixed at construction and nothing is cached, so each call reads the
 * wrapped object's current answer.
 */
class WebResourceRequestDelegate(private val delegate: WebResourceRequest) : WebResourceRequest {

    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    override fun getReferrer(): String? {
        return delegate.getReferrer()
    }

    override fun getSession(): WebSession? {
        return delegate.getSession()
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    override fun getBody(): Any? {
        return delegate.getBody()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }

    override fun isForMainFrame(): Boolean {
        return delegate.isForMainFrame()
    }

    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }
}
