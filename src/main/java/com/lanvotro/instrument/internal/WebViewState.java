/*
 * Gives web views their own ViewState type with no added behaviour.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class WebViewState extends ViewState {
    WebViewState(View view) {
        super(view);
    }
}
