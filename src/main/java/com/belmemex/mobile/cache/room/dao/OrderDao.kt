/*
 * Stores each order as a detail row in order_details plus item rows in order_items, and reads them
 * back together as OrderWithItems. Email lookups match any row whose raw_json text contains the
 * given value. Multi-row writes run in transactions: insertAll writes each order's detail and
 * items, replaceAllOrders clears both tables first, and deleteOrderWithItems removes one order's
 * rows by key.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.ecomm.OrderDetailEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems

import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class OrderDao {

    /**
     * The pattern is '%' || email || '%', so the email matches anywhere inside raw_json. Any % or
     * _ in the value acts as a wildcard, and SQLite's LIKE ignores ASCII case. The Flowable
     * re-emits after writes to the table.
     */
    @Query("SELECT * FROM order_details WHERE raw_json LIKE '%' || :email || '%'")
    abstract fun getAll(email: String): Flowable<List<OrderWithItems>>

    @Query("SELECT * FROM order_details WHERE raw_json LIKE '%' || :email || '%'")
    @Transaction
    abstract fun getAllSync(email: String): List<OrderWithItems>

    @Query("SELECT * FROM order_details WHERE raw_json LIKE '%' || :email || '%'")
    @Transaction
    abstract fun getAllOrderDetailsSync(email: String): List<OrderDetailEntity>

    /**
     * Filters items on their own raw_json. An item is returned only if its own JSON contains the
     * value, regardless of its order's detail row.
     */
    @Query("SELECT * FROM order_items WHERE raw_json LIKE '%' || :email || '%'")
    @Transaction
    abstract fun getAllOrderItemsSync(email: String): List<OrderItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderDetail(orderDetails: OrderDetailEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllOrderItems(orderDetails: List<OrderItemEntity>)

    /**
     * An order whose detail is null is skipped, but its items are still written. An order with no
     * items writes only its detail. REPLACE makes re-inserting an existing order or item overwrite
     * it.
     */
    @Transaction
    open fun insertAll(orders: List<OrderWithItems>) {
        orders.forEach { order ->
            order.order?.let { insertOrderDetail(it) }
            if (order.orderItems.isNotEmpty()) {
                insertAllOrderItems(order.orderItems)
            }
        }
    }

    /**
     * Items are cleared before orders, and everything is reinserted inside one transaction.
     * Observers of getAll therefore see either the old set or the new one, never an empty gap.
     */
    @Transaction
    open fun replaceAllOrders(orders: List<OrderWithItems>) {
        deleteAllOrderItems()
        deleteAllOrders()
        insertAll(orders)
    }

    /**
     * Deletes by key rather than by entity: first the detail by orderNumber when present, then
     * each item by its orderNumber and itemDetailId pair. Pairs with no stored row delete nothing.
     */
    @Transaction
    open fun deleteOrderWithItems(orderWithItems: OrderWithItems) {
        orderWithItems.order?.orderNumber?.let { deleteOrder(it) }
        orderWithItems.orderItems.forEach { orderItem ->
            deleteOrderItem(orderItem.orderNumber, orderItem.itemDetailId)
        }
    }

    @Query("DELETE FROM order_items")
    abstract fun deleteAllOrderItems()

    @Query("DELETE FROM order_details")
    abstract fun deleteAllOrders()

    @Query(
        """
            DELETE FROM order_details
            WHERE order_number=:orderNumber
        """
    )
    abstract fun deleteOrder(orderNumber: String)

    @Query(
        """
            DELETE FROM order_items
            WHERE order_number=:orderNumber
            AND item_detail_id=:itemDetailId
        """
    )
    abstract fun deleteOrderItem(orderNumber: String, itemDetailId: Int)
}
