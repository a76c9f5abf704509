/*
 * Builds an enabled view node, reading its bounds, alpha and visibility before a non-forced
 * refresh.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

final class TransparentNode extends ViewNode {
    TransparentNode(View view) {
        super(view);
        this.state = ViewState.createFor(view);
        state.enabled = true;

        computeBounds();
        this.alpha = view.getAlpha();
        hidden = view.getVisibility() != View.VISIBLE;
        refresh(false);
    }
}
