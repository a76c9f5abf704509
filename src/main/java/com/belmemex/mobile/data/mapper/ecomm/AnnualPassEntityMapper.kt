/*
 * Turns a cached annual pass row into the domain AnnualPass. It decodes parkIds, which is stored
 * as JSON array text, into List<Int> with Moshi. It also turns the stored status string and tier
 * number into typed values through their lookup functions.
 */
package com.belmemex.mobile.data.mapper.ecomm

import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.util.AnnualPassStatus
import com.belmemex.mobile.util.PassTier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class AnnualPassEntityMapper @Inject constructor(private val moshi: Moshi)
    : Mapper<AnnualPassEntity, AnnualPass>() {

    override fun map(t: AnnualPassEntity): AnnualPass {
        // javaObjectType gives the boxed Integer class, which Moshi needs for a list element type.
        // The adapter is rebuilt on every map call.
        val listType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(listType)

        // The arguments are positional, so their order must match the AnnualPass constructor. For
        // example, swapping two String fields would still compile.
        return AnnualPass(
            t.productName,
            t.itemClass,
            t.expirationDate,
            t.purchaseDate,
            t.renewalCode,
            adapter.fromJson(t.parkIds),
            t.passmemberFirstName,
            t.passmemberLastName,
            t.passmemberBarcode,
            AnnualPassStatus.fromString(t.status),
            PassTier.fromInt(t.tier),
            t.isOnHold)
    }
}
