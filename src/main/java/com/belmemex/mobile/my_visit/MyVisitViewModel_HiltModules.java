/*
 * Registers MyVisitViewModel with the injection graph under one class-name string. BindsModule
 * puts the instance into a map of ViewModel keyed by that string, and KeyModule adds the same
 * string to a set of keys. The two strings must match, or the key set and the map disagree.
 */
package com.belmemex.mobile.my_visit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyVisitViewModel_HiltModules {
  private MyVisitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; the value put into the map is the parameter itself.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.my_visit.MyVisitViewModel")
    public abstract ViewModel binds(MyVisitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.my_visit.MyVisitViewModel";
    }
  }
}
