/*
 * Lets a Compose node expose the Android view it hosts for interop.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * A Compose node that hosts an Android view (interop).
 */
public interface ComposeHost {
    View getView();
}
