package com.belmemex.mobile.auth

import com.google.crypto.tink.Aead
import com.google.crypto.tink.subtle.Base64

import kotlin.text.Charsets

import timber.log.Timber

/**
 * Output is Base64 of the Tink ciphertext; returns null instead of throwing on failure.
 */
fun String.encrypt(aead: Aead): String? {
    return try {
        val plaintext = this.toByteArray(Charsets.UTF_8)
        // No associated data is used here.
        val ciphertext = aead.encrypt(plaintext, null)
        ciphertext.base64Encode()
    } catch (e: Exception) {
        Timber.e("Failed to encrypt string $e")
        null
    }
}
/**
 * Must receive strings produced by encrypt with the same keyset and null associated data; bad
 * Base64 or a failed authentication check returns null.
 */
fun String.decrypt(aead: Aead): String? {
    return try {
        val ciphertext = this.base64Decode()
        // AEAD decrypts using the same AAD used during encryption.
        val decryptedBytes = aead.decrypt(ciphertext, null)
        String(decryptedBytes, Charsets.UTF_8)
    } catch (e: Exception) {
        Timber.e("Failed to decrypt string $e")
        null
    }
}

/**
 * Extension function to Base64-encode a ByteArray into a String.
 */
fun ByteArray.base64Encode(): String {
    // DEFAULT inserts line breaks in long output; decoding with DEFAULT accepts them.
    return Base64.encodeToString(this, Base64.DEFAULT)
}

/**
 * Extension function to Base64-decode a String into a ByteArray.
 */
fun String.base64Decode(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}
