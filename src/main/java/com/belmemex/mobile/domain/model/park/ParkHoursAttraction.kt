/*
 * Defines two fixed schedule entries that fit the park attraction interface: an opening entry of
 * type OPEN and a closing entry of type CLOSE. Each one carries an elapsed status and one image
 * URL. The shared fields stay blank.
 */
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

    /**
     * These base values stay fixed. ParkOpen replaces only imageUrl, and ParkClose replaces only
     * closedImageUrl.
     */
    override val name: String = ""
    override val description: String? = null
    override val imageUrl: String? = null
    override val closedImageUrl: String? = null

    /**
     * Equality compares name, type, status and the subclass's image URL, so a ParkOpen never
     * equals a ParkClose. hashCode is overridden to match.
     */
    override fun equals(other: Any?): Boolean {
       return other is ParkHoursAttraction && equalityKey() == other.equalityKey()
    }

    override fun hashCode(): Int = equalityKey().hashCode()

    /**
     * The when needs no else branch because the class is sealed with two subclasses. A new
     * subclass must add its own branch here.
     */
    private fun equalityKey(): List<Any?> = when (this) {
        is ParkOpen -> listOf(name, type, status, imageUrl)
        is ParkClose -> listOf(name, type, status, closedImageUrl)
    }

    class ParkOpen(val status: LapseStatus = LapseStatus.NOT_ELAPSED, override val imageUrl: String?= null) : ParkHoursAttraction() {
        override val type: IAttractionType = ParkHoursAttractionType.OPEN
        /**
         * The id is the enum name, for example "OPEN", so every ParkOpen has the same id whatever
         * its status.
         */
        override val id: String = type.toString()
    }

    class ParkClose(val status: LapseStatus = LapseStatus.NOT_ELAPSED, override val closedImageUrl: String?= null) : ParkHoursAttraction() {
        override val type: IAttractionType = ParkHoursAttractionType.CLOSE
        override val id: String = type.toString()
    }
}
