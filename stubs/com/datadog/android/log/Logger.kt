// Stand-in for Datadog's Logger (dd-sdk-android-logs, not served for the 2.x core). With no
// Datadog intake here, each sampled entry of an enabled Logs feature is written to the platform
// log under the logger's name, with the logger's attributes, service and the throwable.
package com.datadog.android.log

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class Logger internal constructor(
    private val name: String,
    private val service: String?,
    private val logcatEnabled: Boolean,
    private val networkInfoEnabled: Boolean,
    private val bundleWithTrace: Boolean,
    private val bundleWithRum: Boolean,
    private val sampleRate: Float,
) {

    private val attributes = ConcurrentHashMap<String, String>()

    fun addAttribute(key: String, value: String?) {
        if (value == null) attributes.remove(key) else attributes[key] = value
    }

    fun removeAttribute(key: String) {
        attributes.remove(key)
    }

    fun i(message: String, throwable: Throwable? = null) = log(Log.INFO, message, throwable)

    fun w(message: String, throwable: Throwable? = null) = log(Log.WARN, message, throwable)

    fun e(message: String, throwable: Throwable? = null) = log(Log.ERROR, message, throwable)

    private fun log(priority: Int, message: String, throwable: Throwable?) {
        if (!Logs.isEnabled()) return
        // Sampling here also drops the platform-log output, whereas Datadog applies the sample
        // rate only to entries sent to its intake.
        if (Random.nextFloat() * 100f >= sampleRate) return
        val line = buildString {
            append(message)
            if (service != null) append(" service=").append(service)
            if (attributes.isNotEmpty()) append(' ').append(attributes.toString())
            if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
        }
        // Every entry reaches the platform log even with logcat output off, and goes out again
        // under the Datadog tag when it is on; Datadog's Logger writes to logcat only when it is
        // enabled.
        Log.println(priority, name, line)
        if (logcatEnabled) Log.println(priority, "Datadog", line)
    }

    class Builder {
        private var name = "Datadog"
        private var service: String? = null
        private var logcatEnabled = false
        private var networkInfoEnabled = false
        private var bundleWithTrace = true
        private var bundleWithRum = true
        private var sampleRate = 100f

        fun setName(name: String) = apply { this.name = name }
        fun setService(service: String) = apply { this.service = service }
        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatEnabled = enabled }
        fun setNetworkInfoEnabled(enabled: Boolean) = apply { networkInfoEnabled = enabled }
        fun setBundleWithTraceEnabled(enabled: Boolean) = apply { bundleWithTrace = enabled }
        fun setBundleWithRumEnabled(enabled: Boolean) = apply { bundleWithRum = enabled }
        fun setRemoteSampleRate(sampleRate: Float) = apply { this.sampleRate = sampleRate }

        fun build(): Logger =
            Logger(name, service, logcatEnabled, networkInfoEnabled, bundleWithTrace, bundleWithRum, sampleRate)
    }
}
