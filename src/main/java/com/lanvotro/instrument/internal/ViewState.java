/*
 * Holds the last-seen state of one view: a weak reference to it, its visibility, alpha and
 * translation, and services from the Agent. It decides whether a later pass sees the view as
 * changed or moved. createFor picks a subclass by view type, and the first match wins.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewState extends Listener {
    public WeakReference<android.view.View> viewRef;
    public LayoutInfo layoutInfo;
    public EventInfo eventInfo;
    public WeakReference<Drawable> backgroundRef = new WeakReference<>(null);
    /** Changes when what the view draws changes (e.g. a new bitmap), so a page can be refreshed. */
    public int stateId;
    /** Bounds of what the state draws, in view coordinates, when not the whole view. */
    public android.graphics.Rect bounds;
    protected final Sink styleSource;
    protected final Resolver resolver;
    protected final ViewCache cache;

    /**
     * Services are assigned before onChanged because subclass overrides, such as TextViewState's,
     * use them.
     */
    ViewState(View listener) {
        Agent agent = Agent.instance();

        this.styleSource = agent.sink();
        this.resolver = agent.resolver();
        this.cache = agent.cache();

        onChanged(listener);

        if (Flags.eventsEnabled) {
            eventInfo = EventInfo.of(listener);
        }
    }

    static ViewState createFor(View v) {
        // An ImageView is checked first, and a RecyclerView before the general scroll-view check.
        if (v instanceof ImageView) {
            return new ImageViewState(v);
        } else if (v instanceof TextView) {
            return new TextViewState(v);
        } else if (Compat.isRecyclerView(v)) {
            return new RecyclerViewState(v);
        } else if (ScrollNode.isScrollView(v)) {
            return new PageNode(v);
        } else if (Compat.isTextContainer(v)) {
            return new TextElement(v);
        } else if (v instanceof WebView) {
            return new WebViewState(v);
        } else if (RootViewNode.isRootView(v)) {
            return new NodeTag(v);
        } else if (v instanceof ProgressBar) {
            return new ProgressViewState(v);
        } else if (Compat.isPagerView(v)) {
            return new PagerViewState(v);
        }
        return new ViewState(v);
    }

    @Override
    protected void onChanged(Object listener) {
        if (listener instanceof View) {
            View view = (View) listener;

            viewRef = new WeakReference<>(view);
            hidden = view.getVisibility() != View.VISIBLE;
            // The inherited top, left and width fields hold alpha, translationX and translationY;
            // hasViewChanged compares the same fields.
            top = view.getAlpha();
            left = view.getTranslationX();
            width = view.getTranslationY();
            // Evaluated as (registry enabled and alpha zero) or (moving enabled and translated on
            // either axis).
            if (ViewRegistry.enabled && top == 0 || ViewRegistry.moving && (left != 0 || width != 0)) {
                ViewRegistry.track(this);
            }
        }
    }

    /** Reads the view again, as a later pass found it. */
    public void update(View view) {
        onChanged(view);
    }

    public final void setBounds(int left, int top, int right, int bottom) {
        bounds = new android.graphics.Rect(left, top, right, bottom);
    }

    @Override
    public final String getLabel() {
        return StringUtils.textOf(viewRef.get());
    }

    public boolean hasViewChanged(View view) {
        boolean isHidden = view.getVisibility() != View.VISIBLE;
        return hidden != isHidden || top != view.getAlpha() || left != view.getTranslationX() || width != view.getTranslationY();
    }

    public boolean hasBackground() {
        return backgroundRef.get() != null;
    }

    public final boolean hasMoved(View view) {
        int[] location = new int[]{0, 0};
        view.getLocationOnScreen(location);
        // Compares against height and alpha, which ViewNode.computeBounds fills with the screen
        // location of root views.
        return location[0] != height || location[1] != alpha;
    }
}
