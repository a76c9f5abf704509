/*
 * Supplies a Tink KeysetHandle for Dagger. On every get() call it gives a context from its
 * provider to AuthenticatorModule.INSTANCE.provideKeysetHandle and returns the result.
 */
package com.belmemex.mobile.auth;

import android.content.Context;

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
public final class AuthenticatorModule_ProvideKeysetHandleFactory implements Factory<KeysetHandle> {
  private final Provider<Context> contextProvider;

  public AuthenticatorModule_ProvideKeysetHandleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeysetHandle get() {
    return provideKeysetHandle(contextProvider.get());
  }

  public static AuthenticatorModule_ProvideKeysetHandleFactory create(
      Provider<Context> contextProvider) {
    return new AuthenticatorModule_ProvideKeysetHandleFactory(contextProvider);
  }

  public static KeysetHandle provideKeysetHandle(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws. Consumers that depend on
    // a KeysetHandle, such as the Aead factory, therefore get either a handle or an exception,
    // never null.
    return Preconditions.checkNotNullFromProvides(AuthenticatorModule.INSTANCE.provideKeysetHandle(context));
  }
}
