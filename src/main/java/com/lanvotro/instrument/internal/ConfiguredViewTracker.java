/*
 * Pairs a view's tracked state with its tracking-config element and exposes that element's delay,
 * tracked and enabled settings.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class ConfiguredViewTracker extends ViewState {
    private final TrackingConfig.Element config;

    public ConfiguredViewTracker(View view, TrackingConfig.Element elementConfig) {
        super(view);
        this.config = elementConfig;
    }

    public final boolean hasDelay() {
        return this.config.delay > 0;
    }

    /**
     * Applies a floor of 500, e.g. 200 returns 500 and 800 returns 800. A delay of 0 also returns
     * 500, so callers check hasDelay first.
     */
    public final int getDelay() {
        return Math.max(this.config.delay, 500);
    }

    public final boolean isTracked() {
        return this.config.tracked;
    }

    public final boolean isEnabled() {
        return this.config.enabled;
    }
}
