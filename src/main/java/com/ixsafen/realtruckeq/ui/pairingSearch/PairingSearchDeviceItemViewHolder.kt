/*
 * Inflates one pairing-search row and shows a device's name, keeping the last bound result so a
 * tap on the row can report it to the listener the adapter installs.
 */
package com.ixsafen.realtruckeq.ui.pairingSearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.databinding.ItemPairingSearchBinding
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

class PairingSearchDeviceItemViewHolder(
    context: Context,
    parent: ViewGroup?,
    private val binding: ItemPairingSearchBinding =
        ItemPairingSearchBinding.inflate(LayoutInflater.from(context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    private var itemClickListener: PairingSearchAdapter.OnItemClickListener? = null
    private var currentModel: DeviceSearchResult? = null

    init {
        itemView.setOnClickListener {
            // Taps before the first bind find no model and are ignored.
            val model = currentModel ?: return@setOnClickListener
            itemClickListener?.onClick(model)
        }
    }

    fun setOnItemClickListener(onItemClickListener: PairingSearchAdapter.OnItemClickListener) {
        this@PairingSearchDeviceItemViewHolder.itemClickListener = onItemClickListener
    }

    fun bind(model: DeviceSearchResult) {
        // Stored so a recycled holder reports the result it now shows, not an earlier one.
        currentModel = model
        binding.nameTextView.text = model.deviceName
    }

}
