/*
 * Supplies GetEventsHappeningInNextThirtyDays objects. It keeps the EventsRepository provider
 * given at construction and asks it for a repository only when get() runs, then builds the object
 * through the static newInstance.
 */
package com.belmemex.mobile.domain.interactor.parks.events;

import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventsHappeningInNextThirtyDays_Factory implements Factory<GetEventsHappeningInNextThirtyDays> {
  private final Provider<EventsRepository> repositoryProvider;

  public GetEventsHappeningInNextThirtyDays_Factory(Provider<EventsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventsHappeningInNextThirtyDays get() {
    // The repository is fetched at call time, not when the factory is built, so each new object
    // receives whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetEventsHappeningInNextThirtyDays_Factory create(
      Provider<EventsRepository> repositoryProvider) {
    // Each create call returns a separate factory wrapping the given provider.
    return new GetEventsHappeningInNextThirtyDays_Factory(repositoryProvider);
  }

  public static GetEventsHappeningInNextThirtyDays newInstance(EventsRepository repository) {
    return new GetEventsHappeningInNextThirtyDays(repository);
  }
}
