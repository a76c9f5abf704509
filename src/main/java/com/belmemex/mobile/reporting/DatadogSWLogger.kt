/*
 * Sends app logs and errors to Datadog and copies warnings, errors and exceptions into
 * Crashlytics. Creating an instance initializes the Datadog SDK, turns on its logs and trace
 * features and registers a global tracer, then builds the one Logger that every method writes
 * through. The level methods go through a private log that picks the Datadog call by level, and
 * record also files the throwable as a non-fatal Crashlytics report.
 */
package com.belmemex.mobile.reporting

import android.content.Context
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.opentracing.util.GlobalTracer
import javax.inject.Inject

class DatadogSWLogger @Inject constructor(appContext: Context) : SWLogger() {

    private val serviceName = "android-sesameplace"

    /**
     * Kotlin runs initializers in declaration order, so this block finishes setting up the SDK and
     * enabling Logs before the logger property further down is built.
     */
    init {
        val clientToken = "<DATADOG_CLIENT_TOKEN>"
        val environmentName = "prod"
        val variantName = "sesameplaceProduction"

        val configuration = Configuration.Builder(
            clientToken,
            environmentName,
            variantName,
            serviceName,
        )
            .setCrashReportsEnabled(true)
            .build()

        Datadog.initialize(appContext, configuration, TrackingConsent.GRANTED)

        val logsConfig = LogsConfiguration.Builder().build()
        Logs.enable(logsConfig)

        val traceConfig = TraceConfiguration.Builder()
            .setNetworkInfoEnabled(true)
            .build()
        Trace.enable(traceConfig)

        // Register a GlobalTracer
        GlobalTracer.registerIfAbsent(
            AndroidTracer.Builder()
                .setService("android-sesameplace")
                .build()
        )

        // Sets how verbose the SDK's own console output is: INFO and above.
        Datadog.setVerbosity(Log.INFO)
    }

    override val tag = "Datadog Logger"

    /**
     * Values are turned into strings with toString before they are attached to every later log.
     */
    override fun addAttribute(key: String, value: Any) {
        logger.addAttribute(key, value.toString())
    }

    override fun removeAttribute(key: String) {
        logger.removeAttribute(key)
    }

    /**
     * The logger is built after tag is assigned, so its name resolves to "Android Datadog Logger".
     * A sample rate of 100 uploads every log, and logcat output is off, so nothing reaches the
     * device console.
     */
    private val logger = Logger.Builder()
        .setNetworkInfoEnabled(true)
        .setLogcatLogsEnabled(false)
        .setBundleWithTraceEnabled(true)
        .setBundleWithRumEnabled(false)
        .setRemoteSampleRate(100f)
        .setName("Android $tag")
        .setService(serviceName)
        .build()

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun logInfo(message: String, caller: Any?) {
        log(message, caller, LogLevel.Info)
    }

    override fun logWarning(message: String, caller: Any?) {
        log(message, caller, LogLevel.Warning)
    }

    override fun logError(message: String, caller: Any?) {
        log(message, caller, LogLevel.Error)
    }

    private fun log(message: String, caller: Any?, level: LogLevel) {
        logger.apply {
            val logMessage = buildLogMessage(level, message, caller)

            // Info goes only to Datadog. Warnings put the raw message into the Crashlytics log,
            // while errors put the fully formatted line there.
            when (level) {
                LogLevel.Info -> i(logMessage)
                LogLevel.Warning -> {
                    w(logMessage)
                    crashlytics.log(message)
                }
                LogLevel.Error -> {
                    e(logMessage)
                    crashlytics.log(logMessage)
                }
            }
        }
    }

    override fun record(error: Throwable, caller: Any?) {
        // The breadcrumb is logged before recordException so that it is in place when the report
        // is recorded.
        logger.e(buildLogMessage(LogLevel.Error, error.safeMessage(), caller), error)
        crashlytics.log(error.safeMessage())
        crashlytics.recordException(error)
    }
}
