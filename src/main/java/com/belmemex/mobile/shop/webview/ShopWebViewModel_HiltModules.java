/*
 * Registers ShopWebViewModel in two ways. BindsModule puts the view model into a ViewModel map
 * under a string key. KeyModule adds the same string to a set of strings. Both values are
 * ShopWebViewModel's fully qualified class name.
 */
package com.belmemex.mobile.shop.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopWebViewModel_HiltModules {
  private ShopWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.shop.webview.ShopWebViewModel")
    public abstract ViewModel binds(ShopWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.shop.webview.ShopWebViewModel";
    }
  }
}
