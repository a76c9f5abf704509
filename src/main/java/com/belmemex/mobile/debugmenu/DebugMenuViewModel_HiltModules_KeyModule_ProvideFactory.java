/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> that returns the DebugMenuViewModel key
 * string through one shared factory instance.
 */
package com.belmemex.mobile.debugmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // since the binding does not allow null.
    return Preconditions.checkNotNullFromProvides(DebugMenuViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create() first runs. Class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
