/*
 * Pairs an image resource id with a description string resource id for one instruction step.
 */
package com.ixsafen.realtruckeq.ui.pairingInstructions

data class ItemPairingInstructionUiModel(
    val imageRes: Int,
    val descriptionRes: Int
)
