/*
 * Builds the domain Cart from the network response. It maps the nested items with the injected
 * item mapper's mapList and carries the total over unchanged.
 */
package com.belmemex.mobile.data.mapper.ecomm

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.Cart
import com.belmemex.mobile.domain.model.ecomm.CartItem
import com.belmemex.mobile.remote.model.ecomm.CartItemRemote
import com.belmemex.mobile.remote.model.ecomm.CartResponse
import javax.inject.Inject

/**
 * The item mapper is requested by its Mapper type, so whichever binding the graph supplies for
 * that pair is used.
 */
class CartResponseMapper @Inject constructor(private val cartItemMapper: Mapper<CartItemRemote, CartItem>) : Mapper<CartResponse, Cart>() {

    override fun map(t: CartResponse): Cart {
        val items = cartItemMapper.mapList(t.cart.cartItems)
        return Cart(items, t.cart.total)
    }
}
