package app.crypto

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * The public key that signs the subscription tickets' content: Base64 X.509 (SubjectPublicKeyInfo),
 * given by the system property `transit.ticketKey` (the stand-in server prints its key at start).
 * Without it no ticket verifies.
 */
class CertificateRepository(private val encodedKey: String? = System.getProperty("transit.ticketKey")) {
    val ticketKey: PublicKey? by lazy {
        encodedKey?.let { KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(it))) }
    }
}
