/*
 * Immutable result handed to an HttpRequest callback; only this package can build one, and body is
 * null whenever status is -1.
 */
package com.lanvotro.instrument.internal;

/**
 * Status and body of a finished {@link HttpRequest}; status -1 when no answer came.
 */
public final class HttpResponse {
    public final int status;
    public final String body;

    HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
