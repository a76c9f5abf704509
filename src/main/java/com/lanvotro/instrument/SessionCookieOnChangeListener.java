/*
 * Subclassed by the app. Because onChange is protected, CaptureSession calls it through
 * Reflect.invoke, passing the session key first.
 */
package com.lanvotro.instrument;

/**
 * Told the session and user cookies each time the session changes.
 */
public abstract class SessionCookieOnChangeListener {

    public SessionCookieOnChangeListener() {
    }

    protected abstract void onChange(String sessionCookie, String userCookie);
}
