/*
 * Builds GetMFOUrl objects for the dependency graph. get pulls a UrlRepository from the stored
 * provider and hands it to newInstance, so each call yields a fresh GetMFOUrl.
 */
package com.belmemex.mobile.domain.interactor.url;

import com.belmemex.mobile.domain.repository.UrlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMFOUrl_Factory implements Factory<GetMFOUrl> {
  private final Provider<UrlRepository> urlRepositoryProvider;

  public GetMFOUrl_Factory(Provider<UrlRepository> urlRepositoryProvider) {
    this.urlRepositoryProvider = urlRepositoryProvider;
  }

  @Override
  public GetMFOUrl get() {
    // A new GetMFOUrl and a new provider lookup happen on every call, and this factory caches
    // neither.
    return newInstance(urlRepositoryProvider.get());
  }

  public static GetMFOUrl_Factory create(Provider<UrlRepository> urlRepositoryProvider) {
    return new GetMFOUrl_Factory(urlRepositoryProvider);
  }

  public static GetMFOUrl newInstance(UrlRepository urlRepository) {
    return new GetMFOUrl(urlRepository);
  }
}
