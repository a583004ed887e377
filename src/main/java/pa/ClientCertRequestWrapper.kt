/*
 * Adapts a possibly null Android ClientCertRequest to the WebClientCertRequest interface by
 * forwarding each call to it. With a null request, queries return null, getPort returns -1, and
 * cancel, ignore and proceed do nothing. getExtra hands back the raw platform object for callers
 * that need it directly.
 */
package pa

import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import wa.WebClientCertRequest

@RequiresApi(21)
class ClientCertRequestWrapper(@JvmField val request: ClientCertRequest?) : WebClientCertRequest {
    @RequiresApi(21)
    override fun cancel() {
        request?.cancel()
    }

    override fun getExtra(): Any? {
        return request
    }

    @RequiresApi(21)
    override fun getPrincipals(): Array<Principal?>? {
        return request?.principals
    }

    @RequiresApi(21)
    override fun getHost(): String? {
        return request?.host
    }

    @RequiresApi(21)
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        request?.proceed(privateKey, chain)
    }

    override fun getKeyTypes(): Array<String?>? {
        return request?.keyTypes
    }

    @RequiresApi(21)
    override fun getPort(): Int {
        // An Int can't be null, so -1 stands for having no request to ask.
        return request?.port ?: -1
    }

    @RequiresApi(21)
    override fun ignore() {
        request?.ignore()
    }
}
