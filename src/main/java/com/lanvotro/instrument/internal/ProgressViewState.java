/*
 * Recomputes the progress percentage each time the bar's state changes.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.ProgressBar;

/**
 * State of a ProgressBar: its progress as a share of its maximum (-1 when indeterminate).
 */
public final class ProgressViewState extends ViewState {
    public int percent;

    ProgressViewState(View view) {
        super(view);
    }

    @Override
    protected void onChanged(Object listener) {
        super.onChanged(listener);
        if (listener instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) listener;
            // Integer division rounds down, so progress 37 of max 50 gives 3700/50 = 74. A zero or
            // negative max counts as indeterminate, which keeps the division from running.
            percent = bar.isIndeterminate() || bar.getMax() <= 0 ? -1 : bar.getProgress() * 100 / bar.getMax();
        }
    }
}
