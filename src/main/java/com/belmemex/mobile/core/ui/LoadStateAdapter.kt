package com.belmemex.mobile.core.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that shows a single footer item for the current load state while loading data.
 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
{
    enum class LoadState {
        LOADING,
        NOT_LOADING,
        ERROR,
    }

    /**
     * Current load state for this adapter; changing it updates the load state item.
     */
    var loadState = LoadState.NOT_LOADING
        set(value) {
            // The setter checks whether the old and new states each show an item. Hidden to shown
            // inserts, shown to hidden removes, and shown to shown changes position 0. Hidden to
            // hidden sends nothing.
            if (field != value) {
                val oldItem = displayLoadStateAsItem(field)
                val newItem = displayLoadStateAsItem(value)
                if (oldItem && !newItem) {
                    notifyItemRemoved(0)
                } else if (newItem && !oldItem) {
                    notifyItemInserted(0)
                } else if (oldItem && newItem) {
                    notifyItemChanged(0)
                }
                field = value
            }
        }

    /**
     * viewType is ignored. The holder is built for whatever loadState is current.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent, loadState)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder,
        loadState
    )

    /**
     * The adapter never holds more than one item, and that item is at position 0.
     */
    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    /**
     * Called to create a `ViewHolder`. This is effectively the same as the method of the same
     * name on [RecyclerView.Adapter].
     *
     * @param parent The parent view in which the new View will be added
     * @param loadState The [loadState] that will be bound to the created `ViewHolder`.
     * @return A new `ViewHolder` with any views needed to represent items of its type.
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    /**
     * Called by [RecyclerView] to display data at a specified position in the
     * dataset. This is effectively the same as the method of the same name on
     * [RecyclerView.Adapter].
     *
     * @param holder The `ViewHolder` that should be updated to represent the contents of
     * the item at the given position in the data set.
     * @param loadState The [loadState] that will be bound to the created `ViewHolder`.
     */
    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    /**
     * If true, represents the [LoadState] as a list item, and false will ignore
     * this [LoadState].
     *
     * By default, [NotLoading][LoadState.NOT_LOADING] states are hidden and
     * [LOADING][LoadState.LOADING] and [ERROR][LoadState.ERROR] states are displayed as items.
     */
    open fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // An override must return the same value for a given state every time. The setter compares
        // old and new states through it, and getItemCount depends on it.
        return loadState == LoadState.LOADING || loadState == LoadState.ERROR
    }

}
