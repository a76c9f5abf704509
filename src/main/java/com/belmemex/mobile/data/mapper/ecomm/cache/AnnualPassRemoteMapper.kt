/*
 * Converts a remote annual pass into its Room cache entity, copying fields directly and storing
 * empty strings wherever the remote value is null. The park id list is the only field that changes
 * shape: it is serialized to a JSON string with the injected Moshi.
 */
package com.belmemex.mobile.data.mapper.ecomm.cache

import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.ecomm.AnnualPassRemote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class AnnualPassRemoteMapper @Inject constructor(
    private val moshi: Moshi
) : Mapper<AnnualPassRemote, AnnualPassEntity>() {
    override fun map(t: AnnualPassRemote): AnnualPassEntity {
        // The element type is the boxed Integer so Moshi can resolve an adapter for List<Int>, and
        // both the type and the adapter are rebuilt on every map call.
        val intListType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(intListType)

        return AnnualPassEntity(
            productName = t.productName,
            itemClass = t.itemClass,
            expirationDate = t.expirationDate,
            purchaseDate = t.purchaseDate,
            renewalCode = t.renewalCode ?: "",
            parkIds = intListAdapter.toJson(t.parkIds ?: emptyList()),
            passmemberFirstName = t.passmemberFirstName,
            passmemberLastName = t.passmemberLastName,
            passmemberBarcode = t.passmemberBarcode ?: "",
            status = t.status.value,
            tier = t.tier.value,
            isOnHold = t.isOnHold,
            userEmail = t.userEmail ?: ""
        )
    }
}
