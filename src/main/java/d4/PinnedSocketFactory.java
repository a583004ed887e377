/*
 * Builds a TLS SSLSocketFactory whose only trust manager is a PinnedTrustManager constructed from
 * one X.509 certificate parsed from the given text. parseCertificate turns the string into that
 * certificate, and getSocketFactory exposes the result for connections.
 */
package d4;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 证书挂钩创建
 */
public class PinnedSocketFactory {

    public final SSLSocketFactory socketFactory;

    public final PinnedTrustManager trustManager;

    public PinnedSocketFactory(String pkiCertData)
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        X509Certificate cert = parseCertificate(pkiCertData);
        this.trustManager = new PinnedTrustManager(cert);
        SSLContext tlsContext = SSLContext.getInstance("TLS");
        // The null key managers and null SecureRandom leave those choices to the provider
        // defaults.
        tlsContext.init(null, new TrustManager[] { this.trustManager }, null);
        this.socketFactory = tlsContext.getSocketFactory();
    }



    public SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    /**
     * Returns null for null or blank text and for any parse failure; exceptions are printed and
     * not thrown, so callers see only a null certificate.
     */
    public static X509Certificate parseCertificate(String pkiString) {
        X509Certificate cert = null;
        if (pkiString == null || pkiString.trim().isEmpty()) {
            return null;
        }
        // getBytes with no argument uses the platform default charset; the X.509 factory accepts
        // DER bytes or Base64 PEM text.
        InputStream inputStream = new ByteArrayInputStream(pkiString.getBytes());
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            cert = (X509Certificate)certificateFactory.generateCertificate(inputStream);
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            // Closes the stream in finally so it is released whether parsing succeeded or not.
            try {
                inputStream.close();
            } catch (Throwable ignore){
            }
        }
        return cert;
    }

}
