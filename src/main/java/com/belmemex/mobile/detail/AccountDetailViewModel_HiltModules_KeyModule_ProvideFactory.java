/*
 * Exposes KeyModule.provide() as a Dagger Factory of String and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.belmemex.mobile.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no state, so one shared instance is enough. The holder class creates it lazily
   * and thread-safely when create() is first called.
   */
  private static final class InstanceHolder {
    private static final AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
