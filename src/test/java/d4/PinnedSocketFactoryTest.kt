/*
 * Checks the trust manager that PinnedSocketFactory builds from a PEM certificate string. A chain
 * holding that certificate passes checkServerTrusted, while a chain holding a different
 * certificate throws CertificateException. A factory given text that parses to no certificate
 * rejects every chain. parseCertificate turns the PEM fixtures into certificate objects and
 * returns null for unparsable text.
 */
package d4

import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.cert.CertificateException

class PinnedSocketFactoryTest {
    /**
     * trim removes the raw string's surrounding newlines, so the text starts at its BEGIN line and
     * ends at its END line.
     */
    private val pinned = """
-----BEGIN CERTIFICATE-----
MIIBejCCAR+gAwIBAgIUeCwbpzOfYJsDQCS3uaPBPzebiu4wCgYIKoZIzj0EAwIw
ETEPMA0GA1UEAwwGYS50ZXN0MCAXDTI2MTIxNTE5MDcwM1oYDzIxMjYxMTIxMTkw
NzAzWjARMQ8wDQYDVQQDDAZhLnRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNC
AATzTxTfFTf2ie1H18ZPPkB+TiXRkKBkM0AM2JG3P0LGaAnaURQSfy96Mtmhdn8z
ycsObLNOx5xy9N1L74JacYnFo1MwUTAdBgNVHQ4EFgQU105lBhN+U77YYzCtYuRX
B+lFhcEwHwYDVR0jBBgwFoAU105lBhN+U77YYzCtYuRXB+lFhcEwDwYDVR0TAQH/
BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEA5l5+AJcCB6K64i/uEnMUynen9x5V
wF/dH8c9vL0/QMkCIQCLjWwyYQL4++tNq0I2ThU6amYVPxwMyA5zJRpZkZIjWA==
-----END CERTIFICATE-----
""".trim()
    /**
     * A second certificate that is never pinned; it exists only to be rejected.
     */
    private val other = """
-----BEGIN CERTIFICATE-----
MIIBeDCCAR+gAwIBAgIUPuCobyyK0SgwPP3Wla7rWyZugGEwCgYIKoZIzj0EAwIw
ETEPMA0GA1UEAwwGYi50ZXN0MCAXDTI2MTIxNTE5MDcwM1oYDzIxMjYxMTIxMTkw
NzAzWjARMQ8wDQYDVQQDDAZiLnRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNC
AARlh47r7MT6hZrxqwgEkemDeu6vs1HZ9JWYcp5LW9TKkWZhLgK8V5+QSAwGJJkR
yiZstTmvNdi+ZacSla2Y2nXzo1MwUTAdBgNVHQ4EFgQUQk0mdV7cx7jkGPQqJva7
7ldIdDowHwYDVR0jBBgwFoAUQk0mdV7cx7jkGPQqJva77ldIdDowDwYDVR0TAQH/
BAUwAwEB/zAKBggqhkjOPQQDAgNHADBEAiBXwVMSbQXuKOHNHzA39ZwGs4L4jB3X
r3pUpgMlX1yqvQIgYxCEViNkXOQRLGN5D1+mpsFIHEN2hmkEtFmBlPTXpEM=
-----END CERTIFICATE-----
""".trim()

    @Test
    fun onlyThePinnedCertificateIsTrusted() {
        val trust = PinnedSocketFactory(pinned).trustManager
        // Passing here means returning without throwing. The auth-type argument is the same in
        // every call, so only the chain decides the outcome.
        trust.checkServerTrusted(arrayOf(PinnedSocketFactory.parseCertificate(pinned)), "ECDHE_ECDSA")
        assertThrows(CertificateException::class.java) {
            trust.checkServerTrusted(arrayOf(PinnedSocketFactory.parseCertificate(other)), "ECDHE_ECDSA")
        }
    }

    @Test
    fun withoutAPinnedCertificateNothingIsTrusted() {
        // Unparsable input gives null rather than an exception.
        assertNull(PinnedSocketFactory.parseCertificate("not a cert"))
        // A blank pin leaves the factory with no certificate. In that case even the fixture that
        // passed above is refused.
        val trust = PinnedSocketFactory(" ").trustManager
        assertThrows(CertificateException::class.java) {
            trust.checkServerTrusted(arrayOf(PinnedSocketFactory.parseCertificate(pinned)), "ECDHE_ECDSA")
        }
    }
}
