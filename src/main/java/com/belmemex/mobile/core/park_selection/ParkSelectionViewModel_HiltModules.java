/*
 * Registers ParkSelectionViewModel under its fully qualified class name in two places. KeyModule
 * adds the name to a string set, and BindsModule maps the same name to the view model. The two
 * strings must stay identical for the key to reach its binding.
 */
package com.belmemex.mobile.core.park_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParkSelectionViewModel_HiltModules {
  private ParkSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.core.park_selection.ParkSelectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.core.park_selection.ParkSelectionViewModel")
    public abstract ViewModel binds(ParkSelectionViewModel viewModel);
  }
}
