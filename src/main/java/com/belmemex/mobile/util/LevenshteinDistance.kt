/*
 * Computes the edit distance between two character sequences: the fewest single-character
 * insertions, deletions or substitutions turning one into the other.
 */
package com.belmemex.mobile.util

object LevenshteinDistance {
    operator fun invoke(query: CharSequence, comparison: CharSequence): Int {
        if (query == comparison) return 0
        if (query.isEmpty()) return comparison.length
        if (comparison.isEmpty()) return query.length

        // matrix[i][j] holds the distance between the first i characters of query and the first j
        // of comparison.
        val matrix = Array(query.length + 1) { IntArray(comparison.length + 1) }

        for (i in 0..query.length) { matrix[i][0] = i }
        for (j in 0..comparison.length) { matrix[0][j] = j }
        for (i in query.indices) {
            for (j in comparison.indices) {
                val cost = if (query[i] == comparison[j]) 0 else 1
                matrix[i + 1][j + 1] = minOf(
                    matrix[i][j + 1] + 1,      // deletion
                    matrix[i + 1][j] + 1,      // insertion
                    matrix[i][j] + cost  // substitution
                )
            }
        }

        // The bottom-right cell covers both full sequences, e.g. "cat" vs "cut" gives 1 through
        // one substitution.
        return matrix[query.length][comparison.length]

    }
}
