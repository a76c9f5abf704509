/*
 * Registers AccountDetailViewModel in Dagger multibindings. BindsModule puts the instance into a
 * string-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of keys.
 */
package com.belmemex.mobile.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountDetailViewModel_HiltModules {
  private AccountDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.detail.AccountDetailViewModel")
    public abstract ViewModel binds(AccountDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value above, so that this key matches the map entry.
      return "com.belmemex.mobile.detail.AccountDetailViewModel";
    }
  }
}
