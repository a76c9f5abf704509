/*
 * Checks LevenshteinDistance on a classic pair, an empty input giving the other's length, and one
 * deletion.
 */
package com.belmemex.mobile.util

import org.junit.Assert.assertEquals
import org.junit.Test

class LevenshteinDistanceTest {
    @Test
    fun countsSingleCharacterEdits() {
        assertEquals(3, LevenshteinDistance("kitten", "sitting"))
        assertEquals(4, LevenshteinDistance("", "orca"))
        assertEquals(1, LevenshteinDistance("Orcas", "Orca"))
    }
}
