/*
 * Holds the view chosen by ViewTraverser along with values derived from it: id name, readable
 * text, class name, label, touch percentages, disabled state and, for non-Compose views, path and
 * description. setViewAndFallback sets the view, substitutes the fallback when the view is missing
 * or detached, and recomputes the fields through fill. When the resulting view is null, the fields
 * keep their previous values. The label resolves to text first, then id name, then class name, and
 * isValid requires it to be non-empty.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * <code>ViewTarget</code> holds the view that has been determined to be the
 * target of a touch.
 */

public final class ViewTarget implements TouchTarget {
    private View view;
    private View fallbackView;

    private final TouchPoint touchPoint;
    private final boolean isClickable;

    private String id, text, className, tag, label, path, info;
    private int xPercent;
    private int yPercent;
    private boolean disabled;

    public ViewTarget(TouchPoint touchPoint, boolean isClickable) {
        this.touchPoint = touchPoint;
        this.isClickable = isClickable;
    }

    /**
     * Called only for React views with no text of their own. It tries a single child's text, then
     * the id name, then, when Flags.useEventInfo is set, the name in the registry's event info.
     */
    private static String resolveLabel(final View tv, String idName) {
        String label = readChildText(tv);
        if (StringUtils.isEmpty(label)) {
            if (!StringUtils.isEmpty(idName))
                label = idName;
            else if (Flags.useEventInfo) {
                final ViewState state = ViewRegistry.getStates().get(tv.hashCode());
                if (state != null && state.eventInfo != null)
                    label = state.eventInfo.getName();
            }
        }
        return label;
    }

    /**
     * Example: a Button with no readable text and the id name "submit" gets the label "submit".
     * With no id name either, it gets its simple class name.
     */
    private String resolveTag(View v) {

        String tag = StringUtils.idNameOf(v);
        String label = text;
        if (StringUtils.isEmpty(label)) {
            if (Flags.reactEnabled && StringUtils.isReactView(v)) {
                label = resolveLabel(v, tag);
            }
        }
        if (!StringUtils.isEmpty(label))
            tag = label;
        return StringUtils.isEmpty(tag) ? className : tag;
    }

    @Override
    public final String getLabel() { return label; }

    public final void setView(View view) {
        setViewAndFallback(view);
    }

    @Override
    public final void applyTo(TargetVisitor visitor) {
        visitor.visit(view);
    }

    @Override
    public final boolean shouldBlock(List<String> blockMessages, List<String> blockContainerIds) {
        if (isClickable) {
            View ptr = view;
            String appId = null;
            // A page name listed in blockMessages exempts the target at once.
            boolean skipCheck = blockMessages.contains(getPageName());
            // Look for a blocked container id among the view and up to five ancestors
            if (!skipCheck && !blockContainerIds.isEmpty()) {
                // The cast in the update only runs after the break below has confirmed the parent
                // is a View. The first ancestor whose non-empty id name is in blockContainerIds
                // exempts the target; if none matches, a clickable target blocks.
                for (int i = 0; i < 6 && ptr!=null; i++, ptr = (View)ptr.getParent()) {
                    appId = StringUtils.idNameOf(ptr);
                    if (!StringUtils.isEmpty(appId))
                        skipCheck = blockContainerIds.contains(appId);
                    if (skipCheck || !(ptr.getParent() instanceof View))
                        break;
                }
            }
            return !skipCheck;
        }
        // Non-clickable targets never block.
        return false;
    }

    @Override
    public final String getIdName() { return id; }

    final void setFallbackView(View fallbackView) { this.fallbackView = fallbackView; }

    @Override
    public final String getDisplayName() { return text; }

    final void setViewAndFallback(View vi) {
        this.view = vi;
        // Example: when the traversal found no tap view, findTarget passes null here, and the last
        // hit view the traversal stored as fallback is used instead.
        if (fallbackView != null  &&
                (vi == null || !(vi.getParent() instanceof View)))
            vi = fallbackView;
        this.view = vi;
        fill();
    }

    @Override
    public final String getTypeName() { return className; }

    @Override
    public final String getTag() { return tag; }

    @Override
    public final String getInfo() { return info; }

    @Override
    public final String getPath() { return path; }

    /** X position of the touch as a percentage of the view's width */
    @Override
    public final int getXPercent() {
        return xPercent;
    }

    /** Y position of the touch as a percentage of the view's height */
    @Override
    public final int getYPercent() { return yPercent; }

    /** Returns `false` if this target should be ignored. */
    @Override
    public final boolean isValid() {
        return view != null && view.getParent() instanceof View
                && !StringUtils.isEmpty(label)
                && !(view instanceof WebView);
    }

    /** returns true if the target is a disabled input field */
    @Override
    public final boolean isDisabled() { return disabled; }

    @Override
    public final Object getTarget() { return view; }
    public final View getView() { return view; }
    public final View getFallbackView() { return fallbackView; }

    final TouchPoint getTouchPoint() {return touchPoint;}

    private void fill() {
        if (view != null) {
            id = StringUtils.idNameOf(view);
            text = readText(view);
            className = view.getClass().getSimpleName();
            tag = DebugLog.tagOf(view);
            label = resolveTag(view);
            int[] array = new int[] {0, 0};
            view.getLocationOnScreen(array);
            // Offsets are measured from the view's top-left corner on screen and scaled by its
            // width and height. Nothing clamps them to the 0 to 100 range.
            xPercent = (int)(((touchPoint.x - array[0]) / view.getWidth()) * 100);
            yPercent = (int)(((touchPoint.y - array[1]) / view.getHeight()) * 100);
            // Only an EditText that is not enabled counts as a disabled input.
            disabled = view instanceof EditText && !view.isEnabled();
            // Compose views keep their earlier path and info values, because their details come
            // from HitTester.
            var useWebView = Compat.isComposeView(view);
            // Ignore if Compose
            if (!useWebView) {
                path = Describer.describePath(view);
                info = Describer.describe(view);
            }
        }
    }
    private static String readText(View view) {
        String result = "";
        try {
            if (view instanceof TextView) {
                CharSequence cfg = ((TextView) view).getText();
                // Only text shorter than 50 characters is read. It is used only when the registry
                // holds a TextViewState for the view that is neither masked nor excluded;
                // otherwise the result stays empty.
                if (cfg != null && cfg.length() < 50) {
                    final ViewState state = ViewRegistry.getStates().get(view.hashCode());
                    if (state instanceof TextViewState
                            && !((TextViewState)state).isMasked()
                            && !((TextViewState)state).isExcluded())
                        result = cfg.toString();

                    // A non-null EditText hint replaces the text, even text already accepted
                    // above.
                    if (view instanceof EditText) {
                        if ((cfg = ((EditText) view).getHint()) != null) {
                            result = cfg.toString();
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
        return result;
    }

    private static String readChildText(View view) {
        TextView label = null;
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            // Only groups with at most three children are searched for a single TextView label.
            if (vg.getChildCount() <= 3) {
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View current = vg.getChildAt(i);
                    if (current instanceof TextView) {
                        // More than one text child: no single label
                        if (label != null) {
                            label = null;
                            break;
                        }
                        final TextView t = (TextView)current;
                        // A TextView with null text or at most one character is skipped without
                        // clearing a label already found. Any TextView that follows a qualifying
                        // one clears the label, whatever its length.
                        if (t.getText() == null || t.length() <= 1) continue;
                        label = t;
                    }
                }
            }
        }
        if (label != null)
            return readText(label);

        return null;
    }
}
