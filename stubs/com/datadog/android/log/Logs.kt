// Stand-in for Datadog's Logs feature (com.datadoghq:dd-sdk-android-logs): only 3.x of that
// artifact is served, and it does not run on the 2.x core/trace/okhttp the app's calls match.
// Members are the ones the app calls.
package com.datadog.android.log

object Logs {

    @Volatile
    internal var configuration: LogsConfiguration? = null

    /** Turns the Logs feature on; loggers built before or after write only while it is on. */
    @JvmStatic
    fun enable(logsConfiguration: LogsConfiguration) {
        // Only stores the configuration; Datadog's enable also registers the feature with an SDK
        // core.
        configuration = logsConfiguration
    }

    @JvmStatic
    fun isEnabled(): Boolean = configuration != null
}
