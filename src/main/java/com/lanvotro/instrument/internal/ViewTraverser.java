/*
 * Walks a view tree depth first to choose the view a touch lands on. It honours per-id and
 * per-class tap, ignore and block lists read from the "view" section of the agent's config.
 * findTarget reloads those lists whenever the config object changes. collectTargets then visits
 * hit views, children before their parent and higher Z first, and stops as soon as the ViewTarget
 * holds a view. Along the way, hit list items are reported to the ViewRegistry, and during a
 * scroll a hit AbsListView is taken directly.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <code>ViewTraverser</code> traverses a view tree, determining a touch target, and
 * discovering ListViews.
 */
public final class ViewTraverser {

    /**
     * findTarget fills these lists from the config entries. Tap lists mark views as targets,
     * ignore lists veto them, and block lists stop the search from entering their children.
     */
    private final List<String> tapIds, tapClasses, ignoreIds, ignoreClasses, blockClasses, blockIds;

    private Agent agent;
    private Agent composeAgent;
    private ViewRegistry registry;
    private Config config;

    public ViewTraverser(Agent agent, Agent composeAgent, ViewRegistry registry) {
        this.agent = agent;
        this.composeAgent = composeAgent;
        this.registry = registry;
        tapIds = new CopyOnWriteArrayList<>();
        tapClasses = new CopyOnWriteArrayList<>();
        ignoreIds = new CopyOnWriteArrayList<>();
        ignoreClasses = new CopyOnWriteArrayList<>();
        blockIds = new CopyOnWriteArrayList<>();
        blockClasses = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns children with positive Z first, in descending Z, then the rest in reverse child
     * order. Example: children A(z0), B(z2), C(z0), D(z5) give D, B, C, A.
     */
    private static ArrayList<View> sortChildrenByZ(ViewGroup vg) {
        int c = vg.getChildCount();
        ArrayList<View> sortedChildren = new ArrayList<>(c);
        for (int idx = c; --idx >= 0; ) {
            View child = vg.getChildAt(idx);
            if (child.getZ() > 0) {
                // Stopping at the first smaller Z keeps children with equal Z in the order they
                // were met.
                int i = 0;
                while(i < sortedChildren.size() && sortedChildren.get(i).getZ() >= child.getZ()) i++;
                sortedChildren.add(i, child);
            } else
                sortedChildren.add(child);
        }
        return sortedChildren;
    }

    private void collectTargets(View view,  ViewTarget target, int[] array)
    {
        boolean isTapView = false;
        boolean hasClickableChild = false;
        boolean isDescendable = false;
        boolean pointerClickable = false;
        TouchPoint touch = target.getTouchPoint();

        if (view == null) return;

        // A view counts as hit only if it is visible, has alpha above 0.15, and contains the touch
        // strictly inside its screen bounds.
        boolean isHit = containsPoint(view, touch, array) && view.getVisibility() == View.VISIBLE
                && view.getAlpha() > 0.15;
        if (isHit) {

            // A view on a block list can still become the target itself, but its children are not
            // searched.
            isDescendable = !matchesFilter(view, blockIds, blockClasses);

            // Each hit view overwrites the fallback, so findTarget can fall back to the last hit
            // view when no tap view is found.
            target.setFallbackView(view);

            if (Flags.reactEnabled && Compat.reactNative) {
                try {
                    if (view instanceof ReactPointerEventsView) {
                        var pointerEvents = ((ReactPointerEventsView) view).getPointerEvents();
                        // BOX_ONLY and AUTO make the view a tap candidate, and BOX_ONLY also stops
                        // descent. NONE drops the view and its subtree, so the parent goes on to
                        // its next child.
                        pointerClickable = pointerEvents == PointerEvents.BOX_ONLY ||
                                pointerEvents == PointerEvents.AUTO;
                        isDescendable = isDescendable && pointerEvents != PointerEvents.BOX_ONLY;
                        if (pointerEvents == PointerEvents.NONE)
                            return;
                        // React classes other than ReactViewGroup that have no id name are dropped
                        // the same way.
                        if ((view.getClass() != ReactViewGroup.class
                                && Compat.isReactClass(view.getClass().getSimpleName())
                                && StringUtils.isEmpty(StringUtils.idNameOf(view)))
                        )
                            return;
                    }
                } catch (Throwable err) {};
            }

            // If this view is a container, descend into its children to find the true touch target first
            if (view instanceof ViewGroup) {
                // During a scroll, a hit list view is chosen outright, and the check below then
                // ends the walk.
                if (touch.isScroll() && view instanceof AbsListView) {
                    target.setViewAndFallback(view);
                }

                // Stop once a target has been chosen
                if (target.getView() != null) return;

                ViewGroup group = (ViewGroup) view;

                if (isDescendable) {
                    ArrayList<View> sortedChildren = sortChildrenByZ(group);
                    for (View child: sortedChildren) {
                        collectTargets(child, target, array);
                        if (target.getView() != null) return;
                    }
                }

                // For a hit ViewGroup whose children gave no target, being clickable or having a
                // visible background makes the group itself the target.
                hasClickableChild = view.isClickable() || hasBackground(view);
            }
        }
        // Views that were not hit also reach this point, but they cannot become the target,
        // because every path to isTapView needs isHit.
        ViewParent parent = view.getParent();

        boolean isListItem = parent instanceof AbsListView;
        if (isHit && isListItem && registry != null)
            registry.onListItem(view, (AbsListView)parent);

        boolean isTapCandidate = pointerClickable || isListItem || Compat.isSelfTracked(view);

        if (hasClickableChild || (isHit && (view.isClickable() || isTapCandidate ||
                (matchesFilter(view, tapIds, tapClasses))))) {
            isTapView = true;
        }

        // A hit Compose view qualifies when the node store tracks it, so hitTarget can refine it
        // later.
        if (!isTapView && isHit && Compat.isComposeView(view) && composeAgent.isComposeEnabled()) {
            if (composeAgent.getNodeStore() != null && composeAgent.getNodeStore().isTracked(view))
                isTapView = true;
        }

        if (isTapView) {
            // The ignore lists can veto any candidate, including one matched by the tap lists.
            isTapView = !matchesFilter(view, ignoreIds, ignoreClasses);
        }

        if (isTapView) target.setViewAndFallback(view);
    }

    private static boolean hasBackground(View v) {
        boolean withBkg = v.getBackground() != null;
        // A ColorDrawable counts only when its color is not fully transparent; any other drawable
        // counts.
        return !withBkg ? false : v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() != Color.TRANSPARENT : withBkg;
    }

    /**
     * Whether the touch point lies inside the view's on-screen bounds.
     *
     * @param array reused buffer of 2
     */
    public static boolean containsPoint(View view, TouchPoint touch, int[] array) {
        view.getLocationOnScreen(array);
        // Edges are exclusive, so a touch exactly on an edge misses the view.
        return array[0] < touch.x && array[1] < touch.y
                && touch.x < (array[0] + view.getWidth()) && touch.y < (array[1] + view.getHeight());
    }

    private static boolean matchesFilter(View view, List<String> ids, List<String> classes) {
        // Empty lists never match. A view matches on its id name or on its simple class name.
        return (!ids.isEmpty() && ids.contains(StringUtils.idNameOf(view))) || (!classes.isEmpty() && classes.contains(view.getClass().getSimpleName()));
    }

    public final ViewTarget findTarget(
            View view, TouchPoint touch, int[] touchCacheArray, boolean isClickable)
    {
        ViewTarget udTarget = new ViewTarget(touch, isClickable);
        if (view != null) {
            // The lists are rebuilt only when the agent returns a different non-null config
            // object. A null config from the agent sets the cached config to null, which skips the
            // traversal below and leaves the lists as they were.
            if ((agent.getConfig() != null && config == null || agent.getConfig() != config)
                    && (config = agent.getConfig()) != null) {
                StringUtils.clearAll(tapIds, tapClasses, ignoreIds, ignoreClasses, blockIds, blockClasses);
                // Each entry uses its id when present, otherwise its class. block_inner takes
                // precedence over clickable, and clickable defaults to true; for example,
                // {"class":"Foo","clickable":false} adds Foo to the ignore classes. A malformed
                // section stops reading at the failure and keeps the entries added before it.
                try {
                    JSONObject viewConfig = config.optJSONObject("view");
                    if (viewConfig != null) {
                        JSONArray taps = viewConfig.optJSONArray("tap");
                        if (taps != null) {
                            for (int idx = 0; idx < taps.length(); idx++) {
                                JSONObject tap = taps.optJSONObject(idx);
                                if (tap != null) {
                                    String id = tap.optString("id");
                                    String className = tap.optString("class");
                                    boolean clickable = tap.optBoolean("clickable", true);
                                    boolean blockInner = tap.optBoolean("block_inner", false);
                                    if (!StringUtils.isEmpty(id)) {
                                        if (blockInner) {
                                            blockIds.add(id);
                                        } else if (clickable) {
                                            tapIds.add(id);
                                        } else {
                                            ignoreIds.add(id);
                                        }
                                    } else if (!StringUtils.isEmpty(className)) {
                                        if (blockInner) {
                                            blockClasses.add(className);
                                        } else if (clickable) {
                                            tapClasses.add(className);
                                        } else {
                                            ignoreClasses.add(className);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
            if (config != null) {
                collectTargets(view, udTarget, touchCacheArray);
            }
        }

        // With no tap view, the last hit view is used. If nothing was hit, the view stays null and
        // isValid returns false.
        if (udTarget.getView() == null)
            udTarget.setViewAndFallback(udTarget.getFallbackView());

        return udTarget;
    }

}
