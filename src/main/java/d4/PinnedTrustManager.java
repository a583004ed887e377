/*
 * Client certificates are always refused. A server passes only when a pinned certificate exists,
 * the chain is non-empty, the leaf is within its validity dates and the leaf equals the pinned
 * certificate. Only the leaf is examined; the rest of the chain is never looked at.
 */
package d4;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Trusts a server only when its leaf certificate is the pinned one; with no pinned certificate it trusts none. */
public class PinnedTrustManager implements X509TrustManager {
    private final X509Certificate pinned;

    public PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned == null) {
            throw new CertificateException("no pinned certificate");
        }
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        // checkValidity throws an expired or not-yet-valid exception before any comparison takes
        // place.
        chain[0].checkValidity();
        // Certificate equality compares the encoded forms.
        if (!pinned.equals(chain[0])) {
            throw new CertificateException("server certificate does not match the pinned one");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns a fresh array each call, holding only the pinned certificate, or empty when
        // there is none.
        return pinned == null ? new X509Certificate[0] : new X509Certificate[] { pinned };
    }
}
