/*
 * Builds OrderItemEntityMapper instances without dependencies. Every create call returns the same
 * stateless factory object.
 */
package com.belmemex.mobile.data.mapper.ecomm;

import dagger.internal.Factory;

public final class OrderItemEntityMapper_Factory implements Factory<OrderItemEntityMapper> {
  @Override
  public OrderItemEntityMapper get() {
    return newInstance();
  }

  public static OrderItemEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderItemEntityMapper newInstance() {
    return new OrderItemEntityMapper();
  }

  /**
   * The holder class initializes lazily, so the single factory exists only after create is first
   * called.
   */
  private static final class InstanceHolder {
    private static final OrderItemEntityMapper_Factory INSTANCE = new OrderItemEntityMapper_Factory();
  }
}
