/*
 * Exposes an OptimizelyClient by asking ApplicationModule.Companion.providesOptimizelyClient to
 * derive it from an OptimizelyManager. The manager arrives through its own provider, so obtaining
 * a client always resolves the manager binding first.
 */
package com.belmemex.mobile.injection;

import com.optimizely.ab.android.sdk.OptimizelyClient;
import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvidesOptimizelyClientFactory implements Factory<OptimizelyClient> {
  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  public ApplicationModule_Companion_ProvidesOptimizelyClientFactory(
      Provider<OptimizelyManager> optimizelyManagerProvider) {
    this.optimizelyManagerProvider = optimizelyManagerProvider;
  }

  /**
   * The manager is looked up on every call. Whether the same client comes back each time is
   * decided by the module method and the binding's scope.
   */
  @Override
  public OptimizelyClient get() {
    return providesOptimizelyClient(optimizelyManagerProvider.get());
  }

  public static ApplicationModule_Companion_ProvidesOptimizelyClientFactory create(
      Provider<OptimizelyManager> optimizelyManagerProvider) {
    return new ApplicationModule_Companion_ProvidesOptimizelyClientFactory(optimizelyManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a manager. A null client from the module
   * throws here.
   */
  public static OptimizelyClient providesOptimizelyClient(OptimizelyManager optimizelyManager) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.providesOptimizelyClient(optimizelyManager));
  }
}
