/*
 * Holds one vehicle row and forwards taps on it to a listener, together with the model bound last.
 * bind must run before any tap, because the click handler reads the lateinit model.
 */
package com.ixsafen.realtruckeq.ui.vehicles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.databinding.ItemVehicleBinding
import com.ixsafen.realtruckeq.repository.model.VehicleModel

class ItemVehicleViewHolder(
  context: Context,
  parent: ViewGroup?,
  val viewBinding: ItemVehicleBinding = ItemVehicleBinding.inflate(LayoutInflater.from(context), parent, false),
) : RecyclerView.ViewHolder(viewBinding.root) {

  private var _onItemClickListener: VehiclesAdapter.OnVehicleClickListener? = null

  lateinit var model: VehicleModel

  init {
    // Registered once for the holder's lifetime. A tap with no listener set does nothing.
    itemView.setOnClickListener { _onItemClickListener?.onClick(model) }
  }

  fun setOnClickListener(listener: VehiclesAdapter.OnVehicleClickListener?) {
    _onItemClickListener = listener
  }

  fun bind(vehicleModel: VehicleModel) {
    model = vehicleModel

    viewBinding.apply {
      nameTextView.text = vehicleModel.vehicleName
      selectedImageView.visibility = if (vehicleModel.isSelected) View.VISIBLE else View.GONE
    }
  }
}
