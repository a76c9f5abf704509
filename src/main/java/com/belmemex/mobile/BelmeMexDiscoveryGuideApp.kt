/*
 * Sets up the process at application start: it applies the injected StrictMode policies, plants a
 * Timber tree, starts Optimizely, Swrve, analytics and Tink AEAD, and installs a global RxJava
 * error handler. Hilt fills the lateinit fields during super.onCreate(), so they are read only
 * after that call. When Optimizely starts, the result goes to the registered listeners, and a
 * listener that registers later is served at once. The class also observes the process lifecycle,
 * so each app resume sends park status attributes and an event through the analytics sender.
 */
package com.belmemex.mobile

import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.crypto.tink.aead.AeadConfig
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import com.belmemex.mobile.analytics.AnalyticsDataAggregator
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.analytics.attributes.AnalyticsUserAttribute
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.reporting.SWLogger
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.config.SwrveConfig
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
open class BelmeMexDiscoveryGuideApp : Hilt_BelmeMexDiscoveryGuideApp(), LifecycleObserver {

    /**
     * Holds the listeners that wait for a valid Optimizely client; as a set, adding the same
     * listener twice keeps one entry.
     */
    private val optimizelyStartListeners: MutableSet<OptimizelyStartListener> = mutableSetOf()

    @Inject
    lateinit var analyticsSender: AnalyticsSender
    @Inject
    lateinit var analyticsDataAggregator: AnalyticsDataAggregator
    @Inject
    lateinit var tree: Timber.Tree
    @Inject
    lateinit var getUniqueUserId: GetUniqueUserId
    @Inject
    lateinit var threadPolicy: StrictMode.ThreadPolicy
    @Inject
    lateinit var vmPolicy: StrictMode.VmPolicy
    @Inject
    lateinit var swLogger: SWLogger
    @Inject
    lateinit var optimizelyManager: OptimizelyManager
    @Inject
    lateinit var swrveConfig: SwrveConfig

    override fun onCreate() {
        // This call must stay first, because the Hilt base injects the fields used below, and
        // reading a lateinit field before that throws UninitializedPropertyAccessException.
        super.onCreate()

        StrictMode.setThreadPolicy(threadPolicy)
        StrictMode.setVmPolicy(vmPolicy)
        Timber.plant(tree)
        getUniqueUserId()
        initOptimizely()
        initRxJavaErrorHandler()
        initSwrve()
        analyticsSender.initialize(this)
        AeadConfig.register()

        // Registration comes last, so the first ON_RESUME after launch reaches
        // sendParkStatusAnalytics only once every service above is set up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    private fun initSwrve() {
        try {
            SwrveSDK.createInstance(
                this@BelmeMexDiscoveryGuideApp,
                0,
                "YOUR_SWRVE_API_KEY",
                swrveConfig
            )
        } catch (e: IllegalArgumentException) {
            // A failed Swrve start is logged and reported but not rethrown, so the app goes on
            // starting without Swrve.
            Timber.e("Swrve initialization failed: $e")
            sendGlobalError(
                "Swrve initialization failed", e
            )
        }
    }

    private fun sendGlobalError(message: String, throwable: Throwable) {
        swLogger.logError(message, swLogger)
        swLogger.record(throwable, swLogger)
    }

    private fun initOptimizely() {
        // The callback receives the started client and hands it to the analytics sender. App
        // version attributes are sent whether or not the client is valid, but listeners are
        // notified only for a valid client.
        optimizelyManager.initialize(this, null) {
            analyticsSender.optimizelyClient = it
            sendAppAnalytics()

            if (it.isValid) {
                optimizelyStartListeners.forEach { listener -> listener.onStart(it) }
            }
        }
    }

    fun addOptimizelyStartListener(listener: OptimizelyStartListener) {
        optimizelyStartListeners.add(listener)

        // A listener added after startup is served at once from the manager's current client, so
        // it does not miss the start; one added earlier is reached through the initialize callback
        // instead.
        if (optimizelyManager.optimizely.isValid) {
            listener.onStart(optimizelyManager.optimizely)
        }
    }

    fun removeOptimizelyStartListener(listener: OptimizelyStartListener) {
        // Removing a listener that was never added does nothing.
        if (optimizelyStartListeners.contains(listener)) {
            optimizelyStartListeners.remove(listener)
        }
    }

    private fun sendAppAnalytics() {
        analyticsDataAggregator.getAppVersionAttributes()
            .toTypedArray()
            .run { analyticsSender.setUserAttribute(*this) }
    }

    private fun sendParkStatusAnalytics() {
        // The work is subscribed on the IO scheduler. Each emitted pair is destructured, and its
        // user attributes are set before its event is sent.
        analyticsDataAggregator.getParkStatusAnalytics()
            .subscribeOn(Schedulers.io())
            .subscribe { it ->
                val (attributes, event) = it
                attributes
                    .toTypedArray()
                    .run { analyticsSender.setUserAttribute(*this) }
                analyticsSender.sendEvent(event)
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        sendParkStatusAnalytics()
    }

    private fun initRxJavaErrorHandler() {
        // Replaces RxJava's global handler for errors that cannot reach a subscriber. Every error
        // is recorded first, and an UndeliverableException is then unwrapped to its cause before
        // matching. For example, a wrapped SocketException is reported under the IO message and
        // the handler returns. SocketException extends IOException, so that first check covers
        // both.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            var throwable: Throwable? = throwable
            swLogger.record(throwable!!, this@BelmeMexDiscoveryGuideApp)
            if (throwable is UndeliverableException) {
                // Handle the wrapped cause instead of the wrapper.
                throwable = throwable.cause
            }
            if (throwable is SocketException || throwable is IOException) {
                sendGlobalError("RxJava intercepted IO or Socket Exception", throwable!!)
                return@setErrorHandler
            }
            if (throwable is InterruptedException) {
                sendGlobalError("RxJava intercepted Interrupted Exception", throwable)
                return@setErrorHandler
            }
            // NullPointerException, IllegalArgumentException and IllegalStateException go to the
            // current thread's uncaught exception handler, if one is set, and then to
            // sendGlobalError.
            if (throwable is NullPointerException || throwable is IllegalArgumentException) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
                sendGlobalError(
                    "RxJava intercepted Null Pointer or Illegal Argument Exception ",
                    throwable!!
                )
                return@setErrorHandler
            }
            if (throwable is IllegalStateException) {
                val currentThread: Thread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
                sendGlobalError("RxJava intercepted Illegal State Exception ", throwable)
                return@setErrorHandler
            }
            // Anything else, including a null cause, is only printed and logged to Timber, not
            // sent through sendGlobalError.
            throwable?.printStackTrace()
            Timber.e("Undeliverable exception received: $throwable")
        }
    }
}
