/*
 * Wraps a WebClientCertRequest and passes each call, including getExtra, straight to the delegate,
 * so the answer and the host, port, key types and principals all come from it unchanged.
 */
package wa

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ForwardingClientCertRequest(private val delegate: WebClientCertRequest, context: Context) : WebClientCertRequest {
    /**
     * A null key or chain is handed on as given, with no checks here.
     */
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        delegate.proceed(privateKey, chain)
    }

    override fun ignore() {
        delegate.ignore()
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun getHost(): String? {
        return delegate.getHost()
    }

    override fun getPort(): Int {
        return delegate.getPort()
    }

    override fun getKeyTypes(): Array<String?>? {
        return delegate.getKeyTypes()
    }

    override fun getPrincipals(): Array<Principal?>? {
        return delegate.getPrincipals()
    }

    override fun getExtra(): Any? = delegate.getExtra()
}
