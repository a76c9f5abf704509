/*
 * A single shared instance, raised when no profile id can be found.
 */
package com.belmemex.mobile.data.repository.analytics

internal object SwrveIdNoRecentIdsException :
    Exception("Swrve identification failed: No cached User Profile Ids, and user is not logged in.")
