/*
 * Callback interface handed the view behind each tap that is blocked.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Given the view of each blocked tap.
 */
public interface TargetVisitor {
    void visit(View view);
}
