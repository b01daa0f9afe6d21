/*
 * Registers an in-memory JCA provider under the name "AndroidKeyStore", so that code asking for
 * that key store, or for its AES key generator, gets a working software version. Store and
 * AesGenerator both read and write one shared map from aliases to secret keys. A key generated
 * under an alias is the key the store later returns for that alias. The map belongs to the object,
 * so it lasts as long as the JVM, across tests. install has to run before the provider is first
 * looked up.
 */
package host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's part that Robolectric lacks: the "AndroidKeyStore" JCA provider, as a software key store
 * in memory (a KeyStore of secret keys and the AES KeyGenerator that stores each key under its spec's
 * alias). The app's encrypted settings (androidx.security's MasterKey, Tink's keystore client) need it.
 */
object HostKeyStore {
    /**
     * The map is synchronized so that reads and writes from stores and generators stay consistent.
     * Insertion order is kept, so aliases enumerate in the order they were first stored.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    fun install() {
        // A provider already registered under this name is left in place, so repeated installs
        // neither add a second one nor reset the keys.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store of the host") {
            init {
                // The JCA instantiates the classes named here by reflection, so both must keep
                // public no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept: an existing alias reports the current time on each call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys can be stored, since any other Key fails this cast. Storing under
            // an existing alias overwrites its key.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException("certificates")
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so entries added or removed while it is being read
         * don't affect it.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing: keys exist only in the map, and streams and passwords
         * are ignored.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        /**
         * Initialising without a KeyGenParameterSpec throws, because the alias the key is stored
         * under comes only from that spec.
         */
        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other parameter spec fails this cast. The spec stays set, so every later
            // generateKey uses it again.
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            // A positive keySize in bits is used as given, so 128 gives 16 random bytes. Any other
            // value falls back to 256 bits, which is 32 bytes.
            val bytes = ByteArray((if (spec.keySize > 0) spec.keySize else 256) / 8).also(random::nextBytes)
            // The new key replaces any key already stored under the spec's alias.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }
}
