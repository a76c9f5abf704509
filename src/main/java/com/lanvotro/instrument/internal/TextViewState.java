/*
 * Captures a TextView's state for recording: its text hash, text color, hint and label status,
 * masking, compound drawables and a padding offset for styling. It is the Host that TextRenderer
 * draws text for. The base ViewState constructor already calls the onChanged override with the
 * view, so the text hash, masking and label checks first run before this class's own constructor
 * body. That body then resolves a style target and inspects the drawables. Later passes call
 * refreshIfChanged, hasViewChanged and updateTextHash to decide whether the view must be captured
 * again. In this class, masked, hasDrawable and the cached password hashes only ever turn on.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class TextViewState extends ViewState implements TextRenderer.Host {
    /**
     * Two-slot array handed out by getFlags; it is allocated in the constructor body, so it is
     * still null during the onChanged call made from the base constructor.
     */
    short[] flags;

    /**
     * True when styleSource knows the raw text at construction time, which makes every
     * updateTextHash call apply the sink's style; it is still false during the base-constructor
     * onChanged call.
     */
    private boolean tracked;
    private boolean isEditText;
    public int textHash;
    private int textColor;
    private boolean marked;
    private int paddingOffset;
    public String lastText;
    public String tag;
    public String[] compoundDrawableNames;
    private int drawableHash;
    boolean hasDrawable;
    public boolean hasLabel;
    public boolean colorChanged;
    boolean masked;
    boolean readOnly;
    boolean textHidden;
    /** Left out of capture (by rule or API), so its text is never read. */
    boolean excluded;

    TextViewState(View view) {
        super(view);
        // Resets the hash that the base constructor's onChanged call computed, so the next
        // updateTextHash reports a change for any text whose hash is not zero.
        textHash = 0;
        flags = new short[2];
        try {
            TextView tv = (TextView) viewRef.get();
            if (tv != null) {
                isEditText = tv instanceof EditText;
                String rawText = StringUtils.textOf(tv);
                Resolver.Resolved resolved = null;
                if (!StringUtils.isBlank(rawText)) {
                    // Blank text is never looked up or resolved, so tracked stays false for it.
                    tracked = styleSource.lookup(rawText) != null;
                    resolved = resolver.resolve(tv, rawText);
                }
                // Fallbacks run in order, each only when the previous step gave nothing: by class
                // simple name, then the default, each gated by a global Resolver switch.
                if (resolved == null && Resolver.useLookup)
                    resolved = resolver.resolveByName(this, tv.getClass().getSimpleName());
                if (resolved == null && Resolver.useDefault)
                    resolved = resolver.defaultFor(this);
                onChanged(resolved);
            }
        } catch (Exception ignored) {
        }
        // Runs even when the block above threw, since the catch swallows any Exception.
        updateDrawables();
    }

    /**
     * Counts only when the view has been measured to a non-zero size and is a SwitchCompat or
     * platform Switch with a thumb drawable.
     */
    private static boolean hasVisibleThumb(TextView tv) {
        Drawable thumb = null;
        if (tv.getWidth() > 0 && tv.getHeight() > 0) {
            if (Compat.isSwitchCompat(tv)) {
                thumb = ((SwitchCompat) tv).getThumbDrawable();
            } else if (tv instanceof Switch) {
                thumb = ((Switch) tv).getThumbDrawable();
            }
        }
        return thumb != null;
    }

    private void updateDrawables() {
        View subject = viewRef.get();
        if (subject instanceof TextView) {
            TextView tv = (TextView) subject;
            Drawable[] drawables = tv.getCompoundDrawables();
            // Allocated once with one slot per compound drawable position and kept across
            // refreshes.
            if (compoundDrawableNames == null) {
                compoundDrawableNames = new String[drawables.length];
            }
            // Only the first non-null drawable's hash is kept; hasDrawable is never reset here, so
            // once true it stays true.
            for (Drawable dr : drawables) {
                if (dr != null) {
                    hasDrawable = true;
                    drawableHash = dr.hashCode();
                    break;
                }
            }
            // Button, check mark and visible switch thumb are tried in turn, each only while no
            // drawable has been found.
            if (!hasDrawable) {
                hasDrawable = tv instanceof CompoundButton && ((CompoundButton) tv).getButtonDrawable() != null;
            }
            if (!hasDrawable) {
                hasDrawable = tv instanceof CheckedTextView && ((CheckedTextView) tv).getCheckMarkDrawable() != null;
            }
            if (!hasDrawable) {
                hasDrawable = hasVisibleThumb(tv);
            }
        }
    }

    public String renderText(String srcText, HtmlBuffer hf) {
        return TextRenderer.render(srcText, this, hf, null);
    }

    @Override
    public void writeStyle(HtmlBuffer hf) {
        // Example: compound left padding 48 and plain left padding 16 give an offset of 32,
        // written as roundPx of 32 plus "px"; a zero or negative offset writes nothing.
        if (paddingOffset > 0) {
            hf.append("style=\"")
                    .put(Flags.styleKey, StringUtils.roundPx(paddingOffset) + "px")
                    .append("\" ");
        }
    }

    @Override
    protected void onChanged(Object listener) {
        // Must run first: it sets viewRef, which getContainerView below reads.
        super.onChanged(listener);
        if (listener instanceof TextView) {
            final TextView tv = (TextView) listener;
            View parentTv = getContainerView();
            // Label and padding offset are read only for an EditText inside a text container;
            // otherwise both keep their previous values.
            if (parentTv != null) {
                hasLabel = !StringUtils.isBlank(TextElement.readLabel(parentTv));
                if (Compat.hasCompoundPadding(tv)) {
                    paddingOffset = tv.getCompoundPaddingLeft() - tv.getPaddingLeft();
                }
            }
            // Runs after hasLabel is set, because a labelled field never counts as showing its
            // hint.
            colorChanged = isHintShowing(tv);
            textColor = tv.getCurrentTextColor();
            boolean textChanged = updateTextHash(tv);
            if (!masked) {
                // The cache holds hash codes of views seen with a password transformation, so
                // later states for a view with the same hash stay masked even after its
                // transformation changes.
                masked = cache.contains(tv.hashCode());
                if (!masked && tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    cache.add(tv.hashCode());
                    masked = true;
                }
                // Text is hidden only when the field is masked and the resolver also reports it as
                // a masked field; this runs only in calls where masked was false on entry.
                if (masked && resolver.isMaskedField(tv)) {
                    textHidden = true;
                }
            }
            if (textChanged) {
                // Null text reaches the renderer as an empty string.
                TextRenderer.setText(this, tv.getText() != null ? tv.getText().toString() : "");
            }
        }
    }

    public boolean isMasked() {
        // True for this view's own masking, for every view under mask-everything, or for any
        // EditText under mask-inputs.
        return masked || CaptureSettings.maskEverything
                || (CaptureSettings.maskInputs && isEditText);
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void updateText(String text) {
        TextRenderer.setText(this, text);
    }

    @Override
    public void setHidden(boolean value) {
        textHidden = value;
    }

    @Override
    public boolean isHidden() {
        return textHidden;
    }

    // Refreshes the drawable state and reports whether it changed
    public boolean refreshIfChanged(View listener, boolean isTappable) {
        boolean lastHasDrawable = hasDrawable;
        // Checked before updateDrawables, which overwrites drawableHash with the current first
        // drawable's hash.
        boolean changed = hasDrawableChanged();
        updateDrawables();
        // Because hasDrawable only turns on, this catches a view that gained its first drawable
        // since the last pass.
        if (!changed && lastHasDrawable != hasDrawable) {
            changed = true;
        }
        // A tappable CompoundButton with a button drawable and blank lastText is always reported
        // as changed.
        if (!changed && isTappable && listener instanceof TextView) {
            TextView tv = (TextView) listener;
            if (tv instanceof CompoundButton && ((CompoundButton) tv).getButtonDrawable() != null
                    && StringUtils.isBlank(lastText)) {
                return true;
            }
        }
        return changed;
    }

    public boolean updateTextHash(final TextView tv) {
        int h = StringUtils.hashOf(tv.getText());
        // Stores the new hash after comparing, so each text change is reported by only one call.
        boolean changed = h != textHash;
        textHash = h;
        // The sink's style is reapplied on every call for tracked text, whether or not the text
        // changed.
        if (tracked) {
            styleSource.apply(tv, this);
        }
        return changed;
    }

    public boolean hasSpecialSpan(CharSequence text) {
        // Only spanned text longer than one character, in a state that is neither read-only nor
        // hidden, is scanned; EditText content is never checked.
        if (text instanceof Spanned && text.length() > 1 && !readOnly && !textHidden) {
            if (viewRef.get() instanceof EditText) {
                return false;
            }
            Spanned span = (Spanned) text;
            Object[] spans = span.getSpans(0, text.length(), Object.class);
            boolean hasSpecialSpan = false;
            // Stops at the first span that TextNode.SpanCheck reports as special.
            for (Object o : spans) {
                hasSpecialSpan = TextNode.SpanCheck.isSpecial(o);
                if (hasSpecialSpan) {
                    break;
                }
            }
            return hasSpecialSpan;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasViewChanged(View view) {
        if (!super.hasViewChanged(view)) {
            // Adds a text color comparison to the base visibility, alpha and translation checks.
            return view instanceof TextView && textColor != ((TextView) view).getCurrentTextColor();
        }
        return true;
    }

    @Override
    public void setReadOnly(boolean value) {
        readOnly = value;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean textColorChanged(View view) {
        return view instanceof TextView && textColor != ((TextView) view).getCurrentTextColor();
    }

    public boolean isHintShowing(TextView tv) {
        // A hint counts only when the view has no label, its text is blank and its hint is not
        // blank.
        return !hasLabel && tv != null && StringUtils.isBlank(tv.getText().toString()) && tv.getHint() != null && !StringUtils.isBlank(tv.getHint().toString());
    }

    @Override
    public boolean isLaidOut() {
        // Backed by the inherited focused flag, which markLaidOut sets and nothing in this class
        // clears.
        return focused;
    }

    @Override
    public void markLaidOut() {
        focused = true;
    }

    @Override
    public boolean isMarked() {
        return marked;
    }

    @Override
    public void mark() {
        marked = true;
    }

    @Override
    public boolean isColorChanged() {
        return colorChanged;
    }

    @Override
    public Object getView2() {
        return viewRef.get();
    }

    @Override
    public short[] getFlags() {
        return flags;
    }

    @Override
    public boolean isEditable() {
        return isEditText;
    }

    public boolean hasDrawableChanged() {
        // Skipped unless a positive hash was stored; otherwise any non-null compound drawable
        // whose hash differs from the stored one counts as a change.
        if (drawableHash > 0 && viewRef.get() instanceof TextView) {
            for (Drawable dr : ((TextView) viewRef.get()).getCompoundDrawables()) {
                if (dr != null) {
                    if (drawableHash != dr.hashCode()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public View getContainerView() {
        final TextView editText = (TextView) viewRef.get();
        if (editText instanceof EditText) {
            View parentTv = (View) editText.getParent();
            if (parentTv != null) {
                // Looks two levels up: the EditText's parent, then that parent's parent, which
                // must be a text container.
                parentTv = (View) parentTv.getParent();
                if (parentTv != null && Compat.isTextContainer(parentTv)) {
                    return parentTv;
                }
            }
        }
        return null;
    }

}
