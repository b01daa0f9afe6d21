/*
 * Each call reads the key anew, and any failure, whether no key, a malformed checksum or a
 * rejected signature, comes back as false instead of an exception.
 */
package app.crypto

import java.security.GeneralSecurityException
import java.security.Signature
import java.util.Base64

/** Checks a ticket's HTML content against its checksum, a Base64 SHA256withRSA signature. */
class SignatureVerifier(private val certificates: CertificateRepository) {
    fun verify(content: String, checksum: String): Boolean {
        val key = certificates.ticketKey ?: return false
        return try {
            Signature.getInstance("SHA256withRSA").run {
                initVerify(key)
                update(content.toByteArray(Charsets.UTF_8))
                // The signature must cover the UTF-8 bytes of the HTML text.
                verify(Base64.getDecoder().decode(checksum))
            }
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
