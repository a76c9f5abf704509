/*
 * Overrides the nine drawText, drawTextOnPath and drawTextRun overloads of Canvas with empty
 * bodies. Text passed through these calls leaves no mark, while other drawing calls keep the
 * normal Canvas behavior.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;

// Canvas that drops every text drawing call.
public final class NoOpTextCanvas extends Canvas {
    @Override // android.graphics.Canvas
    public final void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
    }

    /**
     * Each override ignores its arguments entirely, so neither the paint nor the canvas state is
     * touched.
     */
    @Override // android.graphics.Canvas
    public final void drawText(String text, float x, float y, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawText(String text, int start, int end, float x, float y, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
    }

    @Override // android.graphics.Canvas
    public final void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
    }
}
