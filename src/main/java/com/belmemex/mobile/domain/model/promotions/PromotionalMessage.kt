/*
 * Promotional message record whose action type is parsed from a raw string, with NONE as the
 * fallback.
 */
package com.belmemex.mobile.domain.model.promotions

import com.belmemex.mobile.util.Equatable

data class PromotionalMessage(
    val id: Int,
    val title: String? = null,
    val imageUrl: String? = null,
    val actionUrl: String? = null,
    val actionType: ActionType,
    val displayRank: Int = 0,
    val parkId: String? = null
): Equatable {
    enum class ActionType(val type: String) {
        URL("url"),
        DEEPLINK("deeplink"),
        NONE("");

        companion object {
            /**
             * Looks up the entry whose type string matches exactly; null or unknown input, e.g.
             * "link", gives NONE.
             */
            fun fromString(str: String?): ActionType {
                return entries.associateBy { it.type }[str] ?: NONE
            }
        }
    }
}
