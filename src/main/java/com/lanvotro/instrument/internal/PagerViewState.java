/*
 * Keeps the pager's current page up to date each time its state is told of a change.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * State of a pager: the page shown.
 */
public final class PagerViewState extends ViewState {
    public int currentPage;

    PagerViewState(View view) {
        super(view);
    }

    @Override
    protected void onChanged(Object listener) {
        super.onChanged(listener);
        if (listener instanceof View) {
            try {
                // Read reflectively, so any view with getCurrentItem works. A non-Integer result
                // gives page 0, and a failed call keeps the previous value.
                Object item = listener.getClass().getMethod("getCurrentItem").invoke(listener);
                currentPage = item instanceof Integer ? (Integer) item : 0;
            } catch (Exception ignored) {
            }
        }
    }
}
