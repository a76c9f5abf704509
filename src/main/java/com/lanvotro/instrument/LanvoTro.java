/*
 * Static facade over the single Agent: every method fetches Agent.getInstance() and forwards its
 * arguments, so this class holds no state. Setup runs initialize(), then any Initializer settings,
 * then start().
 */
package com.lanvotro.instrument;

import android.app.Application;

import com.lanvotro.instrument.internal.Agent;

import okhttp3.Interceptor;

/**
 * The SDK's public entry points.
 */
public final class LanvoTro {

    /**
     * Private, so the class is used only through its static methods.
     */
    private LanvoTro() {
    }

    /** Reads the SDK's configuration; capture begins with start() on what this returns. */
    public static Initializer initialize(String subscription, String uid, Application application) {
        Agent.getInstance().initialize(subscription, uid, application);
        // Returns a fresh Initializer on every call, though all of them act on the same Agent.
        return new Initializer();
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        Agent.getInstance().getSession().addSessionCookieListener(listener);
    }

    public static void sendEvent(int id, String value) {
        Agent.getInstance().sendEvent(id, value);
    }

    public static void sendOutOfBandData(String key, long value) {
        Agent.getInstance().sendOutOfBandData(key, value);
    }

    public static void sendPageEvent(String key, String html, String lastPage) {
        Agent.getInstance().sendPageEvent(key, html, lastPage);
    }

    /** Captures the calls of the OkHttp client it is added to. */
    public static Interceptor getOkHttp3Interceptor() {
        // Hands back the Agent's network capture object, typed as an OkHttp Interceptor.
        return Agent.getInstance().getNetworkCapture();
    }

    /** What initialize returns: settings applied before start. */
    public static final class Initializer {

        Initializer() {
        }

        /**
         * Returns this so the chain can go straight on to start().
         */
        public Initializer disableCrashReporting() {
            Agent.getInstance().setCrashReporting(false);
            return this;
        }

        public void start() {
            Agent.getInstance().start();
        }
    }
}
