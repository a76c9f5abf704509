/*
 * Lists the analytics destinations that attributes and events can be routed to.
 */
package com.belmemex.mobile.analytics

enum class AnalyticsProvider {
    QUANTUM_METRIC,
    QUALTRICS,
    OPTIMIZELY,
    SWRVE
}
