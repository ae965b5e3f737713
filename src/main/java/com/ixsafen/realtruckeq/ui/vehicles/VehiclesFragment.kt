/*
 * Shows the user's vehicles in a list and pushes each list the view model emits into the adapter.
 * Tapping a row opens the vehicle detail with the vehicle's id as a string. The add button opens
 * the pairing instructions. The adapter lives as long as the fragment: it is attached to the
 * recycler view in onViewCreated, and the recycler view is disposed in onDestroyView before the
 * base teardown runs.
 */
package com.ixsafen.realtruckeq.ui.vehicles

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentVehiclesBinding
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.VehiclesViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.dispose
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class VehiclesFragment : BaseViewModelFragment<
        FragmentVehiclesBinding,
        VehiclesViewModel,
        VehiclesViewModel.NavigationEvent,
        ViewModelEvent.NoDataEvent,
        VehiclesViewModel.ErrorEvent,
        ViewModelEvent.NoValidationEvent,
        DefaultLoadingEvent
        >() {

  private var adapter: VehiclesAdapter = VehiclesAdapter()

  override fun inject() = getDaggerComponent().inject(this)

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): FragmentVehiclesBinding {
    return FragmentVehiclesBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding?.apply {
      // With a transparent color, the divider acts only as vertical spacing of standard_margin
      // between rows.
      val dividerDecoration = MaterialDividerItemDecoration(view.context, MaterialDividerItemDecoration.VERTICAL)
      dividerDecoration.apply {
        dividerColor = Color.TRANSPARENT
        dividerThickness = resources.getDimensionPixelSize(R.dimen.standard_margin)
      }

      vehiclesRecyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
      vehiclesRecyclerView.addItemDecoration(dividerDecoration)
      vehiclesRecyclerView.adapter = adapter
      adapter.setOnItemClickListener {
        // The flag is true whenever the adapter holds at least one vehicle at the moment of the
        // tap.
        val directions = VehiclesFragmentDirections.actionVehiclesFragmentToVehicleDetailFragment(
          shouldShowSelectButton = adapter.itemCount > 0,
          vehicleId = it.id.toString(),
        )
        findNavController().navigate(directions)
      }

      addVehicleButton.setOnClickListener {
        findNavController().navigate(VehiclesFragmentDirections.actionVehiclesFragmentToNavigationPairingInstructions())
      }
    }
  }

  override fun setupToolbar(toolbar: Toolbar) {
    super.setupToolbar(toolbar)
    viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.vehicles)
    showBackButton()
  }

  override fun onBindViewModelLiveData() {
    super.onBindViewModelLiveData()
    // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
    // list is diffed against the one shown before.
    viewModel.vehicles.observe(viewLifecycleOwner) { adapter.update(it) }
  }

  override fun onDestroyView() {
    // Runs before super.onDestroyView, while viewBinding is still read here.
    viewBinding?.vehiclesRecyclerView?.dispose()
    super.onDestroyView()
  }
}
