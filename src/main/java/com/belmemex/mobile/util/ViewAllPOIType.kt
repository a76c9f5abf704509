/*
 * Single-value attraction category for a view-all listing of points of interest.
 */
package com.belmemex.mobile.util

enum class ViewAllPOIType : IAttractionType {
    DEFAULT
}
