package com.lanvotro.instrument.internal;

import android.view.View;

import io.flutter.embedding.android.FlutterView;

/**
 * Node for a FlutterView; hands the view to the agent's Flutter tracker.
 */
public final class FlutterViewNode extends ViewNode {

    public FlutterViewNode(View view) {
        super(view);
        // The cast fails for any view that is not a FlutterView.
        Agent.getInstance().getFlutterTracker().attach((FlutterView) view);
    }
}
