/*
 * Handles Hilt injection for PoiCalloutView: each constructor injects right after FrameLayout
 * setup, through a view component manager created on first use. The injected flag stops a chain of
 * constructors from injecting more than once.
 */
package com.belmemex.maps.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_PoiCalloutView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_PoiCalloutView(Context context) {
    super(context);
    inject();
  }

  Hilt_PoiCalloutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_PoiCalloutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // Passing false requests a component without fragment bindings, so the view does not depend on
    // an enclosing Hilt fragment.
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
    // This runs inside the superclass constructor, so fields are set before the subclass's own
    // constructor code runs.
    if (!injected) {
      injected = true;
      ((PoiCalloutView_GeneratedInjector) this.generatedComponent()).injectPoiCalloutView(UnsafeCasts.<PoiCalloutView>unsafeCast(this));
    }
  }
}
