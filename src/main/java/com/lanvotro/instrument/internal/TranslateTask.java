/*
 * Callback run once, when a page session finishes, to write and send the page.
 */
package com.lanvotro.instrument.internal;

/**
 * What a page's session does once all its content is ready: write and send the page.
 */
public interface TranslateTask {
    void doTranslate();
}
