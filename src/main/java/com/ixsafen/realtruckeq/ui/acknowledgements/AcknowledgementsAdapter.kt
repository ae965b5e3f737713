/*
 * Backs a RecyclerView with a list of AcknowledgementModel rows, each bound through
 * ItemAcknowledgementViewHolder. updateItems diffs the current list against a replacement, swaps
 * it in, then sends only the changed positions to the RecyclerView.
 */
package com.ixsafen.realtruckeq.ui.acknowledgements

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.repository.model.AcknowledgementModel

class AcknowledgementsAdapter : RecyclerView.Adapter<ItemAcknowledgementViewHolder>() {

    private var items = emptyList<AcknowledgementModel>()

    fun updateItems(newItems: List<AcknowledgementModel>) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Identity is judged only by runtime class, so any two items of the same class count
            // as the same row, and actual differences are reported through areContentsTheSame via
            // equals.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition]::class == newItems[newItemPosition]::class

            override fun getOldListSize() = items.size

            override fun getNewListSize() = newItems.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition] == newItems[newItemPosition]
        })

        // The diff is calculated first because its callback reads the old list. The swap must
        // happen before dispatch so that getItemCount and onBindViewHolder already see the new
        // list when notifications fire.
        items = newItems

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemAcknowledgementViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: ItemAcknowledgementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
