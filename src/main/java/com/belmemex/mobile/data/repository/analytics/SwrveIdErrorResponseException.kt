/*
 * The message names both the Swrve error and the profile id.
 */
package com.belmemex.mobile.data.repository.analytics

internal class SwrveIdErrorResponseException(swrveErrorMessage: String, userProfileId: Int) :
    Exception("Swrve identification failed with error $swrveErrorMessage for user $userProfileId")
