/*
 * Shows the acknowledgements screen: a view-model-driven fragment whose toolbar shows a back
 * button and a title, and whose vertical list is filled from view-model data events. The adapter
 * lives as long as the fragment, is attached to the RecyclerView in onViewCreated, and receives
 * each Acknowledgements list through handleDataEvent, which diffs it into the visible rows. When
 * the view is torn down, the RecyclerView is disposed.
 */
package com.ixsafen.realtruckeq.ui.acknowledgements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentAcknowledgementsBinding
import com.ixsafen.realtruckeq.util.extension.realTruckEQApplication
import com.ixsafen.realtruckeq.viewmodel.AcknowledgementsViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.dispose
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class AcknowledgementsFragment :
    BaseViewModelFragment<FragmentAcknowledgementsBinding, AcknowledgementsViewModel, AcknowledgementsViewModel.NavigationEvent, AcknowledgementsViewModel.DataEvent, AcknowledgementsViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    /**
     * Created once per fragment instance, so it survives view recreation and keeps its last list.
     */
    private val adapter = AcknowledgementsAdapter()

    /**
     * Supplies the fragment's dependencies from the application's component.
     */
    override fun inject() {
        realTruckEQApplication.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentAcknowledgementsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the binding is absent, nothing is wired and the method returns early.
        viewBinding?.apply {
            acknowledgementsRecyclerView.adapter = adapter
            acknowledgementsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } ?: return
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        showBackButton()

        viewBinding?.apply {
            toolbarContainer.toolbarTitleTextView.setText(R.string.acknowledgements)
        } ?: return
    }

    /**
     * Data events that arrive while no view binding exists are dropped, so the adapter keeps its
     * previous list. Acknowledgements is the only case handled here.
     */
    override fun handleDataEvent(event: AcknowledgementsViewModel.DataEvent) {
        super.handleDataEvent(event)

        viewBinding ?: return

        when (event) {
            is AcknowledgementsViewModel.DataEvent.Acknowledgements -> {
                adapter.updateItems(event.list)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dispose runs only while the binding is still available after the superclass teardown.
        viewBinding?.apply {
            acknowledgementsRecyclerView.dispose()
        }
    }
}
