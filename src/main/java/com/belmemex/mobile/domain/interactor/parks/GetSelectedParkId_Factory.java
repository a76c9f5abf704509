/*
 * Produces GetSelectedParkId interactors on request, each built around the ParkRepository that the
 * stored provider yields at that moment.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelectedParkId_Factory implements Factory<GetSelectedParkId> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetSelectedParkId_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelectedParkId get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSelectedParkId_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new GetSelectedParkId_Factory(repositoryProvider);
  }

  /**
   * Direct construction path from a repository already in hand. get() calls this after asking the
   * provider, so any change to how the interactor is built belongs here.
   */
  public static GetSelectedParkId newInstance(ParkRepository repository) {
    return new GetSelectedParkId(repository);
  }
}
