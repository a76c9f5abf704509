/*
 * Lets a state bind its own content to a session, reporting a string to a callback.
 */
package com.lanvotro.instrument.internal;

/**
 * A state that has content of its own to capture in a page's session (e.g. an image).
 */
public interface ElementState {
    void bind(TranslationSession session, ValueObserver<String> callback);
}
