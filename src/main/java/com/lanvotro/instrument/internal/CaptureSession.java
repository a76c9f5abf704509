/*
 * Keeps the session and user identifiers and tells cookie listeners when they change. begin makes
 * a new 32-hex-character session key, loads or creates the persisted user key once, then notifies
 * each listener. refresh calls begin only after more than 30 minutes without activity. Masking
 * requests go to MaskingSettings, or to the agent's MaskingMapManager for rule maps.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvotro.instrument.EventListener;
import com.lanvotro.instrument.QMMaskingMap;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running session: its key (the session cookie), the user cookie kept across launches, the
 * listeners told when the session changes, and the masking settings of this session.
 */
public final class CaptureSession {
    /** A session ends after this long without activity. */
    static final long TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final List<EventListener<?>> eventListeners = new CopyOnWriteArrayList<>();
    private final List<SessionCookieOnChangeListener> cookieListeners = new CopyOnWriteArrayList<>();
    private final MaskingSettings maskingSettings = new MaskingSettings();
    private final Agent agent;
    private volatile String sessionKey;
    private volatile String userKey;
    /**
     * Wall-clock time of the last begin or refresh.
     */
    private volatile long lastActive;

    CaptureSession(Agent agent) {
        this.agent = agent;
    }

    /** Starts a new session and tells the cookie listeners. */
    final void begin() {
        // A random UUID with its four hyphens removed, leaving 32 hex characters.
        sessionKey = UUID.randomUUID().toString().replace("-", "");
        lastActive = System.currentTimeMillis();
        Context context = agent.getContext();
        // The user key is read or created once per process and then kept. With no context it stays
        // null, and listeners receive null.
        if (userKey == null && context != null) {
            SharedPreferences prefs = context.getSharedPreferences(Config.PREFS, Context.MODE_PRIVATE);
            userKey = prefs.getString("user_key", null);
            if (userKey == null) {
                userKey = UUID.randomUUID().toString().replace("-", "");
                // Saved for later launches with apply, which writes asynchronously.
                prefs.edit().putString("user_key", userKey).apply();
            }
        }
        for (SessionCookieOnChangeListener listener : cookieListeners) {
            notify(listener);
        }
    }

    /** Starts a new session when the last one timed out; else marks it active. */
    public final void refresh() {
        long now = System.currentTimeMillis();
        // For example, lastActive 1,000,000 and now 2,800,001 means 1,800,001 ms idle, over the
        // 1,800,000 limit, so a new session begins. Exactly 1,800,000 keeps the old session.
        if (sessionKey == null || now - lastActive > TIMEOUT_MILLIS) {
            begin();
        }
        // Set even after begin, so idle time is counted from this call.
        lastActive = now;
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    public final String getSessionId() {
        return SessionIdFormatter.format(sessionKey);
    }

    public final String getUserKey() {
        return userKey;
    }

    public final void addMaskingMap(QMMaskingMap maskingMap) {
        agent.getMaskingMapManager().registerMaskingMap(maskingMap);
    }

    /** A listener added while a session runs is told its cookies at once. */
    public final void addSessionCookieListener(SessionCookieOnChangeListener listener) {
        cookieListeners.add(listener);
        // Before the first session nothing is sent, and the listener first hears from the next
        // begin.
        if (sessionKey != null) {
            notify(listener);
        }
    }

    public final boolean removeSessionCookieListener(SessionCookieOnChangeListener listener) {
        // Removes one occurrence, so a listener added twice stays registered once.
        return cookieListeners.remove(listener);
    }

    private void notify(SessionCookieOnChangeListener listener) {
        try {
            // onChange is protected in another package, so it is called through Reflect.invoke.
            // Any Throwable is logged, so one failing listener doesn't stop the others or begin.
            Reflect.invoke("onChange", SessionCookieOnChangeListener.class, listener,
                    new Object[]{sessionKey, userKey});
        } catch (Throwable t) {
            DebugLog.log("cookie listener failed: " + t);
        }
    }

    public final MaskingSettings getMaskingSettings() {
        return maskingSettings;
    }

    /** Masking asked for through the API: everything, or the views with the given id names. */
    public static final class MaskingSettings {
        private volatile boolean maskEverything;
        private volatile Set<String> maskedIds = Collections.emptySet();

        public final void setMaskEverything(boolean maskEverything) {
            this.maskEverything = maskEverything;
            // Mirrored into the static CaptureSettings.maskEverything, so both hold the same value
            // when set through here.
            CaptureSettings.maskEverything = maskEverything;
        }

        public final void setMaskedIds(Set<String> ids) {
            // Copied into an unmodifiable set, so later changes to the caller's set have no
            // effect. A null set throws from HashSet's constructor.
            maskedIds = Collections.unmodifiableSet(new HashSet<>(ids));
        }

        public final boolean isMaskEverything() {
            return maskEverything;
        }

        public final boolean isMasked(String idName) {
            // A null id name is never masked.
            return idName != null && maskedIds.contains(idName);
        }
    }
}
