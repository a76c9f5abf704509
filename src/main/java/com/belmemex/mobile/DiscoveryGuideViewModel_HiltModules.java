/*
 * Registers DiscoveryGuideViewModel in two multibindings. BindsModule maps the view model under
 * its class-name key, and KeyModule adds that same name to a string set.
 */
package com.belmemex.mobile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscoveryGuideViewModel_HiltModules {
  private DiscoveryGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.DiscoveryGuideViewModel")
    public abstract ViewModel binds(DiscoveryGuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule exactly, or the string set and the ViewModel map
      // will name different keys.
      return "com.belmemex.mobile.DiscoveryGuideViewModel";
    }
  }
}
