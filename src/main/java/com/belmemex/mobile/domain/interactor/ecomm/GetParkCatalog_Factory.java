/*
 * Builds GetParkCatalog objects on request. Each call to get asks the stored provider for an
 * EcommRepository and hands it to newInstance.
 */
package com.belmemex.mobile.domain.interactor.ecomm;

import com.belmemex.mobile.domain.repository.EcommRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkCatalog_Factory implements Factory<GetParkCatalog> {
  private final Provider<EcommRepository> ecommRepositoryProvider;

  public GetParkCatalog_Factory(Provider<EcommRepository> ecommRepositoryProvider) {
    this.ecommRepositoryProvider = ecommRepositoryProvider;
  }

  @Override
  public GetParkCatalog get() {
    return newInstance(ecommRepositoryProvider.get());
  }

  public static GetParkCatalog_Factory create(Provider<EcommRepository> ecommRepositoryProvider) {
    return new GetParkCatalog_Factory(ecommRepositoryProvider);
  }

  /**
   * Used by get, and also usable on its own to build the use case around a repository already in
   * hand.
   */
  public static GetParkCatalog newInstance(EcommRepository ecommRepository) {
    return new GetParkCatalog(ecommRepository);
  }
}
