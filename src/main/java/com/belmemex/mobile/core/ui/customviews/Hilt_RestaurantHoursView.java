/*
 * All four constructors end in inject, whichever one the inflater or a caller picks, so no
 * construction path skips injection. inject reaches the component through componentManager, which
 * is created on first use without a lock, and casts this view to RestaurantHoursView.
 */
package com.belmemex.mobile.core.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RestaurantHoursView: injects it in the constructor, so its fields are set before
 * the view's own initializers run.
 */
public abstract class Hilt_RestaurantHoursView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Keeps a repeated call to inject, such as one from a subclass, from running the injector twice.
   */
  private boolean injected;

  Hilt_RestaurantHoursView(Context context) {
    super(context);
    inject();
  }

  Hilt_RestaurantHoursView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_RestaurantHoursView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_RestaurantHoursView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // The false means the view is built without fragment bindings, so its component comes from the
    // activity reached through its context.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RestaurantHoursView_GeneratedInjector) this.generatedComponent()).injectRestaurantHoursView(UnsafeCasts.<RestaurantHoursView>unsafeCast(this));
    }
  }
}
