/*
 * Supplies Dagger with Android Keystore objects for an RSA signing key: a loaded KeyStore, a
 * KeyGenParameterSpec describing the key under KEY_ALIAS, and a KeyPairGenerator initialized with
 * that spec, so calling generateKeyPair creates the key pair inside the keystore under that alias.
 */
package com.belmemex.mobile.crypto.di

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import dagger.Module
import dagger.Provides
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.RSAKeyGenParameterSpec
import javax.inject.Named
import javax.security.auth.x500.X500Principal

@Module
internal object CryptoModule {
    private const val KEY_STORE_TYPE = "AndroidKeyStore"
    private const val RSA_KEY_SIZE = 2048
    const val KEY_ALIAS = "com.belmemex.mobile.secure_login_key"

    @Provides
    fun provideAndroidKeyStore(): KeyStore =
        KeyStore.getInstance(KEY_STORE_TYPE).apply {
            // The Android keystore must be loaded before any lookup, and it takes no stream or
            // password, hence null.
            load(null)
        }

    @Named("SecureLoginKeyGenParameterSpec")
    @Provides
    fun provideKeyGenParameterSpec() = KeyGenParameterSpec.Builder(
        KEY_ALIAS,
        KeyProperties.PURPOSE_SIGN
    ).setKeySize(RSA_KEY_SIZE)
        .setAlgorithmParameterSpec(
            RSAKeyGenParameterSpec(RSA_KEY_SIZE, RSAKeyGenParameterSpec.F4)
        )
        .setDigests(KeyProperties.DIGEST_SHA512)
        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
        .setCertificateSubject(X500Principal("CN=$KEY_ALIAS"))
        .setCertificateSerialNumber(BigInteger.ONE)
        .build()

    @Provides
    fun provideKeyPairGenerator(@Named("SecureLoginKeyGenParameterSpec") spec: KeyGenParameterSpec): KeyPairGenerator =
        KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA,
            KEY_STORE_TYPE
        ).apply {
            // Initializing with the spec ties generated keys to the alias, the 2048-bit size, the
            // SHA-512 digest and PKCS#1 signature padding.
            initialize(spec)

        }
}
