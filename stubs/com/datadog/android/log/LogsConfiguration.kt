// Stand-in for Datadog's LogsConfiguration (dd-sdk-android-logs, not served for the 2.x core).
package com.datadog.android.log

class LogsConfiguration internal constructor() {

    class Builder {
        /**
         * This Builder takes no settings.
         */
        fun build(): LogsConfiguration = LogsConfiguration()
    }
}
