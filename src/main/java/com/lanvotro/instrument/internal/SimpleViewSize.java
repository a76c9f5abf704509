/*
 * Sizes a view as the current width and height of its resolved content view, or leaves both at 0
 * when none resolves.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

final class SimpleViewSize extends ViewDimensions {
    SimpleViewSize(View view) {
        View target = StringUtils.resolveContentView(view);
        if (target != null) {
            this.width = target.getWidth();
            this.height = target.getHeight();
        }
    }
}
