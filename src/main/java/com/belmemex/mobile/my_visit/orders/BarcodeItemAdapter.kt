/*
 * Provides the base for list adapters whose rows carry a barcode. Subclasses supply a binding
 * inflater and a holder factory. onCreateViewHolder inflates the row and hands it, with the
 * adapter's single BarcodeEncoder, to that factory, and onBindViewHolder forwards each item to the
 * holder's bind. Holders call renderBarcode to draw or hide their barcode views.
 */
package com.belmemex.mobile.my_visit.orders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.extensions.trimBorders
import com.belmemex.mobile.util.Equatable

abstract class BarcodeItemAdapter<T : Equatable, VB : ViewBinding, VH : BarcodeItemAdapter.ViewHolder<T, VB>> :
    ListAdapter<T, VH>(DefaultDiffUtil()) {

    /**
     * One encoder per adapter, passed to every holder it creates.
     */
    protected val barcodeEncoder = BarcodeEncoder()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching, because RecyclerView adds the row view itself.
        val binding = bindingInflater.invoke(inflater, parent, false)
        return createViewHolder(binding, barcodeEncoder)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun submitList(list: List<T>?) {
        submitList(list, null)
    }

    /**
     * A list equal to the current one is skipped, so resubmitting the same contents runs no diff
     * and never invokes commitCallback; null always passes through and clears the list.
     */
    override fun submitList(list: List<T>?, commitCallback: Runnable?) {
        if (list == null || currentList != list) {
            super.submitList(list, commitCallback)
        }
    }

    /**
     * Inflates the view binding of a single list item.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    /**
     * Receives the adapter's shared encoder so the holder can draw barcodes.
     */
    abstract fun createViewHolder(binding: VB, barcodeEncoder: BarcodeEncoder): VH

    inline fun <reified T : Any> List<*>.toArray(): Array<T?> = (this as List<T?>).toTypedArray()

    abstract class ViewHolder<in T, VB : ViewBinding>(
        protected val binding: VB,
        protected val barcodeEncoder: BarcodeEncoder
    ) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(item: T)

        // Null text hides both the number and the image. Otherwise it shows the text and draws a
        // CODE_128 bitmap at the given pixel size, which passes through trimBorders with white
        // before display.
        protected fun renderBarcode(
            barcodeText: String?,
            barcodeImage: ImageView,
            barcodeTextView: TextView,
            width: Int,
            height: Int
        ) {
            if (barcodeText != null) {
                barcodeTextView.visibility = View.VISIBLE
                barcodeTextView.text = barcodeText
                barcodeImage.visibility = View.VISIBLE
                val bitmap = barcodeEncoder.encodeBitmap(
                    barcodeText,
                    BarcodeFormat.CODE_128,
                    width,
                    height
                )
                barcodeImage.setImageBitmap(bitmap.trimBorders(Color.WHITE))
            } else {
                barcodeTextView.visibility = View.GONE
                barcodeImage.visibility = View.GONE
            }
        }
    }
}
