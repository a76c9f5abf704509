/*
 * Exposes the capture session's keys to a web page: the session key as the context key and the
 * user key as its value. isEmpty is true while there is no session key.
 */
package com.lanvotro.instrument.internal;

/**
 * The session context a web page is given: the session cookie and the user cookie.
 */
public final class SendContext {
    private final CaptureSession session;

    SendContext(CaptureSession session) {
        this.session = session;
    }

    public final boolean isEmpty() {
        return StringUtils.isEmpty(session.getSessionKey());
    }

    public final String getContextKey() {
        return session.getSessionKey();
    }

    public final String getContextValue() {
        return session.getUserKey();
    }
}
