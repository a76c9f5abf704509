/*
 * Finds the Compose LayoutNode under a touch by calling LayoutNode's hit-test method through
 * reflection, locating it by a name pattern. The method is looked up once per HitTester and
 * cached. hitTarget skips multi-touch and scroll gestures and non-Compose views, runs the hit test
 * on the view's root node, and wraps the innermost hit node in a ComposeTarget. Any failure along
 * the way yields null.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.MotionEventAdapter;
import androidx.compose.ui.input.pointer.PointerInputEvent;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.Method;

/**
 * Hit-tests Compose layouts to find the node under a touch.
 */
public final class HitTester {

    private final Method hitTestMethod;
    private final Agent agent;

    public HitTester(Agent agent) {
        this.agent = agent;
        hitTestMethod = findHitTestMethod();
    }

    private static Method findHitTestMethod() {
        // hitTest-[-_a-zA-Z0-9]{7}$ui_release
        try {
            // The pattern accepts any seven-character suffix of letters, digits, '-' or '_'. A
            // null result turns off hit testing for this instance.
            return Reflect.findMethod(
                    "hitTest-[-_a-zA-Z0-9]{7}\\$ui_release",
                    androidx.compose.ui.node.LayoutNode.class
            );
        } catch (Throwable err) { return null; }
    }

    /** Best effort: returns null if the hit-test method is missing or the hit test fails. */
    private LayoutNode hitTest(MotionEvent ev, AndroidComposeView view) {
        if (hitTestMethod == null ) return null;
        try {
            LayoutNode viewRoot;
            Long pointer;
            HitTestResult result = new HitTestResult();
            {
                MotionEventAdapter adapter = new MotionEventAdapter();
                PointerInputEvent oldEvent = adapter.convertToPointerInputEvent$ui_release(ev, view);
                if (oldEvent == null)
                    return null;

                if (oldEvent.getPointers().isEmpty())
                    return null;

                // Only the first pointer is used; hitTarget has already excluded multi-touch
                // gestures.
                var iter = oldEvent.getPointers().iterator();
                PointerInputEventData pointerData = iter.next();
                // The position is read reflectively as a boxed Long and passed unchanged to the
                // hit-test method.
                pointer = (Long) Reflect.getField(pointerData, "position");
            }
            viewRoot = view.getRoot();

            Method hMethod = hitTestMethod;

            // A detached root is not hit-tested and yields null.
            if (!viewRoot.isAttached()) return null;

            hMethod.invoke(viewRoot, pointer, result, true, true);

            // The last hit node is the innermost one
            Modifier.Node modifier = null;
            for (Modifier.Node e: result) {
                modifier = e;
            }
            NodeCoordinator node;
            if (modifier != null)
                node = modifier.getCoordinator$ui_release();
            else
                return null;
            // The LayoutNode comes from the coordinator of the last modifier node in the result.
            return node == null ? null : node.getLayoutNode();
        }
        catch (Throwable err) { return null; }
    }

    /** Returns a ComposeTarget for the composable under the touch, or null. */
    public final ComposeTarget hitTarget(View view, MotionEvent event, TouchPoint touch, boolean isClickable)
    {
        ComposeTarget result = null;
        // do/while(false) lets each check break out to the single return.
        do {
            // Early exits
            if (touch.isMultiTouch() || touch.isScroll()) break;

            NodeStore store = agent.getNodeStore();
            if (!Compat.isComposeView(view) || !agent.isComposeEnabled() || store == null)
                break;
            LayoutNode hitNode = hitTest(event, (AndroidComposeView)view);
            if (hitNode == null) break;
            // isClickable becomes the target's filterable flag. The target can still be invalid
            // when the store has no entry for the node.
            result = new ComposeTarget(hitNode, store, touch, isClickable);
        } while(false);
        return result;

    }

}
