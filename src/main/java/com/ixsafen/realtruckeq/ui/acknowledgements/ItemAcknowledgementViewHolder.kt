package com.ixsafen.realtruckeq.ui.acknowledgements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.databinding.ItemAcknowledgementBinding
import com.ixsafen.realtruckeq.repository.model.AcknowledgementModel

/**
 * When no binding is passed, it is inflated into parent without being attached, and RecyclerView
 * adds it later.
 */
class ItemAcknowledgementViewHolder(
    context: Context,
    parent: ViewGroup?,
    private val viewBinding: ItemAcknowledgementBinding = ItemAcknowledgementBinding.inflate(LayoutInflater.from(context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Views are overwritten on each call, so recycled holders never keep a previous row's text.
     */
    fun bind(model: AcknowledgementModel) {
        viewBinding.nameTextView.setText(model.name)
        viewBinding.licenseTextView.setText(model.license)
        viewBinding.copyrightTextView.setText(model.copyright)
    }
}
