/*
 * Signs an HTML text with a fresh 2048-bit RSA key under SHA256withRSA. It then checks that
 * SignatureVerifier, given the Base64 public key through CertificateRepository, accepts only that
 * content with that signature.
 */
package app.crypto

import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SignatureVerifierTest {
    /**
     * A new key pair is made each time JUnit creates the class, so no key is kept in the code.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val content = "<html><body><h1>Deutschlandticket</h1></body></html>"
    private val checksum = Signature.getInstance("SHA256withRSA").run {
        initSign(keys.private)
        update(content.toByteArray())
        Base64.getEncoder().encodeToString(sign())
    }

    /** A ticket counts as manipulated when its content, checksum or key doesn't match, or no key is set. */
    @Test
    fun onlyTheSignedContentVerifies() {
        // The public key is passed as Base64 of its X.509 encoding.
        val verifier = SignatureVerifier(CertificateRepository(Base64.getEncoder().encodeToString(keys.public.encoded)))
        assertTrue(verifier.verify(content, checksum))
        assertFalse(verifier.verify(content.replace("Deutschland", "Kinder"), checksum))
        // A checksum that isn't valid Base64 gives false rather than an exception.
        assertFalse(verifier.verify(content, "not a signature"))
        assertFalse(SignatureVerifier(CertificateRepository(null)).verify(content, checksum))
    }
}
