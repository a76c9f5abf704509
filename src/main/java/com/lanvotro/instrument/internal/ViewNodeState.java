/*
 * ViewNode subtype whose constructor only passes its View to ViewNode.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class ViewNodeState extends ViewNode {

    ViewNodeState(View v) {
        super(v);
    }
}
