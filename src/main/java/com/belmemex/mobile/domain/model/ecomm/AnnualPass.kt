/*
 * Holds one annual pass with its holder, dates and covered park IDs; status, tier and hold flag
 * fall back to defaults when not supplied.
 */
package com.belmemex.mobile.domain.model.ecomm

import com.belmemex.mobile.util.AnnualPassStatus
import com.belmemex.mobile.util.Equatable
import com.belmemex.mobile.util.PassTier
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

data class AnnualPass(
    val productName: String?,
    val itemClass: String,
    val expirationDate: Date?,
    val purchaseDate: Date?,
    val renewalCode: String?,
    val parkIds: List<Int>?,
    val passmemberFirstName: String?,
    val passmemberLastName: String?,
    val passmemberBarcode: String?,
    val status: AnnualPassStatus = AnnualPassStatus.UNKNOWN,
    val tier: PassTier = PassTier.DEFAULT,
    val isOnHold: Boolean = false
) : Equatable {
    /**
     * Reads the expiration instant in the America/New_York zone regardless of the device zone;
     * null when expirationDate is null.
     */
    val expirationDateAsLocalDate: LocalDateTime?
        get() = expirationDate?.toInstant()?.atZone(ZoneId.of("America/New_York"))?.toLocalDateTime()
}
