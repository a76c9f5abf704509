/*
 * Supplies the string from ViewModelKeyModule.INSTANCE.provide as a stateless Factory, shared
 * through a lazily created InstanceHolder singleton.
 */
package com.belmemex.mobile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelKeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module's singleton object directly. A null result throws rather than being provided.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelKeyModule.INSTANCE.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeyModule_ProvideFactory INSTANCE = new ViewModelKeyModule_ProvideFactory();
  }
}
