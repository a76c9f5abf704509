/*
 * Exercises the login crypto against a Robolectric keystore. It encrypts a login payload and
 * checks its sizes and the stored key alias. It then makes a client key pair and verifies a
 * request signature with the public key rebuilt from the returned JWK.
 */
package com.belmemex.mobile.crypto

import android.app.Application
import android.util.Base64
import com.belmemex.mobile.crypto.di.CryptoModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import device.keystore.AndroidKeyStoreProvider
import java.math.BigInteger
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.RSAPublicKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureAuthCryptoTest {

    @Test
    fun loginPayloadIsEncryptedAndRequestsAreSignedWithTheNewKeyPair() {
        // The keystore provider must be installed before the module asks for the Android keystore.
        AndroidKeyStoreProvider.install()
        val keyStore = CryptoModule.provideAndroidKeyStore()
        val crypto = SecureAuthCrypto(
            keyStore,
            CryptoModule.provideKeyPairGenerator(CryptoModule.provideKeyGenParameterSpec()),
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build(),
            Lazy { RuntimeEnvironment.getApplication().getSharedPreferences("crypto", 0) },
        )

        val entity = crypto.createLoginEntity("ann@example.test", "s3cret")
        // The payload must decode to a whole number of 16-byte blocks, and the secret to exactly
        // 256 bytes.
        assertEquals(0, Base64.decode(entity.payload, Base64.NO_WRAP).size % 16)
        assertEquals(256, Base64.decode(entity.secret, Base64.NO_WRAP).size)
        assertTrue(keyStore.containsAlias(CryptoModule.KEY_ALIAS))

        val jwk = crypto.generateKeyPair()
        val signature = crypto.signWithClientPrivateKey("GET /account")
        // JWK numbers are base64url without padding. Signum 1 reads the bytes as a positive
        // magnitude, so a leading high bit does not make the modulus negative.
        val decode = { s: String -> BigInteger(1, Base64.decode(s, Base64.URL_SAFE or Base64.NO_PADDING)) }
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(decode(jwk.n), decode(jwk.e)))
        val verifier = Signature.getInstance("SHA512withRSA").apply {
            initVerify(publicKey)
            update("GET /account".toByteArray())
        }
        assertTrue(verifier.verify(Base64.decode(signature, Base64.NO_WRAP)))
    }
}
