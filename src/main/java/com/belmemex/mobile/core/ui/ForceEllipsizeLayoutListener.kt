/*
 * Trims a TextView's text to what fits in its first maxLines lines and ends it with three dots,
 * re-checked on each layout change.
 */
package com.belmemex.mobile.core.ui

import android.view.View
import android.widget.TextView

/**
 * Calculates & modifies the text to give text ellipsize view a text that fits view.
 */
class ForceEllipsizeLayoutListener(private val maxLines: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        (v as? TextView)?.apply {
            if (lineCount < maxLines) {
                return
            }

            val originalText = text.toString()
            val startOffset = layout.getLineStart(0)
            val endOffset = layout.getLineEnd(maxLines - 1)
            val ellipsizedText = text.toString().substring(startOffset, endOffset)

            // At exactly maxLines, nothing was cut when both strings match, so the text is kept.
            if (originalText != ellipsizedText) {
                // "hello wor" has no trailing space, so its last two characters become dots:
                // "hello w...".
                text = when {
                    ellipsizedText.endsWith(" ") -> "$ellipsizedText..."
                    else -> ellipsizedText.replaceRange(ellipsizedText.length - 2, ellipsizedText.length, "...")
                }
            }
        }
    }
}
