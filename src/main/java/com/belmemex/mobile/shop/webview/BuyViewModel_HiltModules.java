/*
 * Registers BuyViewModel in two ways. BindsModule puts the view model into a ViewModel map keyed
 * by a string. KeyModule adds the same string to a set of strings. Both values are the fully
 * qualified name of BuyViewModel.
 */
package com.belmemex.mobile.shop.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyViewModel_HiltModules {
  private BuyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.shop.webview.BuyViewModel")
    public abstract ViewModel binds(BuyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.shop.webview.BuyViewModel";
    }
  }
}
