/*
 * Shows a list of vehicles in a RecyclerView and diffs each new list against the current one so
 * that only changed rows are redrawn. Taps from each holder are relayed through the adapter's own
 * listener. That listener is looked up at tap time, so it can be set or replaced after holders
 * already exist.
 */
package com.ixsafen.realtruckeq.ui.vehicles

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.repository.model.VehicleModel

class VehiclesAdapter : RecyclerView.Adapter<ItemVehicleViewHolder>() {

  private var _onItemClickListener: OnVehicleClickListener? = null
  private var items = listOf<VehicleModel>()

  fun update(items: List<VehicleModel>) {
    val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this@VehiclesAdapter.items[oldItemPosition].javaClass == items[newItemPosition].javaClass
      }

      override fun getOldListSize(): Int = this@VehiclesAdapter.items.size

      override fun getNewListSize(): Int = items.size

      @SuppressLint("DiffUtilEquals")
      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A row is redrawn when its authKey (by content), its name or its selection differs.
        val oldItem = this@VehiclesAdapter.items[oldItemPosition]
        val newItem = items[newItemPosition]
        return oldItem.authKey.contentEquals(newItem.authKey) && oldItem.vehicleName == newItem.vehicleName &&
          oldItem.isSelected == newItem.isSelected
      }
    })

    // The new list is assigned only after calculateDiff, which reads the old list through the
    // field. It is assigned before dispatch, so the rebinds that dispatch triggers read the new
    // list.
    this.items = items
    diffResult.dispatchUpdatesTo(this)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVehicleViewHolder {
    return ItemVehicleViewHolder(parent.context, parent).apply {
      // Each holder calls back into the adapter's field, not a listener captured at creation time.
      setOnClickListener { _onItemClickListener?.onClick(it) }
    }
  }

  override fun onBindViewHolder(holder: ItemVehicleViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int = items.size

  fun setOnItemClickListener(listener: OnVehicleClickListener?) {
    _onItemClickListener = listener
  }

  fun interface OnVehicleClickListener { fun onClick(model: VehicleModel) }
}
