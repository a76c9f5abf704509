/*
 * Binds order line items into rows showing order number, order date, description, attendee, an
 * optional confirmation number and an optional barcode. Row creation and barcode drawing come from
 * the shared barcode adapter base, and bind only fills and toggles the views of one row, setting
 * every visibility on each call so recycled rows keep nothing from earlier items.
 */
package com.belmemex.mobile.my_visit.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.belmemex.mobile.domain.model.ecomm.OrderItem
import com.belmemex.mobile.my_visit.R
import com.belmemex.mobile.my_visit.databinding.ListItemOrderItemBinding
import java.time.format.DateTimeFormatter

class OrderItemAdapter :
    BarcodeItemAdapter<OrderItem, ListItemOrderItemBinding, OrderItemAdapter.ViewHolder>() {

    override fun createViewHolder(
        binding: ListItemOrderItemBinding,
        barcodeEncoder: BarcodeEncoder
    ) = ViewHolder(binding, barcodeEncoder)

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ListItemOrderItemBinding =
        ListItemOrderItemBinding::inflate

    class ViewHolder(binding: ListItemOrderItemBinding, barcodeEncoder: BarcodeEncoder) :
        BarcodeItemAdapter.ViewHolder<OrderItem, ListItemOrderItemBinding>(
            binding,
            barcodeEncoder
        ) {

        companion object {
            /**
             * The year prints with two digits and the month and day are not padded, unlike the
             * four-digit year used for annual passes.
             */
            private const val ORDER_DATE_FORMAT = "M/d/yy"
        }

        override fun bind(item: OrderItem) {
            with(binding) {
                val resources = root.resources
                val formatter = DateTimeFormatter.ofPattern(ORDER_DATE_FORMAT)

                orderNumber.text = item.orderNumber
                // A missing order date sets null, which shows as empty text.
                orderDate.text = item.orderDateAsLocalDate?.format(formatter)
                itemDescription.text = item.description
                attendeeName.text = item.attendeeName

                // Visibility is set on both branches so a recycled row never keeps the previous
                // item's confirmation section.
                if (item.confirmationNumber != null) {
                    confirmationLayout.visibility = View.VISIBLE
                    confirmationNumberText.text = item.confirmationNumber
                } else {
                    confirmationLayout.visibility = View.GONE
                }

                // A confirmation number that is present but blank also hides the section, after
                // the check above made it visible.
                if (item.confirmationNumber.isNullOrBlank()) {
                    confirmationLayout.visibility = View.GONE
                }

                // renderBarcode hides its views only for null text, so blank values are caught
                // here and their views hidden directly instead of being encoded.
                if (!item.barcode.isNullOrBlank()) {
                    renderBarcode(
                        item.barcode,
                        itemBarcode,
                        itemBarcodeNumber,
                        resources.getDimension(R.dimen.order_item_barcode_width).toInt(),
                        resources.getDimension(R.dimen.order_item_barcode_height).toInt()
                    )
                } else {
                    itemBarcode.visibility = View.GONE
                    itemBarcodeNumber.visibility = View.GONE
                }
            }
        }
    }
}
