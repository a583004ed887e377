/*
 * Engine-neutral client certificate request. It names the host, port, key types and principals,
 * and it is answered through proceed, cancel or ignore.
 */
package wa

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface WebClientCertRequest : WebExtras {

    fun cancel()

    /**
     * Both the arrays and their elements may be null, so check each entry.
     */
    fun getPrincipals(): Array<Principal?>?

    fun getHost(): String?

    fun proceed(privateKey: PrivateKey?, certificates: Array<X509Certificate?>?)

    /**
     * As with getPrincipals, both the array and its entries may be null.
     */
    fun getKeyTypes(): Array<String?>?

    fun getPort(): Int

    fun ignore()
}
