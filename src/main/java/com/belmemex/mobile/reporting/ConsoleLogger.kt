/*
 * Writes every log line to standard output with println, formatting each level through the shared
 * buildLogMessage under the tag "Console Logger"; being a singleton object, it holds no state.
 */
package com.belmemex.mobile.reporting

object ConsoleLogger : SWLogger() {

    override val tag = "Console Logger"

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
        println(buildLogMessage(level, message, caller))
    }

    override fun record(error: Throwable, caller: Any?) {
        // Only the thrown type's simple class name is printed; the message and stack trace are
        // dropped.
        println(buildLogMessage(LogLevel.Error, "${name(error)} was thrown.", caller))
    }
}
