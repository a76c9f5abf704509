/*
 * Supplies the ShopWebViewModel key string as a Factory. One shared instance is created by the
 * holder class on the first create() call. provide() passes KeyModule.provide() through a non-null
 * check, so a null value fails here and not later.
 */
package com.belmemex.mobile.shop.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShopWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShopWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
