/*
 * Shows one vehicle's details, loaded by the id passed in the navigation arguments, and lets the
 * user rename it, mark it as selected, or delete it. The view model does the loading, saving and
 * deleting, and sends its results back as events. Data events fill the form and enable the save
 * and delete buttons. Error and validation events show dialogs, and navigation events move to
 * another screen or back.
 */
package com.ixsafen.realtruckeq.ui.vehicledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentVehicleDetailBinding
import com.ixsafen.realtruckeq.domain.model.SaveVehiclePublicInfoInputModel
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.VehicleDetailViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class VehicleDetailFragment
  : BaseViewModelFragment<
  FragmentVehicleDetailBinding,
  VehicleDetailViewModel,
  VehicleDetailViewModel.NavigationEvent,
  VehicleDetailViewModel.DataEvent,
  VehicleDetailViewModel.ErrorEvent,
  VehicleDetailViewModel.ValidationEvent,
  DefaultLoadingEvent>() {

  // Holds vehicleId, which picks the vehicle to load, and shouldShowSelectButton, which controls
  // whether the selected checkbox is visible.
  private val args: VehicleDetailFragmentArgs by navArgs()

  override fun inject() {
    getDaggerComponent().inject(this)
  }

  /**
   * Unless this is required for your fragment, clear this function
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentVehicleDetailBinding {
    return FragmentVehicleDetailBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding?.apply {
      // The checkbox's isChecked value is sent on save even when the checkbox is hidden.
      selectedCheckbox.isVisible = args.shouldShowSelectButton

      saveButton.setOnClickListener {
        // A null text becomes an empty string, so save always gets a non-null name. Whether the
        // name is acceptable is left to the view model, which can answer with InvalidVehicleName.
        viewModel.save(
          SaveVehiclePublicInfoInputModel(
            vehicleName = vehicleNameEditText.text?.toString() ?: "",
            isSelected = selectedCheckbox.isChecked
          )
        )
      }

      deleteButton.setOnClickListener {
        // Deletion only runs when the user taps yes in this confirmation dialog. Cancel dismisses
        // the dialog without calling the view model.
        VoxxAlertDialog.Builder(requireContext())
          .confirmation()
          .setMessage(R.string.delete_vehicle_confirmation_message)
          .defaultYesButton(onClickListener = { _, _ -> viewModel.delete() })
          .defaultCancelButton()
          .configure()
          .show()
          .attachToLifecycle(viewLifecycleOwner)
      }
    }
  }

  override fun loadViewModel() {
    // The loaded vehicle comes back as a Vehicle data event, and a failure comes back as one of
    // the error events.
    viewModel.loadWithId(args.vehicleId)
  }

  /**
   * Theme the toolbar
   */
  override fun setupToolbar(toolbar: Toolbar) {
    super.setupToolbar(toolbar)

    // Every step uses a safe call, so the title is simply not set if the binding or toolbar
    // container is missing.
    viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.vehicle_details)

    showBackButton()
  }

  /**
   * Handle any common navigation events here
   */
  override fun handleNavigationEvent(event: VehicleDetailViewModel.NavigationEvent) {
    super.handleNavigationEvent(event)
    // Dismiss returns to the previous screen, Dashboard goes to the dashboard, and AddVehicle goes
    // to the welcome screen.
    when (event) {
      is VehicleDetailViewModel.NavigationEvent.Dismiss -> findNavController().popBackStack()

      is VehicleDetailViewModel.NavigationEvent.Dashboard -> findNavController()
        .navigate(VehicleDetailFragmentDirections.actionVehicleDetailFragmentToDashboardFragment())

      is VehicleDetailViewModel.NavigationEvent.AddVehicle -> findNavController()
        .navigate(VehicleDetailFragmentDirections.actionVehicleDetailFragmentToWelcomeFragment())
    }
  }

  /**
   * Handle any common data events here
   */
  override fun handleDataEvent(event: VehicleDetailViewModel.DataEvent) {
    super.handleDataEvent(event)

    // Events that arrive while there is no view binding are ignored.
    val binding = viewBinding ?: return

    when (event) {
      is VehicleDetailViewModel.DataEvent.Vehicle -> {
        binding.vehicleNameEditText.setText(event.vehicle.vehicleName)
        binding.selectedCheckbox.isChecked = event.vehicle.isSelected
        // Each module label is its string resource, a colon, and the module name from the loaded
        // vehicle.
        binding.cabinModuleTextView.text = "${getString(R.string.cabin_module)}: ${event.vehicle.ds4Name}"
        binding.coverModuleTextView.text = "${getString(R.string.cover_module)}: ${event.vehicle.ccmName}"
        // Save and delete are enabled here, once a vehicle has been shown.
        binding.saveButton.isEnabled = true
        binding.deleteButton.isEnabled = true
      }
    }
  }

  /**
   * Handle any common error events here
   */
  override fun handleErrorEvent(event: VehicleDetailViewModel.ErrorEvent) {
    // Loading and VehicleNotFound errors pop the back stack when their dialog button is tapped,
    // since there is no vehicle to show. Saving and Deleting errors keep the user on this screen.
    // Unlike the other handlers, super is called only for events not matched here.
    when (event) {
      is VehicleDetailViewModel.ErrorEvent.Loading -> {
        VoxxAlertDialog.Builder(requireContext())
          .error()
          .setMessage(R.string.error_loading_data_message)
          .defaultOkButton(onClickListener = { _, _ -> findNavController().popBackStack() })
          .configure()
          .show()
          .attachToLifecycle(viewLifecycleOwner)
      }
      is VehicleDetailViewModel.ErrorEvent.Saving ->
        AlertDialogExt.showDefaultError(this, R.string.error_saving_vehicle_message)

      is VehicleDetailViewModel.ErrorEvent.VehicleNotFound ->
        AlertDialogExt.showDefaultError(this, R.string.vehicle_not_found) { _, _ ->
          findNavController().popBackStack()
        }

      is VehicleDetailViewModel.ErrorEvent.Deleting ->
        AlertDialogExt.showDefaultError(this, R.string.error_deleting_vehicle_message)
      else -> super.handleErrorEvent(event)
    }
  }

  /**
   * Handle any common validation events here
   */
  override fun handleValidationEvent(event: VehicleDetailViewModel.ValidationEvent) {
    // An invalid name shows an error dialog, and the form keeps what the user typed.
    super.handleValidationEvent(event)

    when (event) {
      is VehicleDetailViewModel.ValidationEvent.InvalidVehicleName ->
        AlertDialogExt.showDefaultError(this, R.string.vehicle_name_is_invalid)
    }
  }
}
