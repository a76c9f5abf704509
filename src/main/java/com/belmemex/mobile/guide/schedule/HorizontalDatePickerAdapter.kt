/*
 * Shows a horizontal strip of dates, one cell per HorizontalDatePickerModel. Each cell's look
 * comes only from the model's isSelected and isToday flags. The adapter never changes those flags,
 * so moving the highlight takes a new list with updated models. Taps pass the cell's adapter
 * position and model to the constructor callback.
 */
package com.belmemex.mobile.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.domain.model.park.HorizontalDatePickerModel
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemHorizontalDatepickerBinding
import java.time.format.DateTimeFormatter

class HorizontalDatePickerAdapter(
    private val onItemClick: ((Int, HorizontalDatePickerModel) -> Unit)
) :
    ListAdapter<HorizontalDatePickerModel, HorizontalDatePickerAdapter.ViewHolder>(DefaultDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemHorizontalDatepickerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    class ViewHolder(private val binding: ListItemHorizontalDatepickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            private const val DAY_FORMAT = "EEE"
        }

        /**
         * Built once per holder and reused at every bind; "EEE" gives the short weekday name in
         * the default locale, such as Mon.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DAY_FORMAT)

        fun bind(
            item: HorizontalDatePickerModel,
            onItemClick: ((Int, HorizontalDatePickerModel) -> Unit)
        ) {
            binding.apply {
                // Selection wins over today: a selected cell that is also today gets the gradient,
                // not the today fill.
                linearLayout.background = when {
                    item.isSelected -> ContextCompat.getDrawable(
                        root.context,
                        R.drawable.gradient_selected_background
                    )

                    item.isToday -> ContextCompat.getDrawable(
                        root.context,
                        R.drawable.solid_today_background
                    )

                    else -> ContextCompat.getDrawable(
                        root.context,
                        R.drawable.outlined_unselected_background
                    )
                }
                // Only selection changes the text color, so a today cell that is not selected
                // keeps the unselected color.
                val textColor = root.context.getColor(
                    when {
                        item.isSelected -> R.color.calendar_selected_text_color
                        else -> R.color.calendar_unselected_text_color
                    }
                )
                dayOfWeek.setTextColor(textColor)
                date.setTextColor(textColor)
                dayOfWeek.text = dateFormatter.format(item.date)
                // Shows the bare day number, for example 5 for the fifth of the month.
                date.text = item.date.dayOfMonth.toString()

                root.setOnClickListener {
                    // adapterPosition is read at tap time, not at bind time, so it follows later
                    // inserts and removals; it can be RecyclerView.NO_POSITION once the item has
                    // left the adapter.
                    onItemClick(adapterPosition, item)
                }
            }
        }

    }
}
