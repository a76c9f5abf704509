/*
 * Builds StreamCart objects on request: get pulls an EcommRepository from the stored provider, and
 * newInstance constructs the StreamCart around it.
 */
package com.belmemex.mobile.domain.interactor.ecomm;

import com.belmemex.mobile.domain.repository.EcommRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamCart_Factory implements Factory<StreamCart> {
  private final Provider<EcommRepository> ecommRepositoryProvider;

  public StreamCart_Factory(Provider<EcommRepository> ecommRepositoryProvider) {
    this.ecommRepositoryProvider = ecommRepositoryProvider;
  }

  /**
   * No instance is kept, so two calls return two separate StreamCart objects.
   */
  @Override
  public StreamCart get() {
    return newInstance(ecommRepositoryProvider.get());
  }

  public static StreamCart_Factory create(Provider<EcommRepository> ecommRepositoryProvider) {
    return new StreamCart_Factory(ecommRepositoryProvider);
  }

  /**
   * Takes the repository directly, with no provider involved.
   */
  public static StreamCart newInstance(EcommRepository ecommRepository) {
    return new StreamCart(ecommRepository);
  }
}
