/*
 * Registers PointOfInterestDetailViewModel with Dagger in two places. It adds the view model to a
 * multibound map of ViewModel objects, keyed by its fully qualified class name. It also adds that
 * same name to a multibound set of Strings. The string in @StringKey and the string returned by
 * provide() must stay identical.
 */
package com.belmemex.maps.poi.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PointOfInterestDetailViewModel_HiltModules {
  private PointOfInterestDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry, so the map can return it under its
     * class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel")
    public abstract ViewModel binds(PointOfInterestDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel";
    }
  }
}
