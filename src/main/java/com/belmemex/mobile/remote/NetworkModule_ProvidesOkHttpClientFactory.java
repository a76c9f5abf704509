/*
 * Assembles the OkHttpClient by resolving six dependencies, a logging level and five interceptors,
 * and passing them to NetworkModule.INSTANCE.providesOkHttpClient. The order in which interceptors
 * are attached to the client, and so the order in which they see each request, is set inside that
 * module method, not by this class. This class keeps no cached client, so each get call builds a
 * new one. Any sharing comes from how the binding is scoped.
 */
package com.belmemex.mobile.remote;

import com.datadog.android.okhttp.trace.TracingInterceptor;
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor;
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor;
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor;
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // The HttpLoggingInterceptor.Level selects how much of each exchange gets logged, from NONE
  // through BASIC and HEADERS to BODY.
  private final Provider<HttpLoggingInterceptor.Level> levelProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<AppVersionInterceptor> appVersionInterceptorProvider;

  // Typed only as TracingInterceptor, so it receives whichever TracingInterceptor binding the
  // graph holds.
  private final Provider<TracingInterceptor> datadogNetworkTracingInterceptorProvider;

  private final Provider<SalesChannelInterceptor> salesChannelInterceptorProvider;

  private final Provider<LocationHeadersInterceptor> locationHeadersInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(Provider<HttpLoggingInterceptor.Level> levelProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<AppVersionInterceptor> appVersionInterceptorProvider,
      Provider<TracingInterceptor> datadogNetworkTracingInterceptorProvider,
      Provider<SalesChannelInterceptor> salesChannelInterceptorProvider,
      Provider<LocationHeadersInterceptor> locationHeadersInterceptorProvider) {
    this.levelProvider = levelProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.appVersionInterceptorProvider = appVersionInterceptorProvider;
    this.datadogNetworkTracingInterceptorProvider = datadogNetworkTracingInterceptorProvider;
    this.salesChannelInterceptorProvider = salesChannelInterceptorProvider;
    this.locationHeadersInterceptorProvider = locationHeadersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right in parameter order. If one throws, the later ones are
    // never resolved and no client is built.
    return providesOkHttpClient(levelProvider.get(), authorizationInterceptorProvider.get(), appVersionInterceptorProvider.get(), datadogNetworkTracingInterceptorProvider.get(), salesChannelInterceptorProvider.get(), locationHeadersInterceptorProvider.get());
  }

  // Returns a new factory on each call. The factory only stores the six providers and resolves
  // none of them until get.
  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor.Level> levelProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<AppVersionInterceptor> appVersionInterceptorProvider,
      Provider<TracingInterceptor> datadogNetworkTracingInterceptorProvider,
      Provider<SalesChannelInterceptor> salesChannelInterceptorProvider,
      Provider<LocationHeadersInterceptor> locationHeadersInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(levelProvider, authorizationInterceptorProvider, appVersionInterceptorProvider, datadogNetworkTracingInterceptorProvider, salesChannelInterceptorProvider, locationHeadersInterceptorProvider);
  }

  // Forwards its arguments in the same positions to the module method. A null client from the
  // module raises NullPointerException instead of being returned.
  public static OkHttpClient providesOkHttpClient(HttpLoggingInterceptor.Level level,
      AuthorizationInterceptor authorizationInterceptor,
      AppVersionInterceptor appVersionInterceptor,
      TracingInterceptor datadogNetworkTracingInterceptor,
      SalesChannelInterceptor salesChannelInterceptor,
      LocationHeadersInterceptor locationHeadersInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(level, authorizationInterceptor, appVersionInterceptor, datadogNetworkTracingInterceptor, salesChannelInterceptor, locationHeadersInterceptor));
  }
}
