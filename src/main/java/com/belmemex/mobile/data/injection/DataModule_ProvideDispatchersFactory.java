/*
 * Supplies the AppDispatchers value returned by DataModule.provideDispatchers, through one shared
 * factory because it has no inputs.
 */
package com.belmemex.mobile.data.injection;

import com.belmemex.mobile.domain.dispatchers.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideDispatchersFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideDispatchers();
  }

  public static DataModule_ProvideDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws rather than returning null if the module method yields null, and runs the module method
   * again on every call.
   */
  public static AppDispatchers provideDispatchers() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDispatchers());
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideDispatchersFactory INSTANCE = new DataModule_ProvideDispatchersFactory();
  }
}
