/*
 * Inflates the step-2 instruction page and, once at construction, colors its top message red from
 * the first character through the first colon.
 */
package com.ixsafen.realtruckeq.ui.pairingInstructions

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.ItemPairingInstructionsStep2Binding

class ItemPairingInstructionsStep2ViewHolder(
    context: Context,
    parent: ViewGroup,
    private val viewBinding: ItemPairingInstructionsStep2Binding = ItemPairingInstructionsStep2Binding.inflate(
        LayoutInflater.from(context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        val stepTopMessage = context.getString(R.string.pairing_instructions_step_2_top_message)
        // If the string has no colon, indexOf gives -1 and the span runs from 0 to 0, coloring
        // nothing. For "Note: press", the colon is at 4 and the span 0..5 colors "Note:".
        val endIndexSpan = stepTopMessage.indexOf(":")
        val stepTopMessageSpecial = SpannableString(stepTopMessage)
        stepTopMessageSpecial.setSpan(
            ForegroundColorSpan(Color.RED), 0, endIndexSpan + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // BufferType.SPANNABLE keeps the text as a Spannable so the red span stays on it.
        viewBinding.topMessageTextView.setText(stepTopMessageSpecial, TextView.BufferType.SPANNABLE)
    }
}
