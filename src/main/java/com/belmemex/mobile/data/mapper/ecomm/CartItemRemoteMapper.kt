/*
 * Copies a network cart line item into the domain CartItem field by field, with no conversion or
 * defaults.
 */
package com.belmemex.mobile.data.mapper.ecomm

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.CartItem
import com.belmemex.mobile.remote.model.ecomm.CartItemRemote
import javax.inject.Inject

class CartItemRemoteMapper @Inject constructor() : Mapper<CartItemRemote, CartItem>() {
    /**
     * Named arguments keep each value on the right field even if the CartItem constructor order
     * changes.
     */
    override fun map(t: CartItemRemote): CartItem {
        return CartItem(
            name = t.name,
            unitPrice = t.unitPrice,
            subtotal = t.subtotal,
            quantity = t.quantity,
            orderItemId = t.orderItemId,
            orderItemTypeId = t.orderItemTypeId,
            sellingGroupId = t.sellingGroupId,
            pluId = t.pluId,
            sitecoreSellingGroupId = t.sitecoreSellingGroupId,
            nestLevel = t.nestLevel
        )
    }
}
