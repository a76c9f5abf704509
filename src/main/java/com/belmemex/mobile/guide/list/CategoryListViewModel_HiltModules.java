/*
 * Registers CategoryListViewModel for Hilt's view-model lookup: one module maps the class name to
 * the bound instance in a ViewModel map, and the other adds the same name to a set of keys.
 */
package com.belmemex.mobile.guide.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryListViewModel_HiltModules {
  private CategoryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one KeyModule returns, so the map entry and the key set name
     * the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.guide.list.CategoryListViewModel")
    public abstract ViewModel binds(CategoryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.guide.list.CategoryListViewModel";
    }
  }
}
