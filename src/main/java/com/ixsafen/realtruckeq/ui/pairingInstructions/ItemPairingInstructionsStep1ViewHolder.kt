/*
 * Holds the inflated step-1 instruction page as a RecyclerView row with no binding logic, so its
 * content comes entirely from the layout. The default binding inflates against parent without
 * attaching, as RecyclerView expects.
 */
package com.ixsafen.realtruckeq.ui.pairingInstructions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.databinding.ItemPairingInstructionsStep1Binding

class ItemPairingInstructionsStep1ViewHolder(
    context: Context,
    parent: ViewGroup,
    private val viewBinding: ItemPairingInstructionsStep1Binding = ItemPairingInstructionsStep1Binding.inflate(
        LayoutInflater.from(context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root)
