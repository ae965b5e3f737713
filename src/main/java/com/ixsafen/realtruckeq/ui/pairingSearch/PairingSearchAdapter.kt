/*
 * Shows device search results as a RecyclerView list, one PairingSearchDeviceItemViewHolder per
 * row. New lists go through updateItems, which diffs them by MAC address, sends the changes to the
 * RecyclerView, then stores the list. A tap passes from the row's view to its holder's listener
 * and then to the single adapter listener, which is looked up at tap time.
 */
package com.ixsafen.realtruckeq.ui.pairingSearch

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

class PairingSearchAdapter(

) : RecyclerView.Adapter<PairingSearchDeviceItemViewHolder>() {
    /**
     * Set only by updateItems, so the list matches the changes reported to the RecyclerView.
     */
    var items: List<DeviceSearchResult> = emptyList()
        private set

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PairingSearchDeviceItemViewHolder {
        return PairingSearchDeviceItemViewHolder(parent.context, parent).apply {
            setOnItemClickListener {
                onItemClickListener?.onClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: PairingSearchDeviceItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun updateItems(newItems: List<DeviceSearchResult>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].macAddress == newItems[newItemPosition].macAddress
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].macAddress == newItems[newItemPosition].macAddress
            }

        }
        // The callback reads items as the old list, so items is replaced only after the diff; for
        // old addresses [A, B] and new [B, C], A is removed, C inserted and B kept.
        val result = DiffUtil.calculateDiff(diffCallback)
        result.dispatchUpdatesTo(this)
        items = newItems
    }

    fun interface OnItemClickListener {
        fun onClick(deviceSearchResult: DeviceSearchResult)
    }

}
