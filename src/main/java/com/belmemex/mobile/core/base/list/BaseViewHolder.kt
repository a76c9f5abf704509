/*
 * Open RecyclerView holder over an item view, adding nothing, for list holders to subclass.
 */
package com.belmemex.mobile.core.base.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
