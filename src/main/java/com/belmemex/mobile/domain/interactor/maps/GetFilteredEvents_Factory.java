/*
 * Builds GetFilteredEvents objects on request: get asks the stored provider for an
 * EventsRepository, and newInstance hands it to a new GetFilteredEvents.
 */
package com.belmemex.mobile.domain.interactor.maps;

import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFilteredEvents_Factory implements Factory<GetFilteredEvents> {
  private final Provider<EventsRepository> repositoryProvider;

  public GetFilteredEvents_Factory(Provider<EventsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the provider on each call, so every result is a separate GetFilteredEvents instance.
   */
  @Override
  public GetFilteredEvents get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFilteredEvents_Factory create(
      Provider<EventsRepository> repositoryProvider) {
    return new GetFilteredEvents_Factory(repositoryProvider);
  }

  public static GetFilteredEvents newInstance(EventsRepository repository) {
    return new GetFilteredEvents(repository);
  }
}
