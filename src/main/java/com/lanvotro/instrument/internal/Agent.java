/*
 * Holds one process-wide agent that wires the SDK's parts together and drives capture. initialize
 * reads a JSON configuration saved in the app's preferences, copies some of its switches into
 * static flags and sets up network masking. start runs once after that: it begins the session,
 * optionally chains a crash handler, queues a start event, registers a page tracker for activity
 * lifecycle callbacks and starts web view capture. The send methods build small event maps or
 * deflated page payloads and drop them unless isActive holds. Many parts are built in field
 * initializers with a reference back to the agent, and they reach each other through its getters.
 */
package com.lanvotro.instrument.internal;

import android.app.Application;
import android.content.Context;

import com.lanvotro.instrument.CriticalErrorListener;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONObject;

/**
 * The SDK's core: holds the configuration, the session, the transport and the trackers, and
 * starts and stops capture.
 */
public final class Agent {
    /**
     * Built eagerly when the class loads; with the constructor private, getInstance and instance
     * hand out this one object.
     */
    private static final Agent INSTANCE = new Agent();
    /** The code critical error listeners are told with for a crash, the one error the session reports. */
    private static final int CRASH_ERROR_CODE = 1;

    /**
     * Field initializers run in declaration order while the agent is still being constructed, so
     * any part that read the agent inside its own constructor would see the later fields still
     * null.
     */
    private final CaptureSession session = new CaptureSession(this);
    private final Transport transport = new Transport(this);
    private final NetworkCapture networkCapture = new NetworkCapture(this);
    private final MaskingMapManager maskingMapManager = new MaskingMapManager(this);
    private final ScreenFilter screenFilter = new ScreenFilter();
    private final ViewMasker viewMasker = new ViewMasker();
    private final SessionEvents sessionEvents = new SessionEvents();
    /**
     * Takes the session field directly, which works only because session is declared above; moved
     * below, it would receive null.
     */
    private final SendContext sendContext = new SendContext(session);
    /**
     * Volatile fields like this one are written by initialize, start or a setter and read from
     * other threads without the agent's lock.
     */
    private volatile MessageFactory messageFactory;
    private final Sink sink = new Sink(this);
    private final Resolver resolver = new Resolver(this);
    private final ViewCache cache = new ViewCache();
    private final BackgroundResolver backgroundResolver = new BackgroundResolver();
    private final FilterRegistry filterRegistry = new FilterRegistry();
    private final ViewRules viewRules = new ViewRules(this);
    private final StyleSet viewContext = new StyleSet();
    private final NodeStore nodeStore = new NodeStore();
    private final PageRegistry pageRegistry = new PageRegistry(this);
    private final FlutterTracker flutterTracker = new FlutterTracker();
    private final SessionClock clock = new SessionClock();
    private final FrameRateMonitor gestureLogger = new FrameRateMonitor();
    private volatile TargetVisitor targetVisitor;
    private volatile ViewRegistry viewRegistry;
    private volatile EventRecorder interactionLogger;
    private volatile PageTracker pageTracker;
    private volatile String webContextId;
    /**
     * A copy-on-write list, so the crash handler can iterate it on whichever thread failed while
     * listeners are still being added elsewhere; each loop sees a snapshot.
     */
    private final List<CriticalErrorListener> criticalErrorListeners = new CopyOnWriteArrayList<>();
    private volatile Application context;
    private volatile Config config;
    private volatile AppInfoProvider appInfo;
    private volatile String subscription;
    private volatile boolean initialized;
    private volatile boolean started;
    /**
     * Read only in start, so turning it off has an effect only if done before the first successful
     * start.
     */
    private volatile boolean crashReporting = true;
    /**
     * Starts empty, so a crash before any page has been sent reports an empty page; sendPageEvent
     * replaces it.
     */
    private volatile String currentPage = "";

    private Agent() {
    }

    public static Agent getInstance() {
        return INSTANCE;
    }

    public static Agent instance() {
        return INSTANCE;
    }

    /** Reads the configuration from the app's preferences; called by initialize. */
    public final void initialize(String subscription, String uid, Application application) {
        // Can run more than once; each call overwrites the subscription, the configuration and the
        // settings derived from it.
        this.subscription = subscription;
        // Started under another Application (a new process image, as in tests): the page tracker
        // follows the activities of the new one.
        if (pageTracker != null && context != null && context != application) {
            context.unregisterActivityLifecycleCallbacks(pageTracker);
            application.registerActivityLifecycleCallbacks(pageTracker);
        }
        this.context = application;
        // With nothing saved the string is null, and Config is built from null, the same input the
        // fallback below uses.
        String json = application.getSharedPreferences(Config.PREFS, Context.MODE_PRIVATE).getString(Config.KEY, null);
        try {
            config = new Config(json);
        } catch (Exception e) {
            DebugLog.log("bad config: " + e);
            try {
                config = new Config(null);
            } catch (Exception ignored) {
            }
        }
        Flags.load(config);
        // These static settings are read outside the agent, so they are set before initialized
        // becomes true; their defaults are off, off and an empty key.
        Config.redactText = config.optBoolean("mask_text", false);
        BuildConstants.isDebug = config.optBoolean("debug", false);
        BuildConstants.appKey = config.optString("app_key", "");
        appInfo = new AppMetadata(application);
        messageFactory = new MessageFactory(subscription);
        // Whether the transport queues events follows "record_events", off by default.
        transport.setQueued(config.optBoolean("record_events", false));
        JSONObject network = config.optJSONObject("network");
        // Masks are added to networkCapture; a later initialize adds its lists as well, since
        // nothing here removes earlier ones.
        for (String header : Config.getList(network, "mask_headers")) {
            networkCapture.addHeaderMask(header);
        }
        networkCapture.addUrlMasks(Config.getList(network, "mask_urls"));
        // Set last, so start, which checks this flag, finds the configuration, appInfo and
        // messageFactory already in place.
        initialized = true;
    }

    public final void setCrashReporting(boolean enabled) {
        crashReporting = enabled;
    }

    /** Starts the session and capture. */
    public final synchronized void start() {
        // Returns before initialize has completed and on every call after the first successful
        // one; synchronized keeps two threads from both passing this check.
        if (!initialized || started) {
            return;
        }
        BeaconSender.configure(subscription, config.optString("browser", ""));
        started = true;
        session.begin();
        if (crashReporting) {
            installCrashHandler();
        }
        // The start event carries the SDK and app versions from appInfo, built in initialize, and
        // a wall-clock time in milliseconds.
        ParamMap ev = new ParamMap();
        ev.put("t", "S");
        ev.put("sdk", appInfo.getSdkVersion());
        ev.put("app", appInfo.getAppVersionName());
        ev.put("ts", System.currentTimeMillis());
        transport.enqueue("qs", ev);
        clock.restart();
        gestureLogger.configure(config.optJSONObject("scroll"));
        Translator.prepare();
        // A new tracker is made and registered with the current Application; initialize moves it
        // if a different Application arrives later.
        pageTracker = new PageTracker(this);
        context.registerActivityLifecycleCallbacks(pageTracker);
        // Returning to the foreground refreshes the session before SDK_RESUME is posted; going to
        // the background only flushes the window callback wrapper.
        pageTracker.initialize(new java.lang.ref.WeakReference<>(null), new PageTracker.LifecycleListener() {
            @Override
            public void onForeground() {
                session.refresh();
                sessionEvents.post(SessionEvents.Event.SDK_RESUME);
            }

            @Override
            public void onBackground() {
                WindowCallbackWrapper.flush();
            }
        });
        JSONObject webOptions = config.optJSONObject("webview");
        // A missing "webview" section gives an empty JSONObject, so WebViewManager receives an
        // object in both cases.
        WebViewManager.start(webOptions != null ? webOptions : new JSONObject(), this);
        // Posted last, once every part of capture has been set up.
        sessionEvents.post(SessionEvents.Event.SDK_START);
    }

    private void installCrashHandler() {
        // Read before replacing it, so crashes still reach whatever handler was installed earlier,
        // such as the platform default.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            ParamMap ev = new ParamMap();
            ev.put("t", "C");
            ev.put("e", String.valueOf(error));
            ev.put("ts", System.currentTimeMillis());
            // The crash beacon goes straight to BeaconSender instead of through the transport
            // queue the other events use, carrying the session key and the page last sent.
            BeaconSender.sendEvent(new Beacon("qx", ev.toJson(), session.getSessionKey(), currentPage, getHost()));
            for (CriticalErrorListener listener : criticalErrorListeners) {
                listener.onCriticalError(CRASH_ERROR_CODE, String.valueOf(error));
            }
            // Chaining last lets the earlier handler run after the beacon and the listeners; with
            // no earlier handler nothing more runs here.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** One numbered event with its value, as the app sends it. */
    public final void sendEvent(int id, String value) {
        // Events are dropped, not buffered, while the agent is not active; the same holds for the
        // other send methods.
        if (!isActive()) {
            return;
        }
        ParamMap ev = new ParamMap();
        ev.put("t", "E");
        ev.put("i", id);
        ev.put("v", value);
        ev.put("ts", System.currentTimeMillis());
        transport.enqueue("qe", ev);
    }

    public final void sendOutOfBandData(String key, long value) {
        if (!isActive()) {
            return;
        }
        ParamMap ev = new ParamMap();
        ev.put("t", "O");
        ev.put("k", key);
        ev.put("v", value);
        ev.put("ts", System.currentTimeMillis());
        transport.enqueue("qo", ev);
    }

    /** Sends a captured page: its HTML goes deflated in the body of a payload beacon. */
    public final void sendPageEvent(String key, String html, String lastPage) {
        if (!isActive()) {
            return;
        }
        // Stored before sending, so a crash afterwards reports this page.
        currentPage = key;
        // Compression happens on the calling thread; only the send is posted to Dispatcher.
        final byte[] bytes = deflate(html);
        Payload payload = new Payload() {
            @Override
            public byte[] getBytes() {
                return bytes;
            }

            @Override
            public String getEventName() {
                return key;
            }
        };
        // The previous page name goes in the second Beacon slot, where the crash beacon puts its
        // JSON, and the new key goes in as the page.
        Beacon event = new Beacon("qp", lastPage, session.getSessionKey(), key, getHost());
        Dispatcher.post(() -> BeaconSender.sendPayload(event, payload, false, true, null));
    }

    /**
     * Encodes the text as UTF-8 and writes it through a DeflaterOutputStream; closing the stream
     * at the end of the try finishes the deflate data, so the array is read only afterwards. Empty
     * text still yields a short deflate stream, not an empty array.
     */
    private static byte[] deflate(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out, new Deflater())) {
            deflater.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        return out.toByteArray();
    }

    public final Context getContext() {
        return context;
    }

    public final Config getConfig() {
        return config;
    }

    public final boolean hasConfig() {
        return config != null;
    }

    public final Transport getTransport() {
        return transport;
    }

    /**
     * Second name for the same transport object as getTransport.
     */
    public final Transport getQueue() {
        return transport;
    }

    public final AppInfoProvider getAppInfo() {
        return appInfo;
    }

    public final CaptureSession getSession() {
        return session;
    }

    /**
     * Second name for the same session object as getSession.
     */
    public final CaptureSession getSessionMonitor() {
        return session;
    }

    public final NetworkCapture getNetworkCapture() {
        return networkCapture;
    }

    final MaskingMapManager getMaskingMapManager() {
        return maskingMapManager;
    }

    public final ScreenFilter getScreenFilter() {
        return screenFilter;
    }

    public final ViewMasker getViewMasker() {
        return viewMasker;
    }

    public final SessionEvents getSessionEvents() {
        return sessionEvents;
    }

    public final SendContext getSendContext() {
        return sendContext;
    }

    public final MessageFactory getMessageFactory() {
        return messageFactory;
    }

    /** Sets the id web pages are given as their context id. */
    public final void setSessionId(String sessionId) {
        webContextId = sessionId;
    }

    /** The context id given to web pages with the session context. */
    public final String getSettings() {
        return webContextId;
    }

    public final Sink sink() {
        return sink;
    }

    public final Resolver resolver() {
        return resolver;
    }

    public final ViewCache cache() {
        return cache;
    }

    public final BackgroundResolver backgroundResolver() {
        return backgroundResolver;
    }

    public final FilterRegistry getFilterRegistry() {
        return filterRegistry;
    }

    public final ViewRules getViewRules() {
        return viewRules;
    }

    public final StyleSet getViewContext() {
        return viewContext;
    }

    public final NodeStore getNodeStore() {
        return nodeStore;
    }

    /** Compose screens are captured when Compose is there and the configuration allows ("compose"). */
    public final boolean isComposeEnabled() {
        // With Compose present and no "compose" key this is true; "compose": false turns it off;
        // without Compose it is false whatever the configuration says.
        return Compat.composeAvailable && (config == null || config.optBoolean("compose", true));
    }

    public final void registerComposeView(android.view.View view) {
        // Null views are ignored.
        if (view != null) {
            nodeStore.addView(view);
        }
    }

    public final PageRegistry getPageRegistry() {
        return pageRegistry;
    }

    /** Follows the page shown. */
    public final PageRegistry getScreenTracker() {
        return pageRegistry;
    }

    /**
     * Created on first call and then reused; it is synchronized on the agent, the same lock
     * initViewRegistry takes through getViewRegistry, which works because Java monitors are
     * reentrant.
     */
    public final synchronized EventRecorder getInteractionLogger() {
        if (interactionLogger == null) {
            // The agent is passed in two parameter positions.
            interactionLogger = new EventRecorder(clock, this, this, sink, getViewRegistry());
        }
        return interactionLogger;
    }

    /** Scroll depth. */
    public final FrameRateMonitor getGestureLogger() {
        return gestureLogger;
    }

    /** Fragment rules: the configuration's "fragment" section. */
    public final JSONObject getFragmentRules() {
        return config != null ? config.optJSONObject("fragment") : null;
    }

    public final FlutterTracker getFlutterTracker() {
        return flutterTracker;
    }

    /** Given blocked taps; none unless one is set. */
    public final TargetVisitor getTargetVisitor() {
        return targetVisitor;
    }

    public final void setTargetVisitor(TargetVisitor visitor) {
        targetVisitor = visitor;
    }

    public final synchronized void initViewRegistry() {
        if (viewRegistry == null) {
            viewRegistry = new ViewRegistry(this);
        }
    }

    public final ViewRegistry getViewRegistry() {
        // Creates the registry on first use, so callers get one even if initViewRegistry was never
        // called.
        initViewRegistry();
        return viewRegistry;
    }

    /** Logs the page again under a new name (a fragment shown). */
    public final void logPageChange(String pageName) {
        // Reads the volatile field once, so the null check and the call use the same tracker.
        PageTracker tracker = pageTracker;
        if (tracker != null) {
            tracker.logPageChange(pageName);
        }
    }

    public final void addCriticalErrorListener(CriticalErrorListener listener) {
        criticalErrorListeners.add(listener);
    }

    public final String getCurrentPage() {
        return currentPage;
    }

    /** The app stands as the host of its pages. */
    public final String getHost() {
        // Empty until initialize has stored an Application.
        return context != null ? context.getPackageName() : "";
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final boolean isStarted() {
        return started;
    }

    /** Whether the configuration lets the SDK run ("enabled", on unless set off). */
    public final boolean isEnabled() {
        // False until initialize has built a configuration.
        return config != null && config.optBoolean("enabled", true);
    }

    /** Started, enabled, capture on, and not paused. */
    public final boolean isActive() {
        // If any one condition fails, the send methods above return without doing anything.
        return started && isEnabled() && Connectivity.isCaptureEnabled() && !Connectivity.isPaused();
    }

    /**
     * Same result as isActive.
     */
    public final boolean isRecording() {
        return isActive();
    }
}
