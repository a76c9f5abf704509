/*
 * Registers AccountCreationViewModel under its fully qualified class name in two places: KeyModule
 * adds the name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * under that same key.
 */
package com.belmemex.mobile.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountCreationViewModel_HiltModules {
  private AccountCreationViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.signup.AccountCreationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must match the string returned by KeyModule.provide exactly, or the set entry and
     * the map entry will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.signup.AccountCreationViewModel")
    public abstract ViewModel binds(AccountCreationViewModel vm);
  }
}
