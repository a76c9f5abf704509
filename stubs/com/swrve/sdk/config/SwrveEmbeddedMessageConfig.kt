// Stand-in for the Swrve marketing SDK (com.swrve.sdk), which is not served. There is no Swrve
// service here: the SDK keeps what the app gives it (user, properties, events) in memory and has
// no campaigns to offer. Only the members the app calls.
package com.swrve.sdk.config

import com.swrve.sdk.messaging.SwrveEmbeddedListener

class SwrveEmbeddedMessageConfig private constructor(val embeddedListener: SwrveEmbeddedListener?) {
    class Builder {
        private var embeddedListener: SwrveEmbeddedListener? = null

        fun embeddedListener(listener: SwrveEmbeddedListener) = apply { embeddedListener = listener }

        fun build() = SwrveEmbeddedMessageConfig(embeddedListener)
    }
}
