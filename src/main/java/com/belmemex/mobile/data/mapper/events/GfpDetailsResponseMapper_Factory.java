/*
 * Builds GfpDetailsResponseMapper instances, which need no arguments. The create method returns
 * one shared factory, and get constructs a fresh mapper on every call.
 */
package com.belmemex.mobile.data.mapper.events;

import dagger.internal.Factory;

public final class GfpDetailsResponseMapper_Factory implements Factory<GfpDetailsResponseMapper> {
  @Override
  public GfpDetailsResponseMapper get() {
    return newInstance();
  }

  public static GfpDetailsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GfpDetailsResponseMapper newInstance() {
    return new GfpDetailsResponseMapper();
  }

  /**
   * The single factory is created when this holder class is first loaded, which happens on the
   * first create call.
   */
  private static final class InstanceHolder {
    private static final GfpDetailsResponseMapper_Factory INSTANCE = new GfpDetailsResponseMapper_Factory();
  }
}
