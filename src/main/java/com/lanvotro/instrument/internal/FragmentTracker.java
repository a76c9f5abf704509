/*
 * Receives fragment lifecycle callbacks and passes them on. A created view goes to the page
 * listener as fragment info plus the view's hash. A resumed, visible fragment sets the activity's
 * fragment name and may log a page change. A page log in progress suppresses fragment logging
 * until it ends, and the last logged name keeps the same fragment from logging twice.
 */
package com.lanvotro.instrument.internal;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

/**
 * Follows the fragments of the tracked activity: each fragment whose view is created or resumed
 * is reported, and a resumed fragment names the page ("fragment.log_pages", on by default).
 */
public final class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {

    /** A fragment and its view. */
    public static final class FragmentInfo {
        public final int viewHash;
        public final String tag;
        public final Class<?> type;

        public FragmentInfo(Fragment fragment, View view) {
            viewHash = view.hashCode();
            type = fragment.getClass();
            // A fragment without a tag is named by its class's simple name.
            tag = fragment.getTag() != null ? fragment.getTag() : type.getSimpleName();
        }
    }

    private final PageTracker.FragmentListener listener;
    private final PageRegistry pageRegistry;
    private final PageRegistry screenTracker;
    private final JSONObject rules;
    private final Agent agent;
    private volatile boolean pageStarted;
    private volatile String lastLogged;

    FragmentTracker(PageTracker.FragmentListener listener, PageRegistry pageRegistry, PageRegistry screenTracker,
                    JSONObject rules, Agent agent) {
        this.listener = listener;
        this.pageRegistry = pageRegistry;
        this.screenTracker = screenTracker;
        this.rules = rules;
        this.agent = agent;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        listener.onFragmentChanged(new FragmentInfo(f, v));
        listener.onViewIndex(v.hashCode());
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        View view = f.getView();
        // A fragment not yet attached or shown has nothing to name, so it is skipped.
        if (view == null || f.getActivity() == null || !f.isVisible()) {
            return;
        }
        String name = f.getClass().getSimpleName();
        pageRegistry.setFragmentName(f.getActivity(), name);
        // The activity's own log names the first page; a fragment shown later logs a new page.
        if (!pageStarted && (rules == null || rules.optBoolean("log_pages", true)) && !name.equals(lastLogged)
                && !name.equals(screenTracker.getCurrentPage())) {
            // Null rules leave page logging on; remembering the name makes a second resume of the
            // same fragment skip logging.
            lastLogged = name;
            agent.logPageChange(name);
        }
    }

    /** A page log began. */
    public final void onPageStart() {
        pageStarted = true;
    }

    /** The page log ended. */
    public final void onPageLogged() {
        pageStarted = false;
        // The current page becomes the last logged name, so a fragment that already names it does
        // not log again.
        lastLogged = screenTracker.getCurrentPage();
    }
}
