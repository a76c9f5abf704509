/*
 * Adds the capture tag to a web view's page by running a script that appends a script element
 * pointing at the configured tag URL, with the session key as a data attribute. init sets the tag
 * URL and session for all injectors, and refresh on each instance reports host changes and injects
 * when its callbacks allow it.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Puts the capture tag into a web view's page: a script element loading the configured tag URL,
 * given the session it belongs to.
 */
public final class PageInjector {

    public interface PageInjectorCallbacks {
        void onReset(boolean crossDomain);

        boolean canInject();
    }

    /**
     * Static, so every injector shares the values last passed to init.
     */
    private static volatile String tagUrl;
    private static volatile CaptureSession session;

    private final WebView view;
    private final WebViewLogger logger;
    private final PageInjectorCallbacks callbacks;
    private String lastHost;
    private boolean stopped;

    public PageInjector(WebView view, WebViewLogger logger, PageInjectorCallbacks callbacks) {
        this.view = view;
        this.logger = logger;
        this.callbacks = callbacks;
    }

    /** Takes the tag URL from the web view options ("tag_url"). */
    public static void init(JSONObject options, CaptureSession captureSession) {
        // Missing options or a missing key give the empty URL, which makes canInject false.
        tagUrl = options != null ? options.optString("tag_url", "") : "";
        session = captureSession;
    }

    /** Injection needs a tag URL and a session. */
    public static boolean canInject() {
        return !StringUtils.isBlank(tagUrl) && session != null;
    }

    /** Injects the tag into the page now shown, unless the page already took it. */
    public final void refresh() {
        String url = view.getUrl();
        String host = url != null ? android.net.Uri.parse(url).getHost() : null;
        // A change of host between two refreshes, both hosts known, reports a cross-domain reset
        // before any injection.
        if (lastHost != null && host != null && !host.equals(lastHost)) {
            callbacks.onReset(true);
        }
        lastHost = host;
        // This gate comes from the instance's callbacks, not from the static canInject.
        if (!callbacks.canInject()) {
            return;
        }
        stopped = false;
        // The window flag makes the script run once per page, however many times refresh is
        // called; JSONObject.quote turns the session key and URL into quoted JavaScript string
        // literals.
        String js = "(function(){if(window.QMSDKv5Tag)return;window.QMSDKv5Tag=true;"
                + "var s=document.createElement('script');s.async=true;"
                + "s.setAttribute('data-session'," + JSONObject.quote(session.getSessionKey()) + ");"
                + "s.src=" + JSONObject.quote(tagUrl) + ";"
                + "(document.head||document.documentElement).appendChild(s);})()";
        try {
            view.evaluateJavascript(js, null);
            logger.logTagInject();
        } catch (Throwable t) {
            // Any failure is logged with its message, and nothing is rethrown to the caller.
            logger.logTagInjectFailed(String.valueOf(t.getMessage()));
        }
    }

    public final void stop() {
        stopped = true;
    }
}
