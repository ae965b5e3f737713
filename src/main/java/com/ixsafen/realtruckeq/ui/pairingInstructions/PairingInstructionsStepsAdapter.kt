package com.ixsafen.realtruckeq.ui.pairingInstructions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of the pairing instructions: step 1 at position 0, step 2 at position 1. Both pages are
 * static layouts, so binding does nothing.
 */
class PairingInstructionsStepsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ItemPairingInstructionsStep1ViewHolder(parent.context, parent)
            else -> ItemPairingInstructionsStep2ViewHolder(parent.context, parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemCount() = 2
}
