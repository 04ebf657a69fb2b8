/*
 * Declares process, which takes an X509Certificate and returns an X509Certificate.
 */
package ssl;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate process(X509Certificate certificate);
}
