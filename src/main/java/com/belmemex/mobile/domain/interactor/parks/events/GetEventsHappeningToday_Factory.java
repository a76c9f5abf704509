/*
 * Creates GetEventsHappeningToday objects on demand. get() asks the stored EventsRepository
 * provider for a repository and passes it to the GetEventsHappeningToday constructor through
 * newInstance.
 */
package com.belmemex.mobile.domain.interactor.parks.events;

import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventsHappeningToday_Factory implements Factory<GetEventsHappeningToday> {
  private final Provider<EventsRepository> repositoryProvider;

  public GetEventsHappeningToday_Factory(Provider<EventsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventsHappeningToday get() {
    // The provider is called on each get(), so whether objects share one repository depends only
    // on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetEventsHappeningToday_Factory create(
      Provider<EventsRepository> repositoryProvider) {
    // The factory itself keeps no state beyond the provider.
    return new GetEventsHappeningToday_Factory(repositoryProvider);
  }

  public static GetEventsHappeningToday newInstance(EventsRepository repository) {
    return new GetEventsHappeningToday(repository);
  }
}
