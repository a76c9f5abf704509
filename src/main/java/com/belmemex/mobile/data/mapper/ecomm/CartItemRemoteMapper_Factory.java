/*
 * Builds CartItemRemoteMapper instances, which need no dependencies. One shared factory object
 * answers every create call, while each get returns a fresh mapper.
 */
package com.belmemex.mobile.data.mapper.ecomm;

import dagger.internal.Factory;

public final class CartItemRemoteMapper_Factory implements Factory<CartItemRemoteMapper> {
  @Override
  public CartItemRemoteMapper get() {
    return newInstance();
  }

  public static CartItemRemoteMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartItemRemoteMapper newInstance() {
    return new CartItemRemoteMapper();
  }

  /**
   * The nested holder delays building the shared factory until the holder class is first
   * initialized, on the first create call.
   */
  private static final class InstanceHolder {
    private static final CartItemRemoteMapper_Factory INSTANCE = new CartItemRemoteMapper_Factory();
  }
}
