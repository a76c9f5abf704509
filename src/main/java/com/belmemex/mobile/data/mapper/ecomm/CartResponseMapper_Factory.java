/*
 * Supplies CartResponseMapper instances to Dagger, each given a Mapper from CartItemRemote to
 * CartItem. Each get call builds a new response mapper and asks the provider again. Whether that
 * item mapper is shared between calls therefore depends on how the provider is scoped.
 */
package com.belmemex.mobile.data.mapper.ecomm;

import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.ecomm.CartItem;
import com.belmemex.mobile.remote.model.ecomm.CartItemRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartResponseMapper_Factory implements Factory<CartResponseMapper> {
  /**
   * The field is typed as the generic Mapper interface, not a concrete class, so any binding for
   * that exact type pair satisfies it.
   */
  private final Provider<Mapper<CartItemRemote, CartItem>> cartItemMapperProvider;

  public CartResponseMapper_Factory(
      Provider<Mapper<CartItemRemote, CartItem>> cartItemMapperProvider) {
    this.cartItemMapperProvider = cartItemMapperProvider;
  }

  @Override
  public CartResponseMapper get() {
    return newInstance(cartItemMapperProvider.get());
  }

  public static CartResponseMapper_Factory create(
      Provider<Mapper<CartItemRemote, CartItem>> cartItemMapperProvider) {
    return new CartResponseMapper_Factory(cartItemMapperProvider);
  }

  /**
   * This lets code that already holds an item mapper build a response mapper without wrapping it
   * in a provider.
   */
  public static CartResponseMapper newInstance(
      Mapper<CartItemRemote, CartItem> cartItemMapper) {
    return new CartResponseMapper(cartItemMapper);
  }
}
