/*
 * Public entry points that forward to the wrapped Agent, its current session, its screen filter,
 * or the static SessionTags, ViewStateRegistry and CaptureSettings holders. Nearly every method
 * first checks isInitialized(). When that check fails, most of them log "Capture is currently
 * uninitialized" and do nothing else; removeSessionCookieListener also returns false, and
 * getSessionId returns an empty string. The three view-marking methods skip silently, and
 * addCriticalErrorListener has no guard at all. setCaptureEnabled is the only method that also
 * depends on isStarted().
 */
package com.lanvotro.instrument.internal;

import android.util.Log;
import android.view.View;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.EventListener;
import com.lanvotro.instrument.QMMaskingMap;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ApiFacade {

    /**
     * Agent that every call goes through; its isInitialized() state gates almost every method
     * below.
     */
    private final Agent captureInstance;
    public ApiFacade(Agent captureInstance) {
        this.captureInstance = captureInstance;
    }
    /**
     * Refreshes the session monitor before it reads the session key, then formats the key.
     * Uninitialized, it logs at debug level rather than warning and returns "".
     */
    public final String getSessionId() {
        String sessionID = "";
        if(captureInstance.isInitialized()) {
            captureInstance.getSessionMonitor().refresh();
            sessionID = SessionIdFormatter.format(captureInstance.getSession().getSessionKey());
        } else {
            Log.d("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }

        return sessionID;
    }

    /**
     * Passes the view to ViewStateRegistry.markReplay, or does nothing without a log when
     * uninitialized.
     */
    public final void hideView(View view) {
        if(captureInstance.isInitialized()) {
            ViewStateRegistry.markReplay(view);
        }
    }

    /**
     * Forwarded without the initialization check, so this listener can be registered before
     * initialize is called.
     */
    public final void addCriticalErrorListener(CriticalErrorListener listener) {
        captureInstance.addCriticalErrorListener(listener);
    }

    /**
     * Adds straight to the session's eventListeners collection; removeEventListener removes from
     * the same collection.
     */
    public final void addEventListener(EventListener<View> listener) {
        if(captureInstance.isInitialized()) {
            captureInstance.getSession().eventListeners.add(listener);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }

    }

    public final void addMaskingMap(QMMaskingMap maskingMap) {
        if(captureInstance.isInitialized()) {
            captureInstance.getSession().addMaskingMap(maskingMap);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void addSessionCookieListener(SessionCookieOnChangeListener listener) {
        if(captureInstance.isInitialized()) {
            captureInstance.getSession().addSessionCookieListener(listener);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    /**
     * Tags go to the static SessionTags holder rather than to the session object.
     */
    public final void addSessionTag(String tag) {
        if(captureInstance.isInitialized()) {
            SessionTags.add(tag);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void setCaptureEnabled(boolean captureEnabled) {
        if(captureInstance.isInitialized()) {
            // The old value is read from CapturePreferences before the override fields change, so
            // the comparison below sees the previous setting. Example: stored true, call with
            // false on a started agent, and the value is persisted and the screen filter
            // refreshed; on an initialized but unstarted agent only the CaptureSettings fields
            // change.
            boolean existingSetting = CapturePreferences.isCaptureEnabled();
            CaptureSettings.captureEnabledOverridden = true;
            CaptureSettings.captureEnabled = captureEnabled;

            if(captureInstance.isStarted() && existingSetting != captureEnabled) {
                CapturePreferences.setCaptureEnabled(captureEnabled);
                // Refreshes the filter through Agent.getInstance() rather than captureInstance.
                Agent.getInstance().getScreenFilter().refresh(null);
            }
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void setMaskingRules(boolean maskEverything, String... viewIdsToMask) {
        if(captureInstance.isInitialized()) {
            // An explicit null array becomes an empty set, and duplicate ids collapse into one
            // entry.
            Set<String> maskingIdsSet = viewIdsToMask != null ? new HashSet<>(Arrays.asList(viewIdsToMask)) : new HashSet<>();
            CaptureSession session = captureInstance.getSession();
            session.getMaskingSettings().setMaskEverything(maskEverything);
            session.getMaskingSettings().setMaskedIds(maskingIdsSet);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void addExcludedPaths(String... paths) {
        if(captureInstance.isInitialized()) {
            // Paths are passed to excludeScreens; removeExcludedPaths sends the same kind of list
            // to includeScreens.
            captureInstance.getScreenFilter().excludeScreens(paths);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void showView(View view) {
        if(captureInstance.isInitialized()) {
            ViewStateRegistry.markForced(view);
        }

    }

    public final void removeEventListener(EventListener<?> listener) {
        if(captureInstance.isInitialized()) {
            captureInstance.getSession().eventListeners.remove(listener);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void removeSessionTag(String tag) {
        if(captureInstance.isInitialized()) {
            SessionTags.remove(tag);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    public final void removeExcludedPaths(String... paths) {
        if(captureInstance.isInitialized()) {
            captureInstance.getScreenFilter().includeScreens(paths);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
        }
    }

    /**
     * Returns the session's result when initialized, or false after logging when not.
     */
    public final boolean removeSessionCookieListener(SessionCookieOnChangeListener listener) {
        if(captureInstance.isInitialized()) {
            return captureInstance.getSession().removeSessionCookieListener(listener);
        } else {
            Log.w("Quantum Metric", "Capture is currently uninitialized. Please call initialize and start first.");
            return false;
        }
    }

    /**
     * Goes to ViewStateRegistry.markHidden, or is silently skipped when uninitialized.
     */
    public final void ignoreView(View view) {
        if(captureInstance.isInitialized()) {
            ViewStateRegistry.markHidden(view);
        }
    }
}
