// Stand-in for the Swrve marketing SDK (com.swrve.sdk), which is not served. There is no Swrve
// service here: the SDK keeps what the app gives it (user, properties, events) in memory and has
// no campaigns to offer. Only the members the app calls.
package com.swrve.sdk

interface SwrveIdentityResponse {
    fun onSuccess(status: String?, swrveId: String?)
    fun onError(responseCode: Int, errorMessage: String?)
}
