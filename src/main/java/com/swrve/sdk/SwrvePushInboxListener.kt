/*
 * Callback handed a message id together with its inbox operation outcome.
 */
package com.swrve.sdk

interface SwrvePushInboxListener {

    fun onComplete(messageId: Long, result: SwrvePushInboxListenerResult)
}
