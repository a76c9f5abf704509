/*
 * Builds OrderDetailResponseMapper instances with no dependencies. The create method always hands
 * back one shared factory, while get builds a new mapper every time.
 */
package com.belmemex.mobile.data.mapper.ecomm.cache;

import dagger.internal.Factory;

public final class OrderDetailResponseMapper_Factory implements Factory<OrderDetailResponseMapper> {
  @Override
  public OrderDetailResponseMapper get() {
    return newInstance();
  }

  public static OrderDetailResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderDetailResponseMapper newInstance() {
    return new OrderDetailResponseMapper();
  }

  /**
   * The holder delays constructing the shared factory until create first touches this class.
   */
  private static final class InstanceHolder {
    private static final OrderDetailResponseMapper_Factory INSTANCE = new OrderDetailResponseMapper_Factory();
  }
}
