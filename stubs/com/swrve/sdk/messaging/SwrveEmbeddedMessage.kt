// Stand-in for the Swrve marketing SDK (com.swrve.sdk), which is not served. There is no Swrve
// service here: the SDK keeps what the app gives it (user, properties, events) in memory and has
// no campaigns to offer. Only the members the app calls.
package com.swrve.sdk.messaging

class SwrveEmbeddedMessage(
    val id: Int,
    val data: String,
    val buttons: List<String> = emptyList(),
)
