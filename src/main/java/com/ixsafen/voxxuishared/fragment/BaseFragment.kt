package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.extension.hideKeyboard

/**
 * An abstract fragment class that provides a basic structure and common functionality for all
 * fragments in the application.
 *
 * This class uses view binding to manage views and provides a foundational setup for handling
 * toolbar, back navigation, and keyboard visibility.
 *
 * @param B The type of the view binding class that this fragment will use.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    /**
     * Holds a binding only between onCreateView and onDestroyView; outside that window viewBinding
     * returns null.
     */
    private var _viewBinding: B? = null

    val viewBinding: B?
        get() = _viewBinding

    protected var currentToolbar: Toolbar? = null
        private set

    open fun getAppCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createViewBinding(inflater, container, savedInstanceState).apply {
        _viewBinding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every Toolbar in the hierarchy goes through setupToolbar, so with more than one, the
        // last one visited becomes the support action bar and currentToolbar.
        view.allViews.forEach {
            if (it is Toolbar) {
                setupToolbar(it)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view registers a new one.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner
            ) {
                handleOnBackPressedCallback(this)
            }
        // Rebuilds the options menu against the action bar that was just set.
        getAppCompatActivity()?.invalidateMenu()
    }

    /**
     * Hides the keyboard by delegating the action to the parent activity.
     */
    open fun hideKeyboard() {
        getAppCompatActivity()?.hideKeyboard()
    }

    /**
     * Handles the back press event. The default implementation disables the callback and
     * triggers the standard back press behavior of the activity.
     *
     * @param callback The OnBackPressedCallback that is currently being handled.
     */
    open fun handleOnBackPressedCallback(callback: OnBackPressedCallback) {
        // Disabled first so that re-dispatching does not reach this same callback again and loop.
        // The callback stays disabled for the rest of this view's lifetime.
        callback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Sets up the provided toolbar as the action bar for the fragment's activity.
     *
     * @param toolbar The `Toolbar` to be set up in the fragment.
     */
    open fun setupToolbar(toolbar: Toolbar) {
        currentToolbar = toolbar
        getAppCompatActivity()?.let { activity ->
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.title = ""
        }
    }

    /**
     * Displays a "up" (back) button on the action bar.
     */
    open fun showBackButton() {
        getAppCompatActivity()?.supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Only the toolbar found by setupToolbar gets a navigation listener; with no toolbar, only
        // the action bar flags change.
        currentToolbar?.setNavigationOnClickListener {
            onBackButtonPressed()
        }
    }

    /**
     * Called when the back button pressed.
     * The default implementation delegates the action to the activity's back press dispatcher.
     */
    open fun onBackButtonPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Cleans up resources when the fragment's view is destroyed.
     * This includes resetting view binding and clearing the toolbar reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are cleared to avoid keeping the
        // destroyed view hierarchy.
        _viewBinding = null
        currentToolbar = null
    }

    /**
     * An abstract method that must be implemented by subclasses to create the view binding for the
     * fragment.
     *
     * This method should handle inflating the layout and returning an instance of the specific view binding
     * class associated with the fragment's layout file.
     *
     * @param inflater The LayoutInflater to use to inflate the view.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return An instance of the view binding class `B` that was inflated.
     */
    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): B
}
