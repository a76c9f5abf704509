/*
 * Supplies an OptimizelyManager to the Dagger graph. get() takes a Context from the injected
 * provider and passes it to BuildTypeModule.INSTANCE.providesOptimizely. The static create and
 * providesOptimizely methods let callers build the factory, or call the module method directly,
 * without going through get().
 */
package com.belmemex.mobile;

import android.content.Context;

import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BuildTypeModule_ProvidesOptimizelyFactory implements Factory<OptimizelyManager> {
  // The provider is read on every get(), so each call passes whatever Context the provider returns
  // at that moment.
  private final Provider<Context> contextProvider;

  public BuildTypeModule_ProvidesOptimizelyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizelyManager get() {
    return providesOptimizely(contextProvider.get());
  }

  public static BuildTypeModule_ProvidesOptimizelyFactory create(
      Provider<Context> contextProvider) {
    return new BuildTypeModule_ProvidesOptimizelyFactory(contextProvider);
  }

  public static OptimizelyManager providesOptimizely(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // manager never enters the graph.
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesOptimizely(context));
  }
}
