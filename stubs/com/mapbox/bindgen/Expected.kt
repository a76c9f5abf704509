// Stand-in for Mapbox's com.mapbox.bindgen.Expected and None (Mapbox maps SDK is not served):
// the result of a style call, either a value or an error message.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null

    companion object {
        @JvmStatic
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)

        @JvmStatic
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

/** The empty value of a call that returns nothing. */
class None private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): None = INSTANCE
        private val INSTANCE = None()
    }
}
