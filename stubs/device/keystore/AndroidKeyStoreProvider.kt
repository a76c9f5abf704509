// Stand-in for the device's AndroidKeyStore (the platform's keystore service and its JCA
// provider), which Robolectric does not have. A JCA provider named "AndroidKeyStore" that really
// generates keys from a KeyGenParameterSpec (RSA key pairs through KeyPairGenerator, AES keys
// through KeyGenerator) and keeps them in memory under their alias for the life of the process,
// so that SecureAuthCrypto and Tink's AndroidKeysetManager run their own code. Keys are plain JCA
// keys: ciphers and signatures come from the JVM's providers, as on a device where key material
// stays inside the keystore. Tests and the start call install() before the first use.
package device.keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in of the device keystore") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaKeyPairGenerator::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    /** What the device keeps under one alias. */
    private class Entry(val key: Key, val certificate: Certificate?, val created: Date = Date())

    /** A certificate that only carries the public key of a stored key pair. */
    class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Neither verify checks a signature and getEncoded gives the public key's encoding,
         * whereas the device keystore returns a real self-signed X.509 certificate that verifies
         * and encodes as DER.
         */
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String?) = Unit
        override fun toString(): String = "KeyCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            entries[alias]?.certificate?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.certificate
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, chain?.firstOrNull())
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are generated inside the keystore")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("Certificate entries are not kept")
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.certificate == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("The keystore is not exported")
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: java.security.KeyStore.LoadStoreParameter?) = Unit
    }

    class RsaKeyPairGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw IllegalArgumentException("A KeyGenParameterSpec is required")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec
                ?: throw java.security.InvalidAlgorithmParameterException("A KeyGenParameterSpec is required")
            this.random = random
        }

        /**
         * Only the size and public exponent are taken from the spec; its purposes, digests and
         * paddings are ignored, so the pair works with any operation, which the device keystore
         * would refuse.
         */
        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "Not initialized" }
            val rsa = spec.algorithmParameterSpec as? RSAKeyGenParameterSpec
                ?: RSAKeyGenParameterSpec(if (spec.keySize > 0) spec.keySize else 2048, RSAKeyGenParameterSpec.F4)
            val pair = jvmKeyPairGenerator().apply { initialize(rsa, random ?: SecureRandom()) }.generateKeyPair()
            entries[spec.keystoreAlias] = Entry(pair.private, KeyCertificate(pair.public))
            return pair
        }

        private fun jvmKeyPairGenerator(): KeyPairGenerator {
            val provider = Security.getProviders("KeyPairGenerator.RSA").first { it.name != NAME }
            return KeyPairGenerator.getInstance("RSA", provider)
        }
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) =
            throw IllegalArgumentException("A KeyGenParameterSpec is required")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec
                ?: throw java.security.InvalidAlgorithmParameterException("A KeyGenParameterSpec is required")
            random?.let { this.random = it }
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw IllegalArgumentException("A KeyGenParameterSpec is required")

        /**
         * Only the key size and alias are taken from the spec; its purposes, block modes and
         * paddings are not enforced on the returned key, unlike the device keystore.
         */
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "Not initialized" }
            val bytes = ByteArray((if (spec.keySize > 0) spec.keySize else 256) / 8).also { random.nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            entries[spec.keystoreAlias] = Entry(key, null)
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        private val entries = ConcurrentHashMap<String, Entry>()

        /** Registers the provider, after the JVM's own ones, unless this class already is. */
        @JvmStatic
        @Synchronized
        fun install() {
            if (Security.getProvider(NAME)?.javaClass != AndroidKeyStoreProvider::class.java) {
                Security.removeProvider(NAME)
                Security.addProvider(AndroidKeyStoreProvider())
            }
        }
    }
}
