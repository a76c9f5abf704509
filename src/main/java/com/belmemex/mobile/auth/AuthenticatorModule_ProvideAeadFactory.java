/*
 * Turns a Tink KeysetHandle into an Aead for Dagger. get() fetches the handle from its provider
 * and hands it to AuthenticatorModule.INSTANCE.provideAead, and provideAead returns the result
 * after a non-null check.
 */
package com.belmemex.mobile.auth;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticatorModule_ProvideAeadFactory implements Factory<Aead> {
  // Each get() asks this provider for a handle before building the Aead, so a failure to obtain
  // the handle shows up as a failure here.
  private final Provider<KeysetHandle> keysetHandleProvider;

  public AuthenticatorModule_ProvideAeadFactory(Provider<KeysetHandle> keysetHandleProvider) {
    this.keysetHandleProvider = keysetHandleProvider;
  }

  @Override
  public Aead get() {
    return provideAead(keysetHandleProvider.get());
  }

  public static AuthenticatorModule_ProvideAeadFactory create(
      Provider<KeysetHandle> keysetHandleProvider) {
    return new AuthenticatorModule_ProvideAeadFactory(keysetHandleProvider);
  }

  public static Aead provideAead(KeysetHandle keysetHandle) {
    return Preconditions.checkNotNullFromProvides(AuthenticatorModule.INSTANCE.provideAead(keysetHandle));
  }
}
