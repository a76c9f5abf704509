/*
 * Holds a WebView subclass of the SDK's own. The private constructor means the outer class is
 * never instantiated; only the nested class is used.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.webkit.WebView;

/**
 * Web views the SDK creates itself; the factory hook leaves them alone.
 */
public final class WebViewSource {
    private WebViewSource() {
    }

    public static class WebViewSubclass extends WebView {
        public WebViewSubclass(Context context) {
            super(context);
        }
    }
}
