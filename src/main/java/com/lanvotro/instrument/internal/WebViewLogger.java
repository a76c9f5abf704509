/*
 * Formats debug lines for one WebView and hands them to DebugLog. Each line starts with "wv" and
 * the view id given at construction, followed by fixed event wording and any parameters the caller
 * passes.
 */
package com.lanvotro.instrument.internal;

/**
 * Centralized debug logging for WebView tracking.
 * All debug log format strings live here so callers only pass parameters.
 */
public final class WebViewLogger {

    /**
     * Identifies the view in each line; WebViewManager passes the view's hashCode as a string.
     */
    private final String viewId;

    public WebViewLogger(String viewId) {
        this.viewId = viewId;
    }

    public void logDestroyed() {
        DebugLog.log(String.format("wv %s %s", this.viewId, "destroyed"));
    }

    public void logChildFrame(String childId) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("received child-frame %s", childId))); }

    public void logCspError(String value1, String value2) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("csp error %s %s", value1, value2))); }

    /**
     * For session s, user u, replay on and context c this logs "wv 42 sent set-context s u true
     * c"; %b prints the flag as true or false.
     */
    public void logSetContext(String session, String user, boolean replayEnabled, String contextId) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("sent set-context %s %s %b %s", session, user, replayEnabled, contextId))); }

    /**
     * %b prints the flag, so "wv 42 detected true" marks a view reported through the factory hook
     * and false one reached through get.
     */
    public void logDetected(boolean fromFactoryHook) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("detected %b", fromFactoryHook))); }

    public void logWvmException() { DebugLog.log(String.format("wv %s %s", this.viewId, "wvm exception")); }

    /**
     * WebViewManager passes short reasons here: wait, not_running or not_shown.
     */
    public void logStartFailed(String desc) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("start_failed %s", desc))); }

    public void logJsiException() { DebugLog.log(String.format("wv %s %s", this.viewId, "jsi exception")); }

    public void logTagInjectFailed(String errMsg) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("tag_inject_failed %s", errMsg))); }

    public void logReceivedConnect() { DebugLog.log(String.format("wv %s %s", this.viewId, "received connect")); }

    public void logNplInjectFailed(String errMsg) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("npl_inject_failed %s", errMsg))); }

    public void logReceivedChildReady() { DebugLog.log(String.format("wv %s %s", this.viewId, "received child-ready")); }

    public void logCommsError(String errMsg) { DebugLog.log(String.format("wv %s %s", this.viewId, String.format("comms error %s", errMsg))); }

    public void logSentNewPage() { DebugLog.log(String.format("wv %s %s", this.viewId, "sent new-page")); }

    public void logSentStop() { DebugLog.log(String.format("wv %s %s", this.viewId, "sent stop")); }

    public void logTagInject() { DebugLog.log(String.format("wv %s %s", this.viewId, "tag_inject")); }

}
