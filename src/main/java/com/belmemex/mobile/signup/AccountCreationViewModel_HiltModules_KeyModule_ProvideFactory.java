/*
 * Supplies the view-model key string from KeyModule.provide and throws if that value is null. get
 * and the static provide do the same work. create always returns one shared instance, which is
 * held in a nested class that is initialised on first access.
 */
package com.belmemex.mobile.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountCreationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
