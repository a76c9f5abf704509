/*
 * Defines the logging contract that the app's loggers implement. Subclasses supply record and the
 * three level methods, and they share buildLogMessage to format each line from their tag, a level
 * and the caller's class name. The attribute and tracing hooks do nothing unless a subclass
 * overrides them, as DatadogSWLogger does for attributes.
 */
package com.belmemex.mobile.reporting

abstract class SWLogger {

    sealed class LogLevel {
        object Info : LogLevel()
        object Warning : LogLevel()
        object Error : LogLevel()

        /**
         * Prints the bare object name, such as "Info", instead of the default class-plus-hash
         * text.
         */
        override fun toString(): String {
            return this::class.simpleName ?: super.toString()
        }
    }

    open val tag = "SWLogger"

    /**
     * Uses the simple class name, so any two instances of the same class give the same label; null
     * gives "Unknown".
     */
    protected fun name(obj: Any?): String {
        return if (obj != null) {
            obj::class.java.simpleName
        }
        else {
            "Unknown"
        }
    }

    /**
     * For example, ConsoleLogger logging the warning "late" from a String caller gives "Console
     * Logger Warning: [String -> late]".
     */
    protected fun buildLogMessage(level: LogLevel, message: String, caller: Any?): String {
        val name = name(caller)
        return "$tag $level: [$name -> $message]"
    }

    /**
     * The caller defaults to null, so a message logged without a caller is labelled Unknown.
     */
    abstract fun record(error: Throwable, caller: Any? = null)

    // MARK: - Info Logs

    abstract fun logInfo(message: String, caller: Any? = null)

    // MARK: - Warning Logs

    abstract fun logWarning(message: String, caller: Any? = null)

    // MARK: - Error Logs

    abstract fun logError(message: String, caller: Any? = null)

    /**
     * By default these are no-ops, so calling them on a logger that does not override them has no
     * effect; traceAction does not even run its action.
     */
    open fun addAttribute(key: String, value: Any) { }

    open fun removeAttribute(key: String) { }

    open fun traceAction(actionName: String, action: () -> Unit) { }
}
