/*
 * Keeps one manager per WebView, keyed by the view's hashCode in a shared static map, and drives a
 * PageInjector plus a QuantumWebBridge messenger for each. Managers are created from the factory
 * hook set up by install or on demand through get. start subscribes to agent session events that
 * enable, refresh, stop and sweep the injectors. The view is held weakly, and once it is collected
 * or its activity destroyed the manager drops itself from the map. Page state arrives through the
 * messenger's session listener and the QM JavaScript interface, which toggle pageReady and decide
 * when context is sent.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Manages PageInjector lifecycle for WebView instances.
 * Factory hooking is delegated to {@link WebViewHooks}.
 */
public final class WebViewManager {

    public interface LoadListener {
        void onLoad();
    }

    interface InstanceConsumer {
        void accept(WebViewManager manager);
    }

    /**
     * Entries are removed by getLiveView and the SDK_STOP sweep while other paths iterate, which
     * is why forEachInstance walks a copy of the key set.
     */
    private static final ConcurrentHashMap<Integer, WebViewManager> instances = new ConcurrentHashMap<>();

    /**
     * initialized makes install succeed only once, hookInstalled stops a second factory hook, and
     * enabled gates startInjector from start until SDK_STOP.
     */
    private static boolean hookInstalled = false;
    private static boolean enabled = false;
    private static boolean initialized = false;

    private final WeakReference<WebView> viewRef;
    /**
     * Captured up front so the entry can still be removed after the weakly held view is gone.
     */
    private final int viewHash;
    final WebViewLogger logger;
    private final QuantumWebBridge messenger;
    private final SendContext contextData;
    private final JsBridge bridge;

    private LoadListener loadListener;
    private PageInjector injector;
    /**
     * Set true when the messenger reports stop; cleared on page start and beforeunload. While
     * true, the injector callbacks refuse injection and reinjectIfPending may resend context.
     */
    private boolean pageReady = false;

    private final PageInjector.PageInjectorCallbacks injectorCallbacks = new PageInjector.PageInjectorCallbacks() {
        @Override
        public void onReset(boolean crossDomain) {
            // Only a cross-domain reset rearms beforeunload handling, so the page's next
            // onBeforeUnload is acted on again.
            if (crossDomain) {
                bridge.beforeUnloadHandled = false;
            }
        }

        @Override
        public boolean canInject() {
            return !pageReady;
        }
    };

    private WebViewManager(final Agent agent, final WebView view, final WebViewLogger logger, final boolean particle) {
        viewRef = new WeakReference<>(view);
        viewHash = view.hashCode();
        this.logger = logger;

        contextData = agent.getSendContext();
        final MessageFactory messageFactory = agent.getMessageFactory();

        // Thrown before any bridge is added; getOrCreate catches it and logs a wvm exception,
        // leaving no map entry.
        if (messageFactory == null) {
            throw new IllegalStateException("MessageFactory has not been initialized");
        }

        messenger = new QuantumWebBridge(view, messageFactory, agent.getSettings(), logger, new SessionListener() {
            @Override
            public void onPageStart() {
                pageReady = false;
                bridge.beforeUnloadHandled = false;
            }

            @Override
            public void onMessage(final String msg) {
                final WebView liveView = getLiveView();
                if (liveView != null) {
                    DebugLog.event(DebugLog.tagOf(liveView), "qframe", msg);
                }
                if (loadListener != null) {
                    loadListener.onLoad();
                }
            }

            @Override
            public void onStop() {
                if (getLiveView() != null) {
                    pageReady = true;
                    // Context is sent only if the agent already holds one; otherwise start_failed
                    // wait is logged, and a cookie change or reinjectIfPending may send it later.
                    if (!contextData.isEmpty()) {
                        sendContext(contextData.getContextKey(), contextData.getContextValue());
                    } else {
                        logger.logStartFailed("wait");
                    }
                }
            }
        });

        bridge = new JsBridge();
        // The page reaches onBeforeUnload and onSecurityPolicyViolation through this object under
        // the name QM.
        view.addJavascriptInterface(bridge, "QM");

        logger.logDetected(particle);
        // Starts the injector right away only if start has already enabled injection and the
        // dispatcher is ready; otherwise a later refresh does it.
        refreshInjector();
    }

    private static WebViewManager getOrCreate(final WebView view, final boolean detected) {
        WebViewManager mgr = null;
        if (view != null) {
            if (view != null) {
                // A manager already stored under the same hashCode is reused, so a view gets one
                // bridge and one injector.
                mgr = instances.get(view.hashCode());
            }
            if (mgr == null) {
                final WebViewLogger logger = new WebViewLogger(String.valueOf(view.hashCode()));
                try {
                    final Agent agent = Agent.getInstance();
                    mgr = new WebViewManager(agent, view, logger, detected);
                    instances.put(mgr.viewHash, mgr);
                } catch (Throwable ignored) {
                    logger.logWvmException();
                }
            }
        }
        return mgr;
    }

    /**
     * Each guard must pass and no injector may exist yet; if the constructor throws, injector
     * stays null and a later refresh retries.
     */
    private void startInjector() {
        if (!enabled) {
            return;
        }
        if (!PageInjector.canInject()) {
            return;
        }
        if (!Dispatcher.isReady()) {
            return;
        }
        final WebView liveView = getLiveView();
        if (liveView == null || injector != null) {
            return;
        }
        try {
            injector = new PageInjector(liveView, logger, injectorCallbacks);
        } catch (Throwable ex) {
            logger.logJsiException();
        }
    }

    /**
     * Re-sends the session context to the given WebView's page once it is ready.
     */
    public static void reinjectIfPending(final int viewHashCode) {
        final WebViewManager mgr = instances.get(viewHashCode);
        if (mgr != null && !mgr.contextData.isEmpty() && mgr.pageReady) {
            mgr.sendContext(mgr.contextData.getContextKey(), mgr.contextData.getContextValue());
        }
    }

    private static void forEachInstance(final InstanceConsumer consumer) {
        // Keys removed during the walk come back as null and are skipped.
        for (final int key : new HashSet<>(instances.keySet())) {
            final WebViewManager mgr = instances.get(key);
            if (mgr != null) {
                consumer.accept(mgr);
            }
        }
    }

    /**
     * Full initialization: stores session ID and optionally installs the factory hook.
     */
    public static void install(final Agent agent, final String sessionId, final boolean hookFactory) {
        // If anything below throws before the flag is set, a later call tries again.
        if (initialized) {
            return;
        }
        try {
            agent.setSessionId(sessionId);

            if (hookFactory && !hookInstalled) {
                WebViewHooks.installFactoryHook(view -> {
                    // The hook skips WebViewSource.WebViewSubclass views; they get a manager only
                    // when get is called for them.
                    if (view instanceof WebViewSource.WebViewSubclass) {
                        return;
                    }
                    getOrCreate(view, true);
                });
                hookInstalled = true;
            }

            initialized = true;
        } catch (Throwable ignored) {
        }
    }

    private void sendContext(final String key, final String value) {
        if (Connectivity.isOffline()) {
            logger.logStartFailed("not_running");
            return;
        }

        // The new-page message is sent only after the page acknowledges set-context, so context
        // reaches the page first.
        messenger.sendContext(key, value, Connectivity.isConnected(), new QuantumWebBridge.AckCallback("set-context") {
            @Override
            public void onResponse(final String response) {
                super.onResponse(response);
                messenger.sendNewPage();
            }
        });
    }

    public static void start(final JSONObject options, final Agent agent) {
        if (!agent.isEnabled()) {
            return;
        }
        final CaptureSession sessionInfo = agent.getSession();
        if (!initialized) {
            // hook_factory defaults to true when the option is absent.
            install(agent, sessionInfo.getSessionId(), options.optBoolean("hook_factory", true));
            DebugLog.log("wv late init");
        }
        final EventListener eventListener = event -> {
            switch (event) {
                case SDK_START:
                    // The cookie listener pushes the new value to each manager whose view is alive
                    // and shown; hidden views only log not_shown.
                    LanvoTro.addSessionCookieOnChangeListener(new SessionCookieOnChangeListener() {
                        @Override
                        protected void onChange(final String key, final String value) {
                            forEachInstance(mgr -> {
                                final WebView liveView = mgr.getLiveView();
                                if (liveView == null) {
                                    return;
                                }
                                if (liveView.isShown()) {
                                    mgr.sendContext(key, value);
                                } else {
                                    mgr.logger.logStartFailed("not_shown");
                                }
                            });
                        }
                    });
                    break;
                case SDK_RESUME:
                    // Posted to the dispatcher; recreates injectors that pause or suspend set to
                    // null.
                    Dispatcher.post(() -> forEachInstance(WebViewManager::refreshInjector));
                    break;
                case SDK_PAUSE:
                    forEachInstance(WebViewManager::stopInjector);
                    break;
                case APP_SUSPEND:
                    forEachInstance(WebViewManager::stopInjector);
                    break;
                case SDK_STOP:
                    // Clearing enabled stops new injectors at once; the dead-view sweep runs later
                    // on the dispatcher, while the stopInjector calls below run immediately.
                    enabled = false;
                    Dispatcher.post(() -> {
                        final Iterator<ConcurrentHashMap.Entry<Integer, WebViewManager>> iter = instances.entrySet().iterator();
                        while (iter.hasNext()) {
                            final WebViewManager mgr = iter.next().getValue();
                            if (mgr != null && WebViewManager.isViewDead(mgr.viewRef.get())) {
                                mgr.logger.logDestroyed();
                                iter.remove();
                            }
                        }
                    });
                    forEachInstance(WebViewManager::stopInjector);
                    break;
            }
        };
        agent.getSessionEvents().subscribe(eventListener);
        PageInjector.init(options, sessionInfo);
        // enabled is set only after PageInjector.init, so managers created earlier receive their
        // injector through the posted refresh.
        enabled = true;
        if (!instances.isEmpty()) {
            Dispatcher.post(() -> forEachInstance(WebViewManager::refreshInjector));
        }
    }

    public static boolean isViewDead(WebView v) {
        // A view counts as dead when it has been collected or its activity is destroyed.
        if (v == null) {
            return true;
        }
        // A view whose context is not an Activity counts as alive while it is still referenced.
        if (v.getContext() instanceof Activity) {
            return ((Activity) v.getContext()).isDestroyed();
        }
        return false;
    }

    public static WebViewManager get(final WebView view) {
        return getOrCreate(view, false);
    }

    private void refreshInjector() {
        if (injector == null) {
            startInjector();
        }
        if (injector != null) {
            injector.refresh();
        }
    }

    /**
     * Tells the page to stop, then clears the injector so the next refresh builds a new one.
     */
    private void stopInjector() {
        messenger.sendStop();
        injector = null;
    }

    public final void setLoadListener(final LoadListener listener) {
        loadListener = listener;
    }

    /**
     * When the view is dead this also logs destroyed and removes the manager from the map, so
     * callers treat null as gone.
     */
    final WebView getLiveView() {
        WebView v = viewRef.get();
        if (isViewDead(v)) {
            logger.logDestroyed();
            instances.remove(viewHash);
            v = null;
        }
        return v;
    }

    /**
     * JavaScript interface exposed to the page as {@code QM}.
     */
    final class JsBridge {
        private WebViewManager owner = WebViewManager.this;
        boolean beforeUnloadHandled = false;

        @JavascriptInterface
        public final void onBeforeUnload() {
            // Only the first beforeunload per page is acted on; onPageStart and cross-domain
            // resets clear the flag.
            if (!beforeUnloadHandled) {
                beforeUnloadHandled = true;
                // Posted to the dispatcher rather than run on the JavaScript interface thread: the
                // page is marked not ready, an injector is created if missing, then stopped.
                Dispatcher.post(() -> {
                    owner.pageReady = false;
                    owner.startInjector();
                    if (owner.injector != null) {
                        owner.injector.stop();
                    }
                });
            }
        }

        @JavascriptInterface
        public final void onSecurityPolicyViolation(final String value1, final String value2) {
            Dispatcher.postUrgent(() -> owner.logger.logCspError(value1, value2));
        }
    }
}
