/*
 * Binds annual pass records into list rows showing the product name, passholder name, a status
 * label, an expiration date, a tier-colored hero band and a barcode. The adapter only supplies the
 * row inflater and holder factory, while the base class inflates rows, shares one barcode encoder
 * and calls bind per position. Inside bind, the on-hold flag overrides the status for the label,
 * the warning icon and the expiration date.
 */
package com.belmemex.mobile.my_visit.orders

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.my_visit.R
import com.belmemex.mobile.my_visit.databinding.ListItemAnnualPassBinding
import com.belmemex.mobile.util.AnnualPassStatus
import com.belmemex.mobile.util.PassTier
import java.time.format.DateTimeFormatter

class AnnualPassAdapter :
    BarcodeItemAdapter<AnnualPass, ListItemAnnualPassBinding, AnnualPassAdapter.ViewHolder>() {

    override fun createViewHolder(
        binding: ListItemAnnualPassBinding,
        barcodeEncoder: BarcodeEncoder
    ) = ViewHolder(binding, barcodeEncoder)

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ListItemAnnualPassBinding =
        ListItemAnnualPassBinding::inflate

    class ViewHolder(binding: ListItemAnnualPassBinding, barcodeEncoder: BarcodeEncoder) :
        BarcodeItemAdapter.ViewHolder<AnnualPass, ListItemAnnualPassBinding>(
            binding,
            barcodeEncoder
        ) {

        companion object {
            /**
             * Month and day are not zero-padded and the year prints with four digits.
             */
            private const val DATE_FORMAT = "M/d/yyyy"
        }

        override fun bind(item: AnnualPass) {
            with(binding) {
                val resources = root.resources
                val theme = root.context.theme

                label.text = item.productName
                val name = resources.getString(R.string.myVisit_memberName)
                // The string resource is used as a format pattern that receives the first name and
                // then the last name.
                passholderName.text =
                    String.format(name, item.passmemberFirstName, item.passmemberLastName)

                // On hold is checked first, so a held pass shows the on-hold label whatever its
                // status; expiring-soon passes share the active label, and any status not listed
                // maps to null.
                @StringRes val statusStringId = when {
                    item.isOnHold -> R.string.myVisit_annualPassOnHoldLabel
                    item.status == AnnualPassStatus.ACTIVE ||
                            item.status == AnnualPassStatus.EXPIRING_SOON -> R.string.myVisit_annualPassActiveLabel
                    item.status == AnnualPassStatus.EXPIRED -> R.string.myVisit_annualPassExpiredLabel
                    item.status == AnnualPassStatus.UNKNOWN -> R.string.myVisit_annualPassUnknownLabel
                    else -> null
                }
                // A null id from the status mapping gives empty text.
                passStatus.text = statusStringId?.let { resources.getString(it) } ?: ""
                // Only the start drawable is set, and a zero id clears it, so a recycled row that
                // showed a held pass loses the warning icon.
                passStatus.setCompoundDrawablesWithIntrinsicBounds(
                    if (item.isOnHold) R.drawable.ic_warning else 0,
                    0,
                    0,
                    0
                )

                // Held passes show no expiration date; otherwise a missing date leaves the text
                // null.
                passExpirationDate.text =
                    if (!item.isOnHold) DateTimeFormatter.ofPattern(DATE_FORMAT)
                        .let {
                            item.expirationDateAsLocalDate?.format(it)
                        } else ""

                // Mutating first makes the tier color change this row's drawable rather than state
                // shared with other rows inflated from the same resource.
                val backgroundDrawable = heroColor.background?.mutate() as? LayerDrawable
                val solidColor = backgroundDrawable?.findDrawableByLayerId(R.id.solid)
                        as? GradientDrawable
                solidColor?.let {
                    @ColorRes val colorId = getColorIdForTier(item.tier)
                    it.setColor(resources.getColor(colorId, theme))
                }
                heroColor.background = backgroundDrawable

                // getDimension returns pixels as a float, truncated here to whole pixels for the
                // encoder.
                renderBarcode(
                    item.passmemberBarcode,
                    passBarcode,
                    passBarcodeNumber,
                    resources.getDimension(R.dimen.annual_pass_barcode_width).toInt(),
                    resources.getDimension(R.dimen.annual_pass_barcode_height).toInt()
                )
            }
        }

        /**
         * Tiers other than the four listed fall back to the secondary color.
         */
        @ColorRes
        private fun getColorIdForTier(tier: PassTier): Int {
            return when (tier) {
                PassTier.BRONZE -> R.color.pass_color_bronze
                PassTier.SILVER -> R.color.pass_color_silver
                PassTier.GOLD -> R.color.pass_color_gold
                PassTier.PLATINUM -> R.color.pass_color_platinum
                else -> R.color.colorSecondary
            }
        }
    }
}
