/*
 * RecyclerView row holder that can carry its row's data binding, plus a nullable scroll listener
 * field.
 */
package com.belmemex.maps.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder : RecyclerView.ViewHolder {
  var embeddedScrollListener: RecyclerView.OnScrollListener? = null
  var binding: ViewDataBinding? = null
    private set

  constructor(binding: ViewDataBinding) : super(binding.root) {
    // The binding comes from itemView, which is binding.root; the view-only constructor leaves it
    // null.
    this.binding = DataBindingUtil.bind(itemView)
  }

  constructor(itemView: View) : super(itemView)
}
