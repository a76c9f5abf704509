/*
 * Single-method callback taking an integer code plus a message string.
 */
package com.lanvotro.instrument;

/**
 * Told of each critical error the session reports.
 */
public interface CriticalErrorListener {

    void onCriticalError(int code, String message);
}
