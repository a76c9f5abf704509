/*
 * Supplies OrderWithItemsMapper instances to Dagger, wiring in a Mapper from OrderItemEntity to
 * OrderItem. Each get call pulls the item mapper from the provider and constructs a new
 * OrderWithItemsMapper around it.
 */
package com.belmemex.mobile.data.mapper.ecomm;

import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.ecomm.OrderItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderWithItemsMapper_Factory implements Factory<OrderWithItemsMapper> {
  /**
   * The field depends on the Mapper interface for the entity-to-domain pair, not a concrete class,
   * so the binding behind it can be swapped without changing this factory.
   */
  private final Provider<Mapper<OrderItemEntity, OrderItem>> orderItemEntityMapperProvider;

  public OrderWithItemsMapper_Factory(
      Provider<Mapper<OrderItemEntity, OrderItem>> orderItemEntityMapperProvider) {
    this.orderItemEntityMapperProvider = orderItemEntityMapperProvider;
  }

  @Override
  public OrderWithItemsMapper get() {
    return newInstance(orderItemEntityMapperProvider.get());
  }

  public static OrderWithItemsMapper_Factory create(
      Provider<Mapper<OrderItemEntity, OrderItem>> orderItemEntityMapperProvider) {
    return new OrderWithItemsMapper_Factory(orderItemEntityMapperProvider);
  }

  /**
   * This static path skips the provider entirely for callers that already hold a concrete item
   * mapper.
   */
  public static OrderWithItemsMapper newInstance(
      Mapper<OrderItemEntity, OrderItem> orderItemEntityMapper) {
    return new OrderWithItemsMapper(orderItemEntityMapper);
  }
}
