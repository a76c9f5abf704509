package com.lanvotro.instrument;

import android.app.Application;

import okhttp3.Interceptor;

/**
 * The SDK's public entry points.
 */
public final class LanvoTro {

    private LanvoTro() {
    }

    public static Initializer initialize(String subscription, String uid, Application application) {
        return new Initializer(subscription, uid, application);
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
    }

    public static void sendEvent(int id, String value) {
    }

    public static void sendOutOfBandData(String key, long value) {
    }

    public static void sendPageEvent(String key, String html, String lastPage) {
    }

    public static Interceptor getOkHttp3Interceptor() {
        return chain -> chain.proceed(chain.request());
    }

    /** What initialize returns: settings applied before start. */
    public static final class Initializer {
        final String subscription;
        final String uid;
        final Application application;
        boolean crashReporting = true;

        Initializer(String subscription, String uid, Application application) {
            this.subscription = subscription;
            this.uid = uid;
            this.application = application;
        }

        public Initializer disableCrashReporting() {
            crashReporting = false;
            return this;
        }

        public void start() {
        }
    }
}
