/*
 * Supplies GetBridgeContext objects. The constructor keeps a provider of BridgeContextRepository,
 * and get asks it for a repository and passes that to newInstance, which calls the
 * GetBridgeContext constructor.
 */
package com.belmemex.mobile.domain.interactor.web;

import com.belmemex.mobile.domain.repository.web.BridgeContextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBridgeContext_Factory implements Factory<GetBridgeContext> {
  private final Provider<BridgeContextRepository> bridgeContextRepositoryProvider;

  public GetBridgeContext_Factory(
      Provider<BridgeContextRepository> bridgeContextRepositoryProvider) {
    this.bridgeContextRepositoryProvider = bridgeContextRepositoryProvider;
  }

  @Override
  public GetBridgeContext get() {
    // The repository is fetched when get runs, so whether callers share one repository depends on
    // how the provider was bound, not on this class.
    return newInstance(bridgeContextRepositoryProvider.get());
  }

  public static GetBridgeContext_Factory create(
      Provider<BridgeContextRepository> bridgeContextRepositoryProvider) {
    return new GetBridgeContext_Factory(bridgeContextRepositoryProvider);
  }

  public static GetBridgeContext newInstance(BridgeContextRepository bridgeContextRepository) {
    return new GetBridgeContext(bridgeContextRepository);
  }
}
