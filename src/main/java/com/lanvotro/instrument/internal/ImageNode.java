/*
 * ViewNode for an ImageView that treats the view's drawable as its picture: applyEvents passes
 * that drawable to the session, and writeAttributes writes either the content or a grey
 * placeholder when masking applies.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Node of an ImageView: its drawable is captured as an image (or masked when images are masked).
 */
public final class ImageNode extends ViewNode {

    ImageNode(View view) {
        super(view);
    }

    @Override
    boolean isBackgroundImage(Drawable d) {
        // Every drawable of an image view counts as an image, whatever its type.
        return true;
    }

    @Override
    protected void applyEvents(TranslationSession session) {
        View view = viewRef.get();
        // Nothing is done when the view was collected, is not an ImageView, or has no ViewState
        // yet.
        if (!(view instanceof ImageView) || !(state instanceof ViewState)) {
            return;
        }
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable == null) {
            return;
        }
        final ImageNode node = this;
        // The session gets the current text and a setter that writes its string result back into
        // this node's text.
        session.addDrawable((ViewState) state, drawable, text, value -> node.text = (String) value);
    }

    @Override
    public void writeAttributes(HtmlBuffer hf) {
        // Either the global image mask or a masked state writes the grey box in place of the
        // picture, and writeContent is then skipped.
        if (CaptureSettings.maskImages || (state != null && state.masked)) {
            hf.append("<div class=\"m\" style=\"width:100%;height:100%;background:#ccc;\"></div>");
            return;
        }
        writeContent(hf);
    }
}
