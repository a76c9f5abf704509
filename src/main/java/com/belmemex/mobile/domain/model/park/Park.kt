/*
 * Equatable park record holding names, brand and two string identifiers.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable

data class Park(val parkName: String, val brand: String, val parkId: String, val uriId: String): Equatable
