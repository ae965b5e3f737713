/*
 * Shows one trusted device in a deletable whitelist row and reports taps on its delete icon. The
 * row layout is inflated from the given context and parent unless a binding is passed in. The
 * click handler set in init reads the device and listener at tap time, so a tap before bind or
 * before setOnDeleteClickListener does nothing.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.databinding.ItemWhitelistDeletablePairingConfirmationBinding
import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxbyteutils.ext.toHexString

class ItemWhiteListDeletableViewHolder(
    context: Context, parent: ViewGroup?,
    private val binding: ItemWhitelistDeletablePairingConfirmationBinding = ItemWhitelistDeletablePairingConfirmationBinding.inflate(
        LayoutInflater.from(
            context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    var currentTrustedDevice: NgmmTrustedDeviceModel? = null
    private var onDeleteClickAdapter: WhiteListAdapter.OnDeleteClickListener? = null

    init {

        // Registered once per holder, so a recycled holder reports whichever device was bound
        // last.
        binding.deleteImageView.setOnClickListener {
            currentTrustedDevice?.let { trustedDeviceInfo ->
                onDeleteClickAdapter?.onClick(trustedDeviceInfo)
            }
        }

    }

    fun bind(trustedDevice: NgmmTrustedDeviceModel) {
        currentTrustedDevice = trustedDevice
        // Picks the first non-blank label, so a blank display name with name "Truck" shows
        // "Truck", and with both blank it falls back to the auth key in hex.
        when {

            trustedDevice.displayName.isNotBlank() -> {
                binding.nameTextView.text = trustedDevice.displayName
            }

            trustedDevice.name.isNotBlank() -> {
                binding.nameTextView.text = trustedDevice.name
            }

            else -> {
                binding.nameTextView.text = trustedDevice.authKey.toHexString()
            }

        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnDeleteClickListener(listener: WhiteListAdapter.OnDeleteClickListener) {
        onDeleteClickAdapter = listener
    }

}
