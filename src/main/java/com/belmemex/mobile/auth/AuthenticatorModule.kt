/*
 * Hilt module that provides three app-wide singletons: the AccountManager, a Tink keyset, and the
 * AES-256-GCM Aead built from that keyset, which AuthenticationManager uses to encrypt passwords.
 */
package com.belmemex.mobile.auth

import android.accounts.AccountManager
import android.content.Context

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeysetManager

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import dagger.Module

@Module
@InstallIn(SingletonComponent::class)
object AuthenticatorModule {
    @Singleton
    @Provides
    fun provideAccountManager(@ApplicationContext context: Context): AccountManager {
        return AccountManager.get(context)
    }

    /**
     * When no keyset is stored yet, the builder generates one from the template; passwords stored
     * earlier decrypt only while this same stored keyset and master key are loaded again.
     */
    @Singleton
    @Provides
    fun provideKeysetHandle(@ApplicationContext context: Context): KeysetHandle {
        // Keyset is stored in shared preferences and wrapped by an Android Keystore master key
        return AndroidKeysetManager.Builder()
            .withSharedPref(context, "belmemex_tink_keyset", null)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://belmemex_master_key")
            .build()
            .keysetHandle
    }

    @Singleton
    @Provides
    fun provideAead(keysetHandle: KeysetHandle): Aead {
        return keysetHandle.getPrimitive(Aead::class.java)
    }
}
