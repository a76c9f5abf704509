/*
 * Sits between a window and the callback the window had when wrapped, watching touch events on
 * their way through. ACTION_DOWN stores the touch point and hands the innermost vertically
 * scrolling view under it to the scroll monitor. Moves update the point and request a frame
 * callback. ACTION_UP ends the scroll and, for a single-finger touch that did not scroll while
 * recording, queues a tap. Queued taps sit in one static list shared by all wrappers and run
 * either from the decor view's message queue or from flush, each exactly once. The static
 * suspended flag stops touch handling until the next ACTION_DOWN clears it.
 */
package com.lanvotro.instrument.internal;

import android.view.ActionMode;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a window's callback to see its touches: a touch that ends without scrolling is recorded
 * as a tap on the view under it, and a scroll over a large scrolling view feeds the scroll-depth
 * monitor. Every call is handed on to the wrapped callback. Taps are recorded just after the
 * finger lifts, or at once when a page is about to be sent ({@link #flush()}).
 */
public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Static, so flush drains the taps of every wrapped window. It is guarded by synchronizing on
     * the list itself.
     */
    private static final List<Runnable> pendingTaps = new ArrayList<>();
    /**
     * Volatile so that a value written by setSuspended on one thread is seen by the thread
     * dispatching touches.
     */
    private static volatile boolean suspended;

    private final Window window;
    private final Window.Callback wrapped;
    private final boolean recordTaps;
    private final EventRecorder recorder;
    private final FrameRateMonitor scrollMonitor;
    private final ThrottledAction throttledAction;
    private final PageTracker pageTracker;
    /**
     * Built on the first recorded tap and kept for the wrapper's lifetime.
     */
    private TargetResolver resolver;
    /**
     * Non-null only from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. An ACTION_UP without it is
     * ignored.
     */
    private TouchPoint point;
    /**
     * The current gesture's scroll view, or null when no scrolling view is under the finger. The
     * frame callback reads null as "finger lifted".
     */
    private ScrollNode scrollNode;
    /**
     * The last node passed to scrollMonitor.begin, kept across gestures so a new drag on the same
     * view can reuse it.
     */
    private ScrollNode tracked;
    /** A frame of the scroll: one the finger moved in, or the end one after it lifted. */
    private final Choreographer.FrameCallback frame = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // endScroll clears scrollNode before the frame it posts runs, so that end frame
            // reports true while frames during a drag report false.
            scrollMonitor.onFrame(scrollNode == null, System.currentTimeMillis());
        }
    };

    public WindowCallbackWrapper(Window window, boolean recordTaps, EventRecorder recorder,
                                 FrameRateMonitor scrollMonitor, ThrottledAction throttledAction, PageTracker pageTracker) {
        this.window = window;
        // The window's callback at construction time becomes the target of every forwarded call. A
        // callback set on the window later is never seen.
        this.wrapped = window.getCallback();
        this.recordTaps = recordTaps;
        this.recorder = recorder;
        this.scrollMonitor = scrollMonitor;
        this.throttledAction = throttledAction;
        this.pageTracker = pageTracker;
    }

    /** Records the taps still waiting. */
    public static void flush() {
        List<Runnable> taps;
        synchronized (pendingTaps) {
            taps = new ArrayList<>(pendingTaps);
            pendingTaps.clear();
        }
        for (Runnable tap : taps) {
            tap.run();
        }
    }

    /** While suspended (app in the background), no touch is followed. */
    public static void setSuspended(boolean value) {
        suspended = value;
    }

    /**
     * One resolver per wrapper, taken from the Agent singleton. The same registry goes to the
     * traverser and to the resolver.
     */
    private TargetResolver resolver() {
        if (resolver == null) {
            Agent agent = Agent.getInstance();
            ViewRegistry registry = agent.getViewRegistry();
            resolver = new TargetResolver(new ViewTraverser(agent, agent, registry), new HitTester(agent), registry, agent);
        }
        return resolver;
    }

    private void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any finger down clears suspension, so touches are followed again even if
                // setSuspended(false) is never called.
                suspended = false;
                point = new TouchPoint(event.getRawX(), event.getRawY());
                // Raw screen coordinates are matched from the decor view down, so the search spans
                // the whole window.
                scrollNode = findScrollNode(window.getDecorView(), point);
                // A drag on the container the monitor already follows keeps its node: begin would
                // restart the scroll time that the page's time shares ("sd0".."sd9") are taken of.
                if (scrollNode != null && tracked != null && tracked.monitored
                        && tracked.viewRef.get() == scrollNode.viewRef.get()) {
                    scrollNode = tracked;
                } else if (scrollNode != null && scrollMonitor != null) {
                    // tracked is set only when begin is called, so it is always a node the monitor
                    // has started.
                    scrollMonitor.begin(scrollNode);
                    tracked = scrollNode;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger's ACTION_POINTER_DOWN goes through the same point update as a
                // move.
                if (point != null) {
                    point.update(event);
                }
                if (scrollNode != null && scrollMonitor != null) {
                    // Each move re-requests the frame, so a burst of moves within one frame yields
                    // a single doFrame.
                    nextFrame();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (point == null) {
                    break;
                }
                point.update(event);
                // Runs before the tap test and clears scrollNode, so the frame it posts reports
                // the lift even when a tap follows.
                endScroll();
                if (recordTaps && recorder != null && !point.isScroll() && !point.isMultiTouch()
                        && Agent.getInstance().isRecording() && !pageTracker.isBlacklisted()) {
                    // The dispatched event is recycled by the system once dispatch ends, so the
                    // tap keeps its own copy, which the runnable recycles.
                    recordTap(MotionEvent.obtain(event), point);
                }
                point = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                endScroll();
                point = null;
                // A cancelled gesture records no tap; it only ends the scroll and runs
                // throttledAction.
                throttledAction.run();
                break;
            default:
                break;
        }
    }

    private void endScroll() {
        if (scrollNode != null && scrollMonitor != null) {
            // Stores the view's final scroll offset for the monitor. If the view has been
            // collected, the older scrollY stays.
            View view = scrollNode.viewRef.get();
            if (view != null) {
                scrollNode.scrollY = view.getScrollY();
            }
            scrollMonitor.endScroll(scrollNode);
            nextFrame();
        }
        scrollNode = null;
    }

    private void nextFrame() {
        // Removing before posting keeps at most one frame callback pending.
        Choreographer.getInstance().removeFrameCallback(frame);
        Choreographer.getInstance().postFrameCallback(frame);
    }

    private void recordTap(MotionEvent event, TouchPoint tap) {
        // Taken now, on the dispatching thread, so the tap resolves against this window's tree
        // even when flush runs it.
        final View root = window.getDecorView();
        // Posted before the wrapped callback hands the touch on, so the target is resolved ahead of
        // the click the touch posts, while the view tree is as the finger left it.
        final Runnable record = new Runnable() {
            // Guarded by the runnable's own lock, so a posted run and a flush on another thread
            // cannot both record; whichever comes first does.
            private boolean done;

            @Override
            public void run() {
                synchronized (this) {
                    if (done) {
                        return;
                    }
                    done = true;
                }
                synchronized (pendingTaps) {
                    // Needed when the run comes from the post rather than from flush, which has
                    // already emptied the list.
                    pendingTaps.remove(this);
                }
                try {
                    recorder.recordTouch(resolver(), root, event, tap, true);
                } finally {
                    // The copied event is recycled even if recordTouch throws, and is never used
                    // afterwards.
                    event.recycle();
                }
            }
        };
        synchronized (pendingTaps) {
            pendingTaps.add(record);
        }
        // If flush runs this tap first, the posted run returns at once through the done flag.
        root.post(record);
    }

    /** The innermost view under the touch that can scroll vertically. */
    private static ScrollNode findScrollNode(View view, TouchPoint touch) {
        // INVISIBLE and GONE views are pruned together with their whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        // A view not under the touch rules out all of its children as well.
        if (!ViewTraverser.containsPoint(view, touch, location)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked from last to first, so where siblings overlap, the one drawn on
            // top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                ScrollNode found = findScrollNode(group.getChildAt(i), touch);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view's own scrollability is checked only when no child matched. For a list inside a
        // scroll view, the list is returned.
        return ScrollNode.isScrollView(view) && Compat.isScrollableView(view) ? new ScrollNode(view) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While suspended, only ACTION_DOWN is handled, and that down clears the flag, so the rest
        // of its gesture is followed.
        if (!suspended || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            try {
                onTouch(event);
            } catch (Throwable t) {
                DebugLog.log("touch failed: " + t);
            }
        }
        // With no wrapped callback, the event is reported as not handled.
        return wrapped != null && wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // From here on, every method only forwards. With no wrapped callback, it returns false or
        // null, or does nothing.
        return wrapped != null && wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped != null && wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped != null && wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped != null ? wrapped.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped != null && wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped != null && wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped != null && wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped != null && wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (wrapped != null) {
            wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (wrapped != null) {
            wrapped.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (wrapped != null) {
            wrapped.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (wrapped != null) {
            wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (wrapped != null) {
            wrapped.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (wrapped != null) {
            wrapped.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped != null && wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped != null && wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeFinished(mode);
        }
    }
}
