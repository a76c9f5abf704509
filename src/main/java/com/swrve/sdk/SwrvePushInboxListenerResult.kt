/*
 * Read-only outcome holding a result code, error message and HTTP status code.
 */
package com.swrve.sdk

class SwrvePushInboxListenerResult(
    val resultCode: ResultCode,
    val errorMessage: String,
    val httpResponseCode: Int
) {

    enum class ResultCode {
        SUCCESS,
        ERROR_UNKNOWN,
        ERROR
    }
}
