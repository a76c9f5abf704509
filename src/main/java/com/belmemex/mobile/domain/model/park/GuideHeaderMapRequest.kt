/*
 * Request wrapper that carries only park details, which may be null.
 */
package com.belmemex.mobile.domain.model.park

class GuideHeaderMapRequest(
    val parkDetails: ParkDetails?
)
