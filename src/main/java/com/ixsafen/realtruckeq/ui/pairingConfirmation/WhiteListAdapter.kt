/*
 * Shows trusted-device models in a RecyclerView, one ItemWhiteListDeletableViewHolder per row.
 * Callers replace the whole list through updateItems, which diffs the old list against the new one
 * and sends only the resulting change notifications. One shared delete listener forwards the
 * clicked model.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import java.util.Arrays

class WhiteListAdapter : RecyclerView.Adapter<ItemWhiteListDeletableViewHolder>() {
    var items: List<NgmmTrustedDeviceModel> = emptyList()
        private set

    private var onDeleteClickListener: OnDeleteClickListener? = null

    fun interface OnDeleteClickListener {
        fun onClick(model: NgmmTrustedDeviceModel)
    }

    fun updateItems(newItems: List<NgmmTrustedDeviceModel>) {
        // Both callbacks compare authKey contents with Arrays.equals. Entries whose key bytes
        // match count as the same and unchanged even when other fields differ, so such edits cause
        // no rebind.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                Arrays.equals(items[oldItemPosition].authKey, newItems[newItemPosition].authKey)

            override fun getOldListSize() = items.size

            override fun getNewListSize() = newItems.size

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = Arrays.equals(
                items[oldItemPosition].authKey,
                newItems[newItemPosition].authKey
            )
        })
        // The diff has already been computed against the old list. The list must be swapped before
        // dispatching so that rebinds triggered by the notifications read the new items.
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemWhiteListDeletableViewHolder {
        val viewHolder = ItemWhiteListDeletableViewHolder(parent.context, parent)
        // The lambda reads the field at click time instead of capturing it, so a later
        // setOnDeleteClickListener call, including one with null, also applies to rows that
        // already exist.
        viewHolder.setOnDeleteClickListener { onDeleteClickListener?.onClick(it) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemWhiteListDeletableViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun setOnDeleteClickListener(listener: OnDeleteClickListener?) {
        onDeleteClickListener = listener
    }
}
