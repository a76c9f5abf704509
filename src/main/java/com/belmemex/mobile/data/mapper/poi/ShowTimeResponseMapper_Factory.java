/*
 * Supplies ShowTimeResponseMapper objects to Dagger. The mapper has no dependencies, so a single
 * shared factory is reused.
 */
package com.belmemex.mobile.data.mapper.poi;

import dagger.internal.Factory;

public final class ShowTimeResponseMapper_Factory implements Factory<ShowTimeResponseMapper> {
  @Override
  public ShowTimeResponseMapper get() {
    return newInstance();
  }

  public static ShowTimeResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowTimeResponseMapper newInstance() {
    // Allocates a new mapper each time, and this class keeps no reference to it.
    return new ShowTimeResponseMapper();
  }

  private static final class InstanceHolder {
    private static final ShowTimeResponseMapper_Factory INSTANCE = new ShowTimeResponseMapper_Factory();
  }
}
