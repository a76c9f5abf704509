/*
 * Builds GetOrderHistory objects on request. Each time get runs, it takes an EcommRepository from
 * the stored provider and passes it to the constructor via newInstance.
 */
package com.belmemex.mobile.domain.interactor.ecomm;

import com.belmemex.mobile.domain.repository.EcommRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderHistory_Factory implements Factory<GetOrderHistory> {
  private final Provider<EcommRepository> ecommRepositoryProvider;

  public GetOrderHistory_Factory(Provider<EcommRepository> ecommRepositoryProvider) {
    this.ecommRepositoryProvider = ecommRepositoryProvider;
  }

  @Override
  public GetOrderHistory get() {
    return newInstance(ecommRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; the repository is not fetched until get is called.
   */
  public static GetOrderHistory_Factory create(
      Provider<EcommRepository> ecommRepositoryProvider) {
    return new GetOrderHistory_Factory(ecommRepositoryProvider);
  }

  public static GetOrderHistory newInstance(EcommRepository ecommRepository) {
    return new GetOrderHistory(ecommRepository);
  }
}
