/*
 * Supplies the KeyStore returned by CryptoModule.provideAndroidKeyStore; the factory takes no
 * inputs, so create returns one shared instance.
 */
package com.belmemex.mobile.crypto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

public final class CryptoModule_ProvideAndroidKeyStoreFactory implements Factory<KeyStore> {
  @Override
  public KeyStore get() {
    return provideAndroidKeyStore();
  }

  public static CryptoModule_ProvideAndroidKeyStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so null never passes into
   * the graph.
   */
  public static KeyStore provideAndroidKeyStore() {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideAndroidKeyStore());
  }

  private static final class InstanceHolder {
    private static final CryptoModule_ProvideAndroidKeyStoreFactory INSTANCE = new CryptoModule_ProvideAndroidKeyStoreFactory();
  }
}
