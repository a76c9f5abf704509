/*
 * Supplies the BuyViewModel key string as a Factory. One instance is shared through a holder
 * class, which is created on the first create() call. provide() wraps KeyModule.provide() in a
 * non-null check, so a null return fails at that point.
 */
package com.belmemex.mobile.shop.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
