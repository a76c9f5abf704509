package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType

sealed class ParkHoursAttraction  : IParkAttraction {

    enum class ParkHoursAttractionType: IAttractionType {
        OPEN, CLOSE
    }

    enum class LapseStatus {
        ELAPSED, NOT_ELAPSED;

        fun isElapsed(): Boolean {
            return this == ELAPSED
        }
    }

    override val name: String = ""
    override val description: String? = null
    override val imageUrl: String? = null
    override val closedImageUrl: String? = null

    /**
     * Equality compares only name, which is always empty in both subclasses, so any ParkOpen
     * equals any ParkClose; status and image URLs are ignored. hashCode is not overridden to
     * match.
     */
    override fun equals(other: Any?): Boolean {
       return this.name == (other as? ParkHoursAttraction)?.name
    }

    class ParkOpen(val status: LapseStatus = LapseStatus.NOT_ELAPSED, override val imageUrl: String?= null) : ParkHoursAttraction() {
        override val type: IAttractionType = ParkHoursAttractionType.OPEN
        /**
         * The id is the enum constant's name, so every ParkOpen shares id "OPEN".
         */
        override val id: String = type.toString()
    }

    class ParkClose(val status: LapseStatus = LapseStatus.NOT_ELAPSED, override val closedImageUrl: String?= null) : ParkHoursAttraction() {
        override val type: IAttractionType = ParkHoursAttractionType.CLOSE
        override val id: String = type.toString()
    }
}
