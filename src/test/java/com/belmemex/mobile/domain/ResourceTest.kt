/*
 * Checks Resource.merge: an error beats a success, loading beats an error, the data comes from the
 * combiner, and fromCache holds only when every input came from cache.
 */
package com.belmemex.mobile.domain

import com.belmemex.mobile.domain.Resource.Status
import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceTest {
    @Test
    fun mergeGivesLoadingBeforeErrorAndCacheOnlyWhenAllCached() {
        val error = Resource.error<Int>(errorCode = 500, errorMessage = "down", fromCache = true)
        val merged = Resource.merge(Resource.success(1, fromCache = true), error) { it.size }
        assertEquals(Status.ERROR, merged.status)
        assertEquals(500, merged.errorCode)
        assertEquals(true, merged.fromCache)
        // The combiner receives the two inputs, so it.size gives 2.
        assertEquals(2, merged.data)

        val loading = Resource.merge(error, Resource.loading<Int>(), Resource.success(2, fromCache = true)) { 0 }
        assertEquals(Status.LOADING, loading.status)
        assertEquals(false, loading.fromCache)
    }
}
