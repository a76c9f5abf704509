/*
 * Produces GetParkEvents objects by taking an EventsRepository from the stored provider at each
 * get() call and passing it to the GetParkEvents constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.parks.events;

import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkEvents_Factory implements Factory<GetParkEvents> {
  private final Provider<EventsRepository> repositoryProvider;

  public GetParkEvents_Factory(Provider<EventsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParkEvents get() {
    // A fresh GetParkEvents is built on every call, and the provider is consulted anew each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetParkEvents_Factory create(Provider<EventsRepository> repositoryProvider) {
    return new GetParkEvents_Factory(repositoryProvider);
  }

  public static GetParkEvents newInstance(EventsRepository repository) {
    return new GetParkEvents(repository);
  }
}
