package com.belmemex.mobile.crypto

import android.annotation.SuppressLint
import android.util.Base64
import android.content.SharedPreferences
import com.belmemex.mobile.common.security.model.JWK
import com.belmemex.mobile.common.security.model.LoginEntity
import com.belmemex.mobile.common.security.model.LoginPayload
import com.squareup.moshi.Moshi
import dagger.Lazy
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import java.time.Duration
import java.time.ZonedDateTime
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil

/**
 * KeyStore alias of the client key pair used for secure login.
 */
private const val KEY_MATERIAL = "com.belmemex.mobile.secure_login_key"

/**
 * The AES algorithm used for encryption.
 */
private const val AES_ALGORITHM = "AES/CBC/NoPadding"

/**
 * Encryption algorithm used for encrypt sensitive information between server in client
 */
private const val RSA_ALGORITHM = "RSA/ECB/PKCS1Padding"

/**
 * # of iteration to generate password in pkcs5
 */
private const val PBKDF2_ITERATIONS = 1000

private const val JWT_DRIFT_KEY = "JWT_DRIFT_KEY"

@Singleton
class SecureAuthCrypto @Inject constructor(
  private val keyStore: KeyStore,
  private val keyPairGenerator: KeyPairGenerator,
  private val moshi: Moshi,
  private val sharedPreferences: Lazy<SharedPreferences>,
) {

  /**
   * Generates a key pair for use in secure login.
   */
  fun generateKeyPair(): JWK {
    // The alias holds at most one entry, so any earlier private key is dropped before a new pair
    // is generated.
    if (keyStore.containsAlias(KEY_MATERIAL)) {
      keyStore.deleteEntry(KEY_MATERIAL)
    }

    val keyPair = keyPairGenerator.generateKeyPair()
    val publicKey = keyPair.public as RSAPublicKey
    return publicKeyToJwk(publicKey)
  }

  /**
   * Signs the given data using the private key from the KeyStore.
   *
   * @param data The data to be signed.
   * @return The signed data encoded as a Base64 string.
   */
  @SuppressLint("GetInstance")
  fun signWithClientPrivateKey(data: String): String {
    // This signs with the key from the latest generateKeyPair call, so it must run after
    // createLoginEntity on the same alias.
    val signature = Signature.getInstance("SHA512withRSA").apply {
      initSign(getPrivateKey())
      update(data.toByteArray(Charsets.UTF_8))
    }.sign()
    return base64Encode(signature)
  }

  /**
   * Calculates the time drift between the server time and the client local time.
   *
   * This method computes the difference between the local client time and the server's time.
   * The result is a `Duration` object that represents the time difference (drift).
   *
   * @param serverTime The time from the server as a `ZonedDateTime` object.
   * @return A `Duration` representing the time drift between the server and client.
   */
  fun calculateDrift(serverTime: ZonedDateTime): Duration {
    // The result is positive when the client clock is ahead of the server.
    return Duration.between(serverTime, ZonedDateTime.now())
  }

  /**
   * Encrypts an object of type T serialized as JSON and returns the Base64 ciphertext
   * together with the RSA-encrypted key material.
   */
  fun <T> encryptObject(obj: T, clazz: Class<T>): Pair<String, String> {
    val adapter = moshi.adapter(clazz)
    val sanitized = adapter.toJson(obj)
      .replace(regex = Regex("[\\u0000-\\u001F\\u007F-\\u009F]"), replacement = "") // Remove control characters.
    // Pad with spaces so the UTF-8 byte length is a multiple of the AES block size.
    val paddingBytes = (16 - sanitized.toByteArray().size % 16) % 16
    // Spaces are one UTF-8 byte each, so adding paddingBytes spaces rounds the byte length up to a
    // multiple of 16. For example, 37 bytes gets 11 spaces and becomes 48. AES/CBC/NoPadding makes
    // doFinal throw on any other length.
    val json = sanitized.padEnd(sanitized.length + paddingBytes)

    val cryptoRandom = SecureRandom()
    // Generate 64 bytes of random password and salt material.
    val passA = ByteArray(32)
    cryptoRandom.nextBytes(passA)

    val passB = ByteArray(32)
    cryptoRandom.nextBytes(passB)

    val iv = ByteArray(16)
    cryptoRandom.nextBytes(iv)

    val encodedPasswordA = passA.joinToString("") { "%02x".format(it) }
    val encodedPasswordB = passB.joinToString("") { "%02x".format(it) }

    // The PBKDF2 password is the 64-char hex text of passA, and the salt is the UTF-8 bytes of
    // passB's 128-char hex text, not the raw bytes. The receiver must rebuild the key the same
    // way.
    val secretKey = SecretKeySpec(
      SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        .generateSecret(
          PBEKeySpec(
            encodedPasswordA.toCharArray(),
            encodedPasswordB.toByteArray(),
            PBKDF2_ITERATIONS,
            256,
          ),
        )
        .encoded,
      "AES",
    )
    val aesInstance = Cipher.getInstance(AES_ALGORITHM).apply {
      init(
        Cipher.ENCRYPT_MODE,
        secretKey,
        IvParameterSpec(iv),
      )
    }
    val encryptedObject = Base64.encodeToString(aesInstance.doFinal(json.toByteArray()), Base64.NO_WRAP)
    // The RSA plaintext is "hexA|hexB|base64(iv)", which comes to 64+1+128+1+24 = 218 bytes.
    // PKCS#1 v1.5 accepts at most the modulus byte length minus 11, so longer fields would make
    // doFinal fail.
    val encryptedKey = Cipher.getInstance(RSA_ALGORITHM).apply {
      init(Cipher.ENCRYPT_MODE, getServerPublicKey())
    }
      .doFinal("$encodedPasswordA|$encodedPasswordB|${Base64.encodeToString(iv, Base64.NO_WRAP)}".toByteArray())

    return Pair(encryptedObject, Base64.encodeToString(encryptedKey, Base64.NO_WRAP))
  }

  private fun publicKeyToJwk(publicKey: RSAPublicKey): JWK {
    // BigInteger.toByteArray is two's complement, so a leading 0x00 byte appears whenever the top
    // bit of the value is set.
    val n = base64EncodeUrlSafe(publicKey.modulus.toByteArray())
    val e = base64EncodeUrlSafe(publicKey.publicExponent.toByteArray())
    return JWK("RSA", n, e)
  }

  @SuppressLint("DeprecatedMethod")
  private fun base64EncodeUrlSafe(bytes: ByteArray): String {
    return Base64.encodeToString(
      bytes,
      Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE,
    )
  }

  @SuppressLint("DeprecatedMethod")
  private fun base64Encode(bytes: ByteArray): String {
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
  }

  private fun getPrivateKey(): PrivateKey {
    // No key password is passed. If the alias has no entry, getKey returns null and the cast
    // throws.
    return keyStore.getKey(KEY_MATERIAL, null) as PrivateKey
  }

  private fun getServerPublicKey(): PublicKey {
    return KeyFactory
      .getInstance("RSA")
      .generatePublic(
        RSAPublicKeySpec(
          BigInteger(
            1,
            Base64.decode(
              "qsBkXRAZA7CaeQSBL9kd8AZ61cFtUOdZa0Cknnwho/YlosKkVDa3fd/L8rnhlT24r5J7cYYluhOLxsZ86u/7ztDnoig9q0/aAlIPaFEohuYlqZ9xSFyPcfoklMrYMgCQZnRcUO8ywO65HqUD+yAlTAD9H4YcRB8vQ1+GmmAsVooJHA/dpPSCU5wUIMf2AzDXbkFLU5Y4PpUNTaHgx5v9/q0ofWXEfRs080tRbQn/1O3ZnNFaSPmxjuBLMAJ8VQ5sAUn51tw8bVsu3Y2wgUA5Tw726ansRlQfWCNYeklpNilI2K6EuaHYv6a/OcKITJA6Z0dsdrq9FLn2hDddxmVrJw==",
              Base64.NO_WRAP,
            ),
          ),
          BigInteger(
            1,
            Base64.decode("AQAB", Base64.NO_WRAP),
          ),
        ),
      )
  }

  fun createLoginEntity(username: String, password: String): LoginEntity {
    // Each login creates a fresh key pair, and its public JWK travels inside the encrypted
    // payload.
    val jwk = generateKeyPair()
    val (encryptedText, encryptedKey) =
      encryptObject(
        LoginPayload(
          username = username,
          password = password,
          publicKey = jwk,
        ),
        LoginPayload::class.java,
      )

    return LoginEntity(
      encryptedText,
      encryptedKey,
    )
  }

  fun saveDrift(drift: Duration) {
    // apply() writes asynchronously. Values are stored in whole milliseconds, so sub-millisecond
    // drift is lost.
    sharedPreferences.get().edit().putLong(JWT_DRIFT_KEY, drift.toMillis()).apply()
  }

  fun getDrift(): Duration {
    // This returns zero drift when nothing has been saved yet.
    return Duration.ofMillis(sharedPreferences.get().getLong(JWT_DRIFT_KEY, 0))
  }

}
