/*
 * Gives AuthenticatorService Hilt injection. onCreate triggers a one-time inject(), which lazily
 * creates a ServiceComponentManager under a private lock. It then casts that manager's component
 * to AuthenticatorService_GeneratedInjector to fill the service's fields.
 */
package com.belmemex.mobile.auth;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the @AndroidEntryPoint service: the service's fields are injected in onCreate,
 * before the system binds it.
 */
public abstract class Hilt_AuthenticatorService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass that overrides onCreate finds its
    // fields set once it has called super.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked creation: the volatile field lets later calls skip the lock once the manager
    // exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticatorService_GeneratedInjector) this.generatedComponent()).injectAuthenticatorService(UnsafeCasts.<AuthenticatorService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
