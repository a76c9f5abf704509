package com.belmemex.mobile.analytics.model

/**
 * Enum representing the user's location status in relation to the park.
 *
 * @property value The string representation of the park status.
 */
enum class ParkStatus(val value: String) {
  /**
   * value is the lowercase string form; the enum name is not used as the reported string.
   */
  IN_PARK("in"),
  OUT_OF_PARK("out"),
  UNKNOWN("unknown"),
}
