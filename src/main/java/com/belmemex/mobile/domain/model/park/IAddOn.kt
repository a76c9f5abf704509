/*
 * Serializable, equatable contract for an add-on that exposes only a name.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import java.io.Serializable

interface IAddOn : Serializable, Equatable {
    val name: String
}
