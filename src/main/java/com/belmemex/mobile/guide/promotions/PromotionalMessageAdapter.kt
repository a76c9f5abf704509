/*
 * Shows promotional messages in a RecyclerView, diffed by ListAdapter with DefaultDiffUtil. Each
 * row loads an image with a fallback, sets the title, and passes the tapped message to the
 * caller's listener. The title carries a ForceEllipsizeLayoutListener built with 2.
 */
package com.belmemex.mobile.guide.promotions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.ui.ForceEllipsizeLayoutListener
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.guide.databinding.ListItemPromotionalMessageBinding

class PromotionalMessageAdapter(private val onClickListener: (PromotionalMessage) -> Unit)
    : ListAdapter<PromotionalMessage, PromotionalMessageAdapter.ViewHolder>(DefaultDiffUtil<PromotionalMessage>()){


    override fun submitList(list: List<PromotionalMessage>?) {
        // List equality is structural, so an equal new list is skipped and no diff runs, not only
        // the same instance.
        if (currentList == list) {
            return
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemPromotionalMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onClickListener)
    }

    class ViewHolder(private val binding: ListItemPromotionalMessageBinding): RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Created and attached once per holder in init, so rebinding a recycled row never stacks
         * extra listeners on the title.
         */
        private val titleLayoutChangeListener = ForceEllipsizeLayoutListener(2)
        
        init {
            binding.title.addOnLayoutChangeListener(titleLayoutChangeListener)
        }
        
        fun bind(message: PromotionalMessage, onClickListener: (PromotionalMessage) -> Unit) = with(binding) {
            image.loadImageWithFallback(message.imageUrl)
            // A null title clears text left over from the message this recycled row showed before.
            title.text = message.title ?: ""
            // The listener is replaced on every bind so it captures the message now shown.
            root.setOnClickListener {
                onClickListener(message)
            }
        }
    }
}
