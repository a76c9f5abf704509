/*
 * Builds RefreshCart objects on request: get fetches an EcommRepository from the stored provider,
 * and newInstance wraps it in a new RefreshCart.
 */
package com.belmemex.mobile.domain.interactor.ecomm;

import com.belmemex.mobile.domain.repository.EcommRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshCart_Factory implements Factory<RefreshCart> {
  private final Provider<EcommRepository> ecommRepositoryProvider;

  public RefreshCart_Factory(Provider<EcommRepository> ecommRepositoryProvider) {
    this.ecommRepositoryProvider = ecommRepositoryProvider;
  }

  /**
   * Each call yields a distinct RefreshCart; whether these share one repository depends on what
   * the provider returns.
   */
  @Override
  public RefreshCart get() {
    return newInstance(ecommRepositoryProvider.get());
  }

  public static RefreshCart_Factory create(Provider<EcommRepository> ecommRepositoryProvider) {
    return new RefreshCart_Factory(ecommRepositoryProvider);
  }

  public static RefreshCart newInstance(EcommRepository ecommRepository) {
    return new RefreshCart(ecommRepository);
  }
}
