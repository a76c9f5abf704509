/*
 * Reports an alert dialog's text when the tracker is built. It searches the view tree depth-first
 * for TextViews whose id names are "alertTitle" and "message", reads each unless its registered
 * TextViewState is masked or excluded, and emits both texts joined by a newline with code -23. All
 * trackers share the static seenAlerts list, which setSeenAlerts replaces, and content that
 * StringUtils.contains finds in it is not emitted.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tracker for an alert dialog, capturing its title and message text.
 */
public final class AlertDialogTracker extends ViewNode {
    private static List<String> seenAlerts;

    AlertDialogTracker(View view) {
        super(view);
        // Created on first use if setSeenAlerts has not supplied a list.
        if (seenAlerts == null) {
            seenAlerts = new ArrayList<>();
        }
        String alertTitle = readText("alertTitle", view);
        String message = readText("message", view);
        // Either part is enough: an empty title with message "Retry?" gives the content
        // "\nRetry?".
        if (!StringUtils.isEmpty(alertTitle) || !StringUtils.isEmpty(message)) {
            String content = alertTitle + "\n" + message;
            if (!StringUtils.contains(content, seenAlerts)) {
                Emitter.emit(-23, content, null);
            }
        }
    }

    /**
     * Returns "" when no match is found, when the state is masked or excluded, or when any
     * exception is thrown.
     */
    private String readText(String idName, View view) {
        String text = "";
        try {
            View findTextView = findTextView(idName, view);
            if ((findTextView instanceof TextView) && ((TextView) findTextView).getText() != null) {
                // States are keyed by the view's hashCode, and a view without a TextViewState is
                // read as is.
                ViewState viewState = ViewRegistry.getStates().get(findTextView.hashCode());
                if (!(viewState instanceof TextViewState)) {
                    text = ((TextView) findTextView).getText().toString();
                } else if (!((TextViewState) viewState).masked && !((TextViewState) viewState).excluded) {
                    text = ((TextView) findTextView).getText().toString();
                }
            }
        } catch (Exception e) {
        }
        return text;
    }

    public static void setSeenAlerts(List<String> seen) {
        seenAlerts = seen;
    }

    private View findTextView(String idName, View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View findTextView = findTextView(idName, ((ViewGroup) view).getChildAt(i));
                if (findTextView != null) {
                    return findTextView;
                }
            }
        } else if ((view instanceof TextView) && ((TextView) view).getText() != null) {
            if (StringUtils.idNameOf(view).equals(idName)) {
                return view;
            }
        }
        return null;
    }
}
