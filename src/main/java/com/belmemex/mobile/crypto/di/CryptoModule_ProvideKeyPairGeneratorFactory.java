/*
 * Supplies a KeyPairGenerator that CryptoModule builds from a KeyGenParameterSpec, so this factory
 * depends on a provider for that spec.
 */
package com.belmemex.mobile.crypto.di;

import android.security.keystore.KeyGenParameterSpec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyPairGenerator;

import javax.inject.Provider;

public final class CryptoModule_ProvideKeyPairGeneratorFactory implements Factory<KeyPairGenerator> {
  private final Provider<KeyGenParameterSpec> specProvider;

  public CryptoModule_ProvideKeyPairGeneratorFactory(Provider<KeyGenParameterSpec> specProvider) {
    this.specProvider = specProvider;
  }

  /**
   * Each get fetches a spec and then asks the module for a generator, so the spec is resolved
   * again on every call unless the provider caches it.
   */
  @Override
  public KeyPairGenerator get() {
    return provideKeyPairGenerator(specProvider.get());
  }

  public static CryptoModule_ProvideKeyPairGeneratorFactory create(
      Provider<KeyGenParameterSpec> specProvider) {
    return new CryptoModule_ProvideKeyPairGeneratorFactory(specProvider);
  }

  /**
   * A null generator from the module makes checkNotNullFromProvides throw instead of returning.
   */
  public static KeyPairGenerator provideKeyPairGenerator(KeyGenParameterSpec spec) {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideKeyPairGenerator(spec));
  }
}
