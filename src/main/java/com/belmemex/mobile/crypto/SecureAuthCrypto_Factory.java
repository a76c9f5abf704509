/*
 * Assembles SecureAuthCrypto for Dagger from a KeyStore, a KeyPairGenerator, a Moshi instance and
 * SharedPreferences. get resolves the first three providers at once but wraps the preferences
 * provider in a Lazy handle, so the preferences are fetched only when SecureAuthCrypto first asks
 * for them. newInstance lets callers pass dependencies they have already built.
 */
package com.belmemex.mobile.crypto;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.inject.Provider;

public final class SecureAuthCrypto_Factory implements Factory<SecureAuthCrypto> {
  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyPairGenerator> keyPairGeneratorProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SecureAuthCrypto_Factory(Provider<KeyStore> keyStoreProvider,
      Provider<KeyPairGenerator> keyPairGeneratorProvider, Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.keyPairGeneratorProvider = keyPairGeneratorProvider;
    this.moshiProvider = moshiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SecureAuthCrypto get() {
    // DoubleCheck.lazy caches the first value it obtains, so repeated reads through one
    // SecureAuthCrypto see the same SharedPreferences, yet each get call creates a new lazy
    // handle.
    return newInstance(keyStoreProvider.get(), keyPairGeneratorProvider.get(), moshiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static SecureAuthCrypto_Factory create(Provider<KeyStore> keyStoreProvider,
      Provider<KeyPairGenerator> keyPairGeneratorProvider, Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SecureAuthCrypto_Factory(keyStoreProvider, keyPairGeneratorProvider, moshiProvider, sharedPreferencesProvider);
  }

  public static SecureAuthCrypto newInstance(KeyStore keyStore, KeyPairGenerator keyPairGenerator,
      Moshi moshi, Lazy<SharedPreferences> sharedPreferences) {
    return new SecureAuthCrypto(keyStore, keyPairGenerator, moshi, sharedPreferences);
  }
}
