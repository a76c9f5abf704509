/*
 * Supplies the tracing interceptor by delegating to NetworkModule.INSTANCE, with no dependencies
 * of its own. Each get call asks the module again for an instance.
 */
package com.belmemex.mobile.remote;

import com.datadog.android.okhttp.trace.TracingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory implements Factory<TracingInterceptor> {
  @Override
  public TracingInterceptor get() {
    return provideDatadogNetworkTracingInterceptor();
  }

  public static NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TracingInterceptor provideDatadogNetworkTracingInterceptor() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // interceptor fails here instead of later.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDatadogNetworkTracingInterceptor());
  }

  // Holder class that creates the shared factory on the first call to create, relying on JVM class
  // initialisation for thread safety.
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory INSTANCE = new NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory();
  }
}
