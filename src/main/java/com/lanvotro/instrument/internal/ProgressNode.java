/*
 * Renders a progress bar node as an HTML progress element, scaled from 0 to 100, that fills its
 * box.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Node of a ProgressBar: written as a progress element at its current share.
 */
public final class ProgressNode extends ViewNode {

    ProgressNode(View view) {
        super(view);
    }

    @Override
    public void writeAttributes(HtmlBuffer hf) {
        super.writeAttributes(hf);
        // The value is -1 when the state is not a ProgressViewState or is indeterminate, and then
        // the value attribute is left out; 40 gives value="40".
        int percent = state instanceof ProgressViewState ? ((ProgressViewState) state).percent : -1;
        hf.append("<progress max=\"100\"").append(percent >= 0 ? " value=\"" + percent + "\"" : "")
                .append(" style=\"width:100%;height:100%;\"></progress>");
    }
}
