package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error

/**
 * Common screen to be used as container of a navigation graph
 */
class NavigationRootFragment(graphId: Int = 0) : Fragment() {

    // Kept in the arguments, which the fragment manager hands back to a rebuilt fragment.
    val graphId: Int get() = arguments?.getInt("graphId") ?: 0

    init {
        if (graphId != 0) arguments = bundleOf("graphId" to graphId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_navigation_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // graphId is 0 when no graph was passed. Without a graph the screen cannot work, so the
        // only way out is to close the task.
        if (graphId == 0) {
            VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage("Something happened. The app must be reinitialized")
                    .configure()
                    .defaultOkButton { _, _ -> requireActivity().finishAndRemoveTask() }
                    .show()
                    .attachToLifecycle(this)
        } else {
            val navHostFragment: NavHostFragment = childFragmentManager.findFragmentById(R.id.root_nav_host) as NavHostFragment
            // The graph must be set before back handling is enabled and the host is committed, so
            // the controller has a start destination.
            navHostFragment.navController.graph = navHostFragment.navController.navInflater.inflate(graphId)
            navHostFragment.navController.enableOnBackPressed(true)

            childFragmentManager.beginTransaction().replace(R.id.root_nav_host, navHostFragment).commit()

            // setup call back to receive back pressed to guide user while navigating the navigation
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = handleOnBackPressedCallback(this)
            }

            // The back handler disables this callback when it hands back to the activity. Each
            // destination change turns it on again.
            navHostFragment.navController.addOnDestinationChangedListener { _, _, _ -> callback.isEnabled = true }

            // add call back to the  activity
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    private fun handleOnBackPressedCallback(onBackCallback: OnBackPressedCallback) {
        val navHostFragment: NavHostFragment = childFragmentManager.findFragmentById(R.id.root_nav_host) as NavHostFragment

        //If there is only one fragment in back stack let's kill it
        if (navHostFragment.navController.currentBackStack.value.size <= 2) {
            // This must be disabled before dispatching again, or the dispatcher would call this
            // same callback in a loop.
            onBackCallback.isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            navHostFragment.navController.popBackStack()
        }
    }

}
