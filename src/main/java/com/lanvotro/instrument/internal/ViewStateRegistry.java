/*
 * Builds trees of state nodes from Android View hierarchies and, when Compose support is on, from
 * Compose LayoutNode trees, reusing states cached by hash code in ViewRegistry and NodeStore.
 * Static sets of view hash codes, filled by addIgnoredView, markForced, markHidden and markReplay,
 * decide which views become placeholders and which flags new states get, and layout states inherit
 * flags from their parents. As states are created, new ones are registered in the FilterRegistry,
 * matching ones are removed from it, and text bindings are queued in pendingCallbacks.
 * buildViewStates applies the queued bindings only after the whole tree exists, then posts
 * ON_VIEW_STATES_CREATED and clears the FilterRegistry.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public final class ViewStateRegistry {
    /**
     * Hash codes of views to skip, filled by addIgnoredView and by shouldIgnore when ViewRules
     * ignores a view, and emptied only by clearAll.
     */
    private static final Set<Integer> ignoredViewIds = new HashSet<>();
    /**
     * Hash codes whose new states start forced; markReplay adds here too, so replay views are also
     * forced.
     */
    private static final Set<Integer> markedViewIds = new HashSet<>();
    private static final Set<Integer> replayViewIds = new HashSet<>();
    private static final Set<Integer> hiddenViewIds = new HashSet<>();
    /**
     * viewNames and viewLabels are filled together by setViewName, and viewTags by setViewTag, all
     * keyed by view hash code.
     */
    private static final Map<Integer, String> viewNames = new ConcurrentHashMap<>();
    private static final Map<Integer, String> viewLabels = new ConcurrentHashMap<>();
    private static final Map<Integer, String> viewTags = new ConcurrentHashMap<>();
    /**
     * Objects and bindings queued by registerDisplayData during a build; keys are weak so queued
     * objects can still be collected, and entries whose object is gone are skipped when applied.
     */
    private static final Map<WeakReference<Object>, ViewRules.Binding> pendingCallbacks = new HashMap<>();

    /**
     * Builds the whole tree under a View or a Compose LayoutNode; any other object yields null,
     * though queued bindings are still applied and the event still posted.
     */
    @Nullable
    public static Event buildViewStates(Object o, TranslationSession root) {
        Event result = null;
        if (o instanceof View) {
            result = attachViewState((View) o, null, root);
        } else if (Compat.isLayoutNode(o)) {
            result = buildLayoutStates(null, (LayoutNode) o, root);
        }

        // Bindings are applied only after the whole tree exists, because applyBindings looks
        // states up in ViewRegistry and NodeStore; a Throwable ends the loop early, yet the queue
        // is still cleared so entries never carry into the next build.
        if (pendingCallbacks.size() > 0) {
            try {
                for (Map.Entry<WeakReference<Object>, ViewRules.Binding> entry : pendingCallbacks.entrySet()) {
                    Object obj = entry.getKey().get();
                    ViewRules.Binding bindings = entry.getValue();
                    if (obj != null && bindings != null) {
                        applyBindings(obj, bindings);
                    }
                }
            } catch (Throwable ignored) {
            }
            pendingCallbacks.clear();
        }

        Agent.getInstance().getSessionEvents().post(SessionEvents.SessionEvent.ON_VIEW_STATES_CREATED);

        Agent.getInstance()
                .getFilterRegistry()
                .clear();

        return result;
    }

    /**
     * Detached nodes are skipped and yield null. The state is created, its child layout nodes and
     * any hosted View are attached to it, and only then is it added under parent, which must not
     * be null.
     */
    private static LayoutState attachLayoutNode(LayoutNode nodeLayout, Event parent, TranslationSession root) {
        LayoutState vs = null;

        if (nodeLayout.isAttached()) {
            vs = createLayoutState(nodeLayout, parent.state, root, false);

            // Recurse into the child layout nodes
            buildLayoutStates(vs, nodeLayout, root);

            // attach Android View state when there is a View associated to this node
            attachChildren(vs, root);

            parent.addChild(vs);
        }

        return vs;
    }

    /**
     * Reuses the NodeInfo cached under the node's hash code, or creates and registers a new one,
     * then wraps it in a LayoutState.
     */
    private static LayoutState createLayoutState(LayoutNode nodeLayout,
                                                 Listener parent,
                                                 TranslationSession root,
                                                 boolean isRoot) {

        final Agent qma = Agent.getInstance();
        final NodeStore nodeStore = qma.getNodeStore();
        final FilterRegistry fc = qma.getFilterRegistry();

        NodeInfo li = nodeStore.find(nodeLayout.hashCode());
        final boolean isNew = li == null;
        if (isNew) {
            li = NodeInfo.create(nodeLayout);
            fc.register(li);
        } else {
            li.update(nodeLayout);
        }

        if (parent == null) {
            // Without an explicit parent, the listener NodeStore holds for this node supplies the
            // inherited flags.
            parent = nodeStore.findListener(nodeLayout);
        }
        if (parent != null) {
            // forced, replay and hidden are copied from the parent outright, but masked is only
            // switched on: a masked child stays masked under an unmasked parent, and an unmasked
            // child under a masked parent becomes masked.
            li.forced = parent.forced;
            li.replay = parent.replay;
            li.hidden = parent.hidden;
            if (!li.masked) {
                li.masked = parent.masked;
            }
        }

        final LayoutState vs = LayoutState.create(li, isRoot);

        vs.applyEvents(root);

        if (isNew) {
            // Only first-seen nodes are added; existing ones were updated in place above.
            nodeStore.add(vs);
        }

        registerDisplayData(nodeLayout, vs);

        if (li instanceof TextNodes.TextInfo) {
            // Text nodes get the flags again once inheritance has settled them.
            TextNodes.applyFlags((TextNodes.TextInfo) li, li.forced, li.hidden, li.masked);
        }

        fc.removeMatching(vs);

        if (!vs.ready) {
            nodeStore.setState(nodeLayout, NodeStore.State.NOT_READY);
        }

        return vs;
    }

    /**
     * Three cases by layoutState: a LayoutState gets the node's children attached under it and the
     * last child's state is returned, null if there are none or the last is detached; any other
     * non-null Event gets the node itself attached through attachLayoutNode; null makes the node a
     * parentless root whose hosted View and children are attached, and that root is returned. A
     * null nodeLayout returns null.
     */
    public static LayoutState buildLayoutStates(Event layoutState, LayoutNode nodeLayout, TranslationSession root) {

        LayoutState vs = null;
        LayoutState endState = null;

        if (nodeLayout != null) {

            if (!(layoutState instanceof LayoutState)) {

                if (layoutState != null) {

                    endState = attachLayoutNode(nodeLayout, layoutState, root);
                    return endState;

                } else {

                    vs = createLayoutState(nodeLayout, null, root, false);
                    layoutState = vs;

                    // attach Android View state when there is a View associated to this node
                    attachChildren(vs, root);
                }

            }

            for (LayoutNode l : LayoutBounds.getChildren(nodeLayout)) {

                endState = attachLayoutNode(l, layoutState, root);

            }
        }

        return vs == null ? endState : vs;

    }

    /**
     * Creates a fresh flagged state and caches it, replacing any cached state for the view's hash
     * code; unlike createViewState it builds no ViewNode and registers nothing with the
     * FilterRegistry.
     */
    public static ViewState registerElementState(View view, ViewState parent) {
        final ViewState vs = ViewState.createFor(view);
        applyFlags(view, vs, parent);
        ViewRegistry.put(view.hashCode(), vs);
        return vs;
    }

    /**
     * A state cached under the view's hash code is updated and reused; otherwise one is created,
     * flagged, cached and registered. Flags are set only on creation, so marks added after a
     * view's state is cached are not applied here. Events are bound in both cases, and a null view
     * gives a null node.
     */
    private static ViewNode createViewState(View view, Listener parent, TranslationSession root) {
        final Agent qma = Agent.getInstance();
        final FilterRegistry fc = qma.getFilterRegistry();
        final StyleSet context = qma.getViewContext();

        ViewState vs;
        ViewNode vNode = null;

        if (view != null) {

            vs = ViewRegistry.getStates().get(view.hashCode());
            if (vs != null) {
                vs.update(view);
                vNode = ViewNode.create(vs, context);
            } else {
                vs = ViewState.createFor(view);
                applyFlags(view, vs, parent);
                ViewRegistry.put(view.hashCode(), vs);

                vNode = ViewNode.create(vs, context);
                registerDisplayData(view, vNode);

                fc.register(vs);
            }

            bindEvents(view, vNode, root);
        }

        fc.removeMatching(vNode);

        return vNode;
    }

    /**
     * Attaches a state for the provided view and, unless the node is a compose view node,
     * the states of its child views.
     * <p>
     * Ignored views get a {@link TransparentNode} and are not traversed.
     *
     * @return the node of the view, or the provided node when an error occurs
     */
    private static ViewNode attachViewState(View view, ViewNode node, TranslationSession root) {

        final Agent qma = Agent.getInstance();

        ComposeViewNode composeNode;
        try {

            // An ignored view's placeholder state is still cached so later lookups by its hash
            // code find it, but the subtree below it is not walked.
            if (shouldIgnore(view)) {
                TransparentNode ignoredState = new TransparentNode(view);
                ViewRegistry.put(view.hashCode(), (ViewState) ignoredState.state);
                return ignoredState;
            }

            // With no node given, the parent's cached state, looked up by the parent's hash code,
            // becomes the parent; a parent that is not a View gives null.
            if (node == null) {
                node = createViewState(view,
                        view.getParent() instanceof View ? ViewRegistry.getStates().get(view.getParent().hashCode())
                                : null,
                        root);
            }

            final boolean isParent = view instanceof ViewGroup &&
                    node != null &&
                    node.state instanceof ViewState;
            final ViewState cTail = (isParent ? (ViewState) node.state : null);

            // children are visited unless the state's tracker is enabled
            final boolean visit = isParent && (cTail instanceof ConfiguredViewTracker ?
                    !((ConfiguredViewTracker) cTail).isEnabled() :
                    true);

            if (!(node instanceof ComposeViewNode)) {

                if (visit) {
                    ViewGroup parent = (ViewGroup) view;

                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        // Only children still parented by this group are attached; null slots and
                        // moved children are skipped.
                        if (child != null && child.getParent() == parent) {
                            if (shouldIgnore(child)) {
                                // Ignored children pass a null node, so attachViewState returns
                                // their placeholder.
                                node.addChild(attachViewState(child, null, root));
                                continue;
                            }
                            ViewNode cs = createViewState(child, node.state, root);
                            if (cs != null) {
                                node.addChild(attachViewState(child, cs, root));
                            }
                        }
                    }
                }
                return node;
            }

            // Compose views are registered with the Agent even when Compose support is off, but
            // their layout tree is walked only when it is on.
            qma.registerComposeView(view);
            if (!qma.isComposeEnabled()) {
                return node;
            }
            composeNode = (ComposeViewNode) node;

        } catch (Exception e) {
            // Any exception returns the node built so far, which may hold only some children or be
            // null.
            return node;
        }

        try {
            // The layout tree under the compose view's root node hangs below the ComposeViewNode;
            // failures are swallowed and the node keeps whatever was attached.
            buildLayoutStates(composeNode, ComposeViewNode.getRootNode(composeNode.viewRef.get()), root);
        } catch (Throwable ignored) {
        }

        return node;
    }

    /**
     * Clears all registered view ids, names, labels and tags.
     */
    public static void clearAll() {
        // Cached states, pendingCallbacks and the FilterRegistry are left untouched.
        ignoredViewIds.clear();
        markedViewIds.clear();
        replayViewIds.clear();
        hiddenViewIds.clear();
        viewNames.clear();
        viewLabels.clear();
        viewTags.clear();
    }

    /** The node tree of a root view, for the page being built in root. */
    @Nullable
    public static ViewNode buildNode(View view, TranslationSession root) {
        // Null when the result is not a ViewNode, for example when view is null.
        Event node = buildViewStates(view, root);
        return node instanceof ViewNode ? (ViewNode) node : null;
    }

    public static void addIgnoredView(int viewHashCode) {
        ignoredViewIds.add(viewHashCode);
    }

    public static TransparentNode createPlaceholder(View v) {
        return new TransparentNode(v);
    }

    public static boolean shouldIgnore(View view) {
        boolean ignore = false;
        if (view != null) {
            // Positive ViewRules answers are cached in ignoredViewIds, so a view once ignored
            // stays ignored until clearAll, while negative answers are checked again on each call;
            // a null view is never ignored.
            ignore = ignoredViewIds.contains(view.hashCode());
            if (!ignore && Agent.getInstance().getViewRules().isIgnored(view)) {
                ignoredViewIds.add(view.hashCode());
                ignore = true;
            }
        }
        return ignore;
    }

    public static String getViewTag(int hash) {
        return viewTags.get(hash);
    }

    public static void setViewTag(int hash, String id) {
        viewTags.put(hash, id);
    }

    public static String getViewName(int hash) {
        return viewNames.get(hash);
    }

    /**
     * The label is stored only when non-empty, so an empty label leaves any earlier label for this
     * hash in place.
     */
    public static void setViewName(int hash, String id, String label) {
        viewNames.put(hash, id);
        if (!StringUtils.isEmpty(label)) {
            viewLabels.put(hash, label);
        }
    }

    /**
     * Creates just the root state, without children, the pending-binding flush or the view-states
     * event; a LayoutNode root, marked isRoot, is built only when Compose support is on, and
     * anything else yields null.
     */
    @Nullable
    public static Event buildRootStates(Object state, TranslationSession root) {
        final Agent qma = Agent.getInstance();

        Event rootState = null;
        if (state instanceof View) {
            rootState = createViewState((View) state, null, root);
        } else {
            if (Compat.isLayoutNode(state)) {
                if (qma.isComposeEnabled()) {
                    rootState = createLayoutState((LayoutNode) state, null, root, true);
                }
            }
        }

        qma.getFilterRegistry().clear();
        return rootState;
    }

    public static String getViewLabel(int hash) {
        return viewLabels.get(hash);
    }

    public static void markForced(View view) {
        if (view != null) {
            markedViewIds.add(view.hashCode());
        }
    }

    public static void markHidden(View view) {
        if (view != null) {
            hiddenViewIds.add(view.hashCode());
        }
    }

    public static void markReplay(View view) {
        if (view != null) {
            markedViewIds.add(view.hashCode());
            replayViewIds.add(view.hashCode());
        }
    }

    /**
     * Applies relevant configuration flags and attributes to `state`.
     */
    private static void applyFlags(View view, ViewState state, Listener parent) {
        final int hashcode = view.hashCode();
        // The sets are read only when some view is marked or hidden and the state is not already
        // forced, and then both forced and hidden are overwritten. Example: with view A marked and
        // nothing hidden, a new unforced state for view B gets forced false and hidden false.
        if ((!markedViewIds.isEmpty() || !hiddenViewIds.isEmpty())
                && !state.forced) {
            state.forced = markedViewIds.contains(hashcode);
            state.hidden = hiddenViewIds.contains(hashcode);
        }
        if (replayViewIds.contains(hashcode)) {
            // replay is only ever switched on here, never off.
            state.replay = true;
        }
        // The parent is set before findBinding sees the state.
        state.setParent(parent);

        // apply configured bindings if not forced on this state
        if (!state.forced && view instanceof ViewGroup) {
            ViewRules.Binding bindings = Agent.getInstance().getViewRules().findBinding(state);
            if (bindings != null) {
                state.applyBinding(bindings);
            }
        }
    }

    /**
     * Attach View state to child Compose hierarchy.
     */
    private static void attachChildren(LayoutState vs, TranslationSession root) {

        if (vs instanceof ComposeNode) {

            ComposeNode cn = (ComposeNode) vs;
            // The cast requires the state of a ComposeNode to be a ComposeHost.
            View composeView = ((ComposeHost) cn.state).getView();

            if (composeView != null) {
                cn.setViewAttached(true);
            }

            if (composeView != null) {

                // An ignored hosted view becomes a placeholder child and is not walked.
                if (shouldIgnore(composeView)) {
                    vs.addChild(attachViewState(composeView, null, root));
                    return;
                }
                // The hosted view's state takes this layout state as its parent, and its own
                // subtree is attached before it is added here.
                ViewNode vn = createViewState(composeView, vs.state, root);
                attachViewState(composeView, vn, root);
                vs.addChild(vn);

            }
        }
    }

    private static void bindEvents(View view, ViewNode state, TranslationSession root) {
        // Nothing is bound unless view, node and session are all present.
        if (view == null || state == null || root == null) {
            return;
        }

        state.applyEvents(root);

        if (state.state instanceof ElementState) {
            ((ElementState) state.state).bind(root, null);
        }
    }

    private static void registerDisplayData(Object o, Event vs) {
        // Only text states are scanned, and only when ViewRules has text bindings; collectBindings
        // queues matches in pendingCallbacks for the end of buildViewStates, and exceptions are
        // ignored so a text failure does not stop the build.
        if (vs instanceof TextNodes.TextState && Agent.getInstance().getViewRules().hasTextBindings()) {
            try {
                String titleSet = ((TextNodes.TextState) vs).getText();
                Agent.getInstance()
                       .getViewRules()
                       .collectBindings(o, titleSet, pendingCallbacks);
            } catch (Exception r) {
            }
        }
    }

    private static void applyBindings(Object view, ViewRules.Binding framework) {
        if (view != null) {
            final int hashCode = view.hashCode();
            final Agent qma = Agent.getInstance();
            Listener state = null;

            // Views are looked up in ViewRegistry and other objects in NodeStore, the latter only
            // with Compose support on.
            if (view instanceof View) {
                state = ViewRegistry.getStates().get(hashCode);
            } else {
                if (qma.isComposeEnabled()) {
                    state = qma.getNodeStore().find(hashCode);
                }
            }

            // Recursion continues only below objects that have a cached state, so the subtree
            // under an unknown object is not visited.
            if (state != null) {
                state.applyBinding(framework);

                // check children
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        applyBindings(((ViewGroup) view).getChildAt(i), framework);
                    }
                } else if (Compat.composeAvailable && Compat.isLayoutNode(view)) {

                    for (LayoutNode layoutNode : LayoutBounds.getChildren((LayoutNode) view)) {
                        applyBindings(layoutNode, framework);

                    }
                }
            }
        }
    }
}
