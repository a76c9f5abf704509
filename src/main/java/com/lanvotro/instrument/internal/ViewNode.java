/*
 * Turns a captured ViewState into a node carrying the view's bounds, background, style, opacity,
 * rotation, stacking order and touchability. The create factory checks the state and view against
 * a fixed sequence of kinds, and the first match picks the node subclass. It then sets the style
 * resolver and state before computeStyle, because computeStyle reads the resolver and
 * computeBounds writes into the state. Position comes from screen location for root views, from
 * the registered scroll state of a RecyclerView or AbsListView parent, or from the view's own x
 * and y otherwise. An image background is kept on the state so applyEvents can pass it to the
 * translation session, whose callback writes the result back through setValue.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

import java.lang.ref.WeakReference;

public class ViewNode extends Event {
    /**
     * Weak, so the node does not keep the view alive.
     */
    public WeakReference<View> viewRef;
    /**
     * Set by create before computeStyle, which uses it to resolve styles for non-image
     * backgrounds.
     */
    private StyleSet styleResolver;

    public ViewNode() {
    }

    public ViewNode(View view) {
        viewRef = new WeakReference<>(view);
        // Stays -1 for a view without both a parent and a grandparent; otherwise it is the view's
        // position among its parent's children.
        index = -1;
        View v = viewRef.get();
        if (v != null && v.getParent() != null && v.getParent().getParent() != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            index = parent.indexOfChild(v);
        }
        hash = view.hashCode();
        className = view.getClass().getSimpleName();
        if (view instanceof ViewGroup) {
            setGroup(true);
        }
        ViewParent parent = view.getParent();
        // a root view has a parent that is neither a View nor itself parented
        isRoot = !(parent == null || parent.getParent() != null || parent instanceof View);
    }

    static ViewNode create(ViewState state, StyleSet styleSet) {
        // Returns null when there is no state or its view has already been collected.
        if (state == null || state.viewRef.get() == null) {
            return null;
        }
        View view = state.viewRef.get();
        ViewNode viewNode;
        // Order matters: an enabled state always becomes a TransparentNode, and a TextView is
        // matched before any container or specialised check.
        if (state.enabled) {
            viewNode = new TransparentNode(view);
        } else if (view instanceof TextView) {
            viewNode = new TextNode(view);
        } else if (view instanceof ImageView) {
            viewNode = new ImageNode(view);
        } else if (ScrollNode.isScrollView(view)) {
            viewNode = new ScrollNode(view);
        } else if (Compat.isTextContainer(view)) {
            viewNode = new SpanTextNode(view);
        } else if (RootViewNode.isRootView(view)) {
            viewNode = new RootViewNode(view);
        } else if (view instanceof WebView) {
            viewNode = new ViewNodeState(view);
        } else if (view instanceof ProgressBar) {
            viewNode = new ProgressNode(view);
        } else if (view != null && (Compat.isAlertDialog(view) || view.getClass().getName().contains("internal.widget.AlertDialogLayout"))) {
            viewNode = new AlertDialogTracker(view);
        } else if (Compat.isMaskingView(view)) {
            viewNode = new MaskingViewTracker(view);
        } else if (Compat.isColorArray(view)) {
            viewNode = new ColorArrayTracker(view);
        } else if (Compat.isComposeView(view)) {
            viewNode = new ComposeViewNode(view);
        } else if (Compat.isFlutterView(view)) {
            viewNode = new FlutterViewNode(view);
        } else {
            viewNode = new ViewNode(view);
        }

        // Resolver and state must be set before computeStyle, which uses the resolver and writes
        // bounds data into the state.
        viewNode.styleResolver = styleSet;
        viewNode.state = state;
        viewNode.computeStyle();
        viewNode.initListeners();
        viewNode.text = state.label;
        // The cast holds for states from ViewState.createFor, which maps each TextView to a
        // TextViewState.
        if (viewNode instanceof TextNode) {
            ((TextNode) viewNode).compoundDrawableNames = ((TextViewState) state).compoundDrawableNames;
            ((TextNode) viewNode).lastText = ((TextViewState) state).lastText;
            ((TextNode) viewNode).tag = ((TextViewState) state).tag;
        }
        return viewNode;
    }

    private void applyRecyclerInfo(final View target, ViewParent viewParent) {
        try {
            // The parent's state is found by its hash code; any failure is swallowed, leaving left
            // and top unchanged.
            Listener lookup = ViewRegistry.getStates().get(viewParent.hashCode());
            if (lookup instanceof RecyclerViewState) {
                RecyclerViewState recycler = (RecyclerViewState) lookup;
                applyScrollOffset(target, recycler);
                computeRecyclerLayout(target, viewParent, recycler);
            }
        } catch (Throwable ignored) {
        }
    }

    private void computeRecyclerLayout(View target, ViewParent viewParent, RecyclerViewState recycler) {
        final RecyclerView recyclerView = (RecyclerView) viewParent;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm != null) {
            // Records the adapter position, an extent offset by the child's position (e.g. width
            // 100 at child x 20 gives 120), and the recycler's column and row counts.
            int position = lm.getPosition(target);
            int x = StringUtils.childX(target);
            int y = StringUtils.childY(target);
            LayoutInfo ll = new LayoutInfo(width + x, height + y, position, recycler.columns, recycler.rows);
            ((ViewState) state).layoutInfo = ll;
        }
    }

    private void applyScrollOffset(final View target, PageNode pageNode) {
        // Adds the page's scroll to the layout position, e.g. getLeft 10 with scrollX 300 gives
        // roundPx of 310.
        left = StringUtils.roundPx(target.getLeft() + pageNode.scrollX);
        top = StringUtils.roundPx(target.getTop() + pageNode.scrollY);
    }

    private boolean isTouchable(View target) {
        if (target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            // Any one reason makes the view touchable: clickable, a Button, a registered view
            // name, being a SpanTextNode, or a scroll-view parent.
            boolean touchable = target.isClickable() || target instanceof Button;
            touchable = touchable
                    || !StringUtils.isBlank(ViewStateRegistry.getViewName(hash)) || this instanceof SpanTextNode;
            touchable = touchable || ScrollNode.isScrollParent(parent);
            // React pointer events are consulted only when nothing else matched, both flags are on
            // and the class is not a bitmap class; BOX_ONLY makes the view itself a touch target.
            if (!touchable && Flags.touchEnabled && Compat.reactEnabled) {
                try {
                    if (target instanceof ReactPointerEventsView
                            && !Compat.isBitmapClass(target.getClass().getSimpleName())) {
                        touchable = ((ReactPointerEventsView) target).getPointerEvents() == PointerEvents.BOX_ONLY;
                    }
                } catch (Throwable ignored) {
                }
            }
            return touchable;
        } else {
            // no parent, not a touch target
            return false;
        }
    }

    private void applyInsets(final View parent) {
        Drawable backdrop = parent.getBackground();
        if (backdrop instanceof InsetDrawable) {
            Rect insets = StringUtils.getPadding(backdrop);
            // Shifts the child back by the parent's inset only when both offsets are at least the
            // insets, e.g. left 24 with inset 16 becomes 8, so the result never goes negative.
            if (StringUtils.isValidRect(insets) && left >= insets.left && top >= insets.top) {
                top = top - insets.top;
                left = left - insets.left;
            }
        }
    }

    private void applyAbsListOffset(final View target, ViewParent viewParent) {
        try {
            // Only a PageNode registered for the list supplies a scroll offset; otherwise left and
            // top keep their current values.
            ViewState stateListener = ViewRegistry.getStates().get(viewParent.hashCode());
            if (stateListener instanceof PageNode) {
                applyScrollOffset(target, (PageNode) stateListener);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isImageDrawable(Drawable drawable) {
        // Unwraps state lists to their current drawable and layer drawables to their inner
        // drawable until neither applies, e.g. a state list whose current item is a layer over a
        // bitmap counts as an image.
        while (true) {
            if (drawable instanceof StateListDrawable) {
                drawable = drawable.getCurrent();
            } else if (drawable instanceof LayerDrawable) {
                Drawable d = StringUtils.getInnerDrawable((LayerDrawable) drawable);
                if (d != null) {
                    drawable = d;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return (drawable instanceof BitmapDrawable
                || drawable instanceof NinePatchDrawable
                || drawable instanceof VectorDrawable
                || drawable instanceof ImageDrawable);
    }

    protected void applyEvents(TranslationSession session) {
        if (state instanceof ViewState) {
            ViewState listener = (ViewState) state;
            Drawable backgroundDrawable = listener.backgroundRef.get();
            // The observer receives the session's result as a String and stores it through
            // setValue on this node.
            if (hasBackground && backgroundDrawable != null) {
                final ViewNode node = this;
                session.addDrawable(listener, backgroundDrawable, text, new ValueObserver() {
                    @Override
                    public void onEvent(final Object arg) {
                        node.setValue((String) arg);
                    }
                });
            }
        }
    }

    @Override
    public void writeAttributes(HtmlBuffer hf) {
        if (hasBackground && viewRef.get() != null) {
            writeContent(hf);
        }
    }

    @Override
    public void setValue(final String text) {
        this.text = text;
        state.label = text;
        ViewState listener = (ViewState) state;
        Drawable backgroundDrawable = listener.backgroundRef.get();
        // Drops the kept background when the result is blank, the view has zero size and the
        // drawable is not an image, so applyEvents has nothing to add next time.
        if (StringUtils.isBlank(text) && width == 0 && height == 0 && !ImageDrawable.isImage(backgroundDrawable)) {
            listener.backgroundRef = new WeakReference<>(null);
        }
    }

    boolean isBackgroundImage(Drawable d) {
        return isImageDrawable(d);
    }

    @Override
    public void computeStyle() {
        computeBounds();
        // Background source, later ones winning: the view's own background, a drawable from the
        // agent's background resolver, then a bitmap snapshot for bitmap-class views.
        Drawable backgroundDrawable = null;
        View view = viewRef.get();
        if (view != null) {
            backgroundDrawable = view.getBackground();
            BackgroundResolver.Resolved resolved = Agent.instance().backgroundResolver().resolve(view);
            if (resolved != null)
                backgroundDrawable = resolved.drawableFor(view);
            if (Compat.isBitmapClass(className)) {
                backgroundDrawable = new ImageDrawable(view.getResources(), new BitmapSnapshot(view).getBitmap());
            }
        }
        if (view != null && backgroundDrawable != null) {
            // Image backgrounds are kept on the state for applyEvents; any other background is
            // turned into style entries from the resolver.
            hasBackground = isBackgroundImage(backgroundDrawable);
            boolean drawableTiled = hasBackground && StringUtils.isTiled(backgroundDrawable);
            if (!hasBackground) {
                BackgroundStyle style = styleResolver.resolve(view);
                backgroundColor = style.backgroundColor();
                borderRadius = style.getBorderRadius();
                HtmlBuffer buffer = this.styleBuffer;
                int radius = style.getBorderRadius();
                Float[] radii = style.cornerRadii();
                int strikeColor = style.strikeColor();
                int[] colors = style.gradientColors();
                int borderColor = style.borderColor();
                int borderWidth = StringUtils.roundPx(style.borderWidth());
                // A gradient takes precedence over a solid background color.
                if (colors != null && colors.length > 0) {
                    buffer.putGradient(style.gradientOrientation(), colors);
                } else if (style.backgroundColor() != 0) {
                    applyBackgroundColor(style.backgroundColor());
                }
                // An oval adds a 50% radius; a single radius then takes precedence over per-corner
                // radii.
                if (style.isOval()) {
                    buffer.put("border-radius", "50%");
                }
                if (radius > 0) {
                    applyBorderRadius((float) radius);
                } else if (radii != null && radii.length > 0) {
                    buffer.putCornerRadii(radii, this);
                }
                if (strikeColor != 0) {
                    buffer.put("text-decoration", "line-through " + StringUtils.colorHex(strikeColor));
                }
                // A border is written only when both the color and the rounded width are non-zero.
                if (borderColor != 0 && borderWidth > 0) {
                    buffer.put("border", Integer.valueOf(borderWidth), "px solid " + StringUtils.colorHex(borderColor));
                }
            } else if (state instanceof ViewState) {
                ViewState listener = (ViewState) state;
                listener.backgroundRef = new WeakReference<>(backgroundDrawable);
            }
            // For a tiled image background, the first layer supplies the background color.
            if (drawableTiled) {
                repeated = true;
                Drawable first = ((LayerDrawable) backgroundDrawable).getDrawable(0);
                if (first != null) {
                    BackgroundStyle style = styleResolver.resolve(view, first);
                    backgroundColor = style.backgroundColor();
                }
            }
        }
        // A tagged root view overrides any background color with the configured tag value.
        if (this.isRoot && view != null
                && Flags.tagKey != 0
                && view.getTag(Flags.tagKey) != null) {
            backgroundColor = Flags.tagValue;
        }
        View target = viewRef.get();
        if (target != null) {
            alpha = target.getAlpha();
            rotation = target.getRotation();
            hidden = target.getVisibility() != View.VISIBLE;
            if (Flags.zOrderEnabled) {
                // Uses Z when it is positive and elevation otherwise, truncated to an int.
                zIndex = (int) (target.getZ() > 0 ? target.getZ() : target.getElevation());
            }
            // getChildDrawingOrder(int) is public from Android Q; its result replaces zIndex only
            // when non-negative and different from index.
            if (Flags.drawingOrderEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && target.getParent() instanceof ViewGroup) {
                int drawingOrder = ((ViewGroup) target.getParent()).getChildDrawingOrder(index);
                if (drawingOrder >= 0 && drawingOrder != index) {
                    zIndex = drawingOrder;
                }
            }
            consumesTouches = isTouchable(target);
        }
    }

    @Override
    final void computeBounds() {
        View target = viewRef.get();
        if (target != null) {
            width = StringUtils.roundPx(target.getWidth());
            height = StringUtils.roundPx(target.getHeight());
            ViewParent parent = target.getParent();
            // Root views use screen location; the raw coordinates are also stored in the state's
            // height and alpha fields, which ViewState.hasMoved compares later.
            if (isRoot) {
                // fixed offsets for root views
                int[] location = {0, 0};
                target.getLocationOnScreen(location);
                left = StringUtils.roundPx(location[0]);
                top = StringUtils.roundPx(location[1]);
                state.height = location[0];
                state.alpha = location[1];
            } else if (parent instanceof View && Compat.isRecyclerView((View) parent)) {
                applyRecyclerInfo(target, parent);
            } else if (parent instanceof AbsListView) {
                applyAbsListOffset(target, parent);
            } else {
                // getX and getY include translation, unlike getLeft and getTop.
                top = StringUtils.roundPx(target.getY());
                left = StringUtils.roundPx(target.getX());
            }

            scaleX = target.getScaleX();
            scaleY = target.getScaleY();
            // pressed is set once the view has a non-zero size and is never cleared here.
            if (state != null && !state.pressed && width != 0 && height != 0) {
                state.pressed = true;
            }
            if (parent instanceof View) {
                View parentView = (View) parent;
                // Only children of a root view that have a positive size are shifted by the root's
                // inset background.
                if (RootViewNode.isRootView(parentView)) {
                    if (width > 0 && height > 0) {
                        applyInsets(parentView);
                    }
                }
            }
        }
    }
}
