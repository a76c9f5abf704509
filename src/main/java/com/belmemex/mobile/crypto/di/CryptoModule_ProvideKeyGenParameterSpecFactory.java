/*
 * Supplies the KeyGenParameterSpec from CryptoModule.provideKeyGenParameterSpec; it has no
 * dependencies, so one lazily created factory instance serves every create call.
 */
package com.belmemex.mobile.crypto.di;

import android.security.keystore.KeyGenParameterSpec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_ProvideKeyGenParameterSpecFactory implements Factory<KeyGenParameterSpec> {
  @Override
  public KeyGenParameterSpec get() {
    return provideKeyGenParameterSpec();
  }

  public static CryptoModule_ProvideKeyGenParameterSpecFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call runs the module method again and throws an exception on a null result rather than
   * returning it.
   */
  public static KeyGenParameterSpec provideKeyGenParameterSpec() {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideKeyGenParameterSpec());
  }

  private static final class InstanceHolder {
    private static final CryptoModule_ProvideKeyGenParameterSpecFactory INSTANCE = new CryptoModule_ProvideKeyGenParameterSpecFactory();
  }
}
