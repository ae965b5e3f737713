/*
 * Drives a ViewPager2 of pairing instruction pages with next and previous buttons and the system
 * back action. The pager's current item is the only step state. The page callback and both button
 * handlers each enable previousStepButton only past the first page, so swipes and clicks agree.
 * Next on the last page opens pairing search. Back on the first page hands the press on to the
 * activity; on later pages it steps back one page.
 */
package com.ixsafen.realtruckeq.ui.pairingInstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentPairingInstructionsBinding
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.PairingInstructionsViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.dispose
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class PairingInstructionsFragment : BaseViewModelFragment<FragmentPairingInstructionsBinding,
        PairingInstructionsViewModel, ViewModelEvent.NoNavigationEvent, ViewModelEvent.NoDataEvent,
        ViewModelEvent.NoErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    private val adapter = PairingInstructionsStepsAdapter()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPairingInstructionsBinding {
        return FragmentPairingInstructionsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewBinding is nullable, and each handler returns early when it is absent.
        val viewBinding = viewBinding ?: return
        viewBinding.pairingStepsViewPager.adapter = adapter
        // Also catches swipes, not only button moves, so the previous button tracks whichever page
        // is visible.
        viewBinding.pairingStepsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.previousStepButton.isEnabled = position > 0
            }
        })
        viewBinding.nextStepButton.setOnClickListener { navigateNextStep() }
        viewBinding.previousStepButton.setOnClickListener { navigatePreviousStep() }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        showBackButton()
        val viewBinding = viewBinding ?: return
        viewBinding.toolbarContainer.toolbarTitleTextView.setText(R.string.pairing_instructions)
    }

    override fun handleOnBackPressedCallback(callback: OnBackPressedCallback) {
        val viewBinding = viewBinding ?: return
        if (viewBinding.pairingStepsViewPager.currentItem == 0) {
            // Disabling this callback first means the re-dispatched press is not routed back into
            // this handler, so back can leave the screen.
            callback.isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            navigatePreviousStep()
        }
    }

    private fun navigateNextStep() {
        val viewBinding = viewBinding ?: return
        // With N pages the last index is N-1. For example, with 3 pages, next on index 2 navigates
        // to pairing search instead of moving the pager.
        if (viewBinding.pairingStepsViewPager.currentItem == adapter.itemCount - 1) {
            navigateToPairingSearch()
            return
        }
        val nextItemIndex = viewBinding.pairingStepsViewPager.currentItem + 1
        viewBinding.pairingStepsViewPager.currentItem = nextItemIndex
        // After any forward step the index is at least 1, so the button can be enabled
        // unconditionally.
        viewBinding.previousStepButton.isEnabled = true
    }

    private fun navigatePreviousStep() {
        val viewBinding = viewBinding ?: return
        if (viewBinding.pairingStepsViewPager.currentItem == 0) {
            return
        }
        val prevItemIndex = viewBinding.pairingStepsViewPager.currentItem - 1
        viewBinding.pairingStepsViewPager.currentItem = prevItemIndex
        // From index 1, moving to 0 disables the button; from index 2, moving to 1 leaves it
        // enabled.
        viewBinding.previousStepButton.isEnabled = prevItemIndex > 0
    }

    private fun navigateToPairingSearch() {
        findNavController().navigate(PairingInstructionsFragmentDirections.actionPairingInstructionsFragmentToPairingSearchFragment())
    }

    override fun onDestroyView() {
        viewBinding?.pairingStepsViewPager?.dispose()
        super.onDestroyView()
    }
}
