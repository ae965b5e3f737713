/*
 * Exposes the views of R.layout.fragment_pairing_confirmation as typed fields. These include three
 * AddVehicleStepStatusView rows, a vehicle-name EditText with its TextInputLayout, an add-vehicle
 * button, a loading view, an included toolbar, and a whitelist area made of two layouts, two text
 * views, a close button and a RecyclerView. Both inflate overloads build the layout and pass its
 * root to bind. bind performs fourteen lookups in a fixed order and then calls the private
 * constructor. If any lookup fails, it throws a NullPointerException naming the first id not
 * found.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentPairingConfirmationBinding implements ViewBinding {
    /**
     * The root passed to bind and cast to ConstraintLayout; getRoot returns it, and it is never
     * looked up by id.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatButton addVehicleButton;

    @androidx.annotation.NonNull
    public final AppCompatButton closeWhitelistButton;

    @androidx.annotation.NonNull
    public final FullPageLoadingView loadingView;

    @androidx.annotation.NonNull
    public final TextView showWhitelistTextView;

    /**
     * The three AddVehicleStepStatusView fields share one custom type and are told apart only by
     * the ids bind used to find them.
     */
    @androidx.annotation.NonNull
    public final AddVehicleStepStatusView statusConnectedView;

    @androidx.annotation.NonNull
    public final AddVehicleStepStatusView statusPreparingDeviceView;

    @androidx.annotation.NonNull
    public final AddVehicleStepStatusView statusValidatingView;

    /**
     * The nested binding of the included toolbar, built by ToolbarBinding.bind from the view found
     * under toolbarContainer.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding toolbarContainer;

    @androidx.annotation.NonNull
    public final EditText vehicleNameEditText;

    @androidx.annotation.NonNull
    public final TextInputLayout vehicleNameTextInputLayout;

    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView whiteListRecyclerView;

    @androidx.annotation.NonNull
    public final TextView whitelistDescriptionTextView;

    /**
     * whitelistLayout and whitelistMessageLayout are two separate ConstraintLayouts, each found by
     * its own id.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout whitelistLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout whitelistMessageLayout;

    /**
     * The parameter order must match the call in bind, where the toolbar binding sits between the
     * status views and the vehicle-name views. Several neighbouring parameters share a type, so
     * swapping two would still compile but would attach views to the wrong fields.
     */
    private FragmentPairingConfirmationBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatButton addVehicleButton,
            @androidx.annotation.NonNull AppCompatButton closeWhitelistButton,
            @androidx.annotation.NonNull FullPageLoadingView loadingView,
            @androidx.annotation.NonNull TextView showWhitelistTextView,
            @androidx.annotation.NonNull AddVehicleStepStatusView statusConnectedView,
            @androidx.annotation.NonNull AddVehicleStepStatusView statusPreparingDeviceView,
            @androidx.annotation.NonNull AddVehicleStepStatusView statusValidatingView,
            @androidx.annotation.NonNull ToolbarBinding toolbarContainer,
            @androidx.annotation.NonNull EditText vehicleNameEditText,
            @androidx.annotation.NonNull TextInputLayout vehicleNameTextInputLayout,
            @androidx.annotation.NonNull RecyclerView whiteListRecyclerView,
            @androidx.annotation.NonNull TextView whitelistDescriptionTextView,
            @androidx.annotation.NonNull ConstraintLayout whitelistLayout,
            @androidx.annotation.NonNull ConstraintLayout whitelistMessageLayout) {
        this.rootView = rootView;
        this.addVehicleButton = addVehicleButton;
        this.closeWhitelistButton = closeWhitelistButton;
        this.loadingView = loadingView;
        this.showWhitelistTextView = showWhitelistTextView;
        this.statusConnectedView = statusConnectedView;
        this.statusPreparingDeviceView = statusPreparingDeviceView;
        this.statusValidatingView = statusValidatingView;
        this.toolbarContainer = toolbarContainer;
        this.vehicleNameEditText = vehicleNameEditText;
        this.vehicleNameTextInputLayout = vehicleNameTextInputLayout;
        this.whiteListRecyclerView = whiteListRecyclerView;
        this.whitelistDescriptionTextView = whitelistDescriptionTextView;
        this.whitelistLayout = whitelistLayout;
        this.whitelistMessageLayout = whitelistMessageLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given a container's layout
     * params.
     */
    @androidx.annotation.NonNull
    public static FragmentPairingConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentPairingConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false so the returned view is the layout root.
        // The parent, if present, only guides layout params until addView below.
        View root = inflater.inflate(R.layout.fragment_pairing_confirmation, parent, false);
        // A non-null parent is required when attachToParent is true; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a lookup fails the root stays added to the parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentPairingConfirmationBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each search is preceded by assigning id, so the break leaves it naming the failed view.
        // The success path returns inside the block, and the order of the fourteen searches
        // decides which id is reported when several are absent.
        missingId: {
            id = R.id.addVehicleButton;
            AppCompatButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
            if (addVehicleButton == null) {
                break missingId;
            }

            id = R.id.closeWhitelistButton;
            AppCompatButton closeWhitelistButton = ViewBindings.findChildViewById(rootView, id);
            if (closeWhitelistButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.showWhitelistTextView;
            TextView showWhitelistTextView = ViewBindings.findChildViewById(rootView, id);
            if (showWhitelistTextView == null) {
                break missingId;
            }

            id = R.id.statusConnectedView;
            AddVehicleStepStatusView statusConnectedView = ViewBindings.findChildViewById(rootView, id);
            if (statusConnectedView == null) {
                break missingId;
            }

            id = R.id.statusPreparingDeviceView;
            AddVehicleStepStatusView statusPreparingDeviceView = ViewBindings.findChildViewById(rootView, id);
            if (statusPreparingDeviceView == null) {
                break missingId;
            }

            id = R.id.statusValidatingView;
            AddVehicleStepStatusView statusValidatingView = ViewBindings.findChildViewById(rootView, id);
            if (statusValidatingView == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            // Found as a plain View because the toolbar comes from an included layout. Its inner
            // views are resolved next.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // This runs mid-sequence, so an exception from ToolbarBinding.bind ends the method
            // before the vehicle-name and whitelist lookups take place.
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            id = R.id.vehicleNameEditText;
            EditText vehicleNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNameEditText == null) {
                break missingId;
            }

            id = R.id.vehicleNameTextInputLayout;
            TextInputLayout vehicleNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.whiteListRecyclerView;
            RecyclerView whiteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (whiteListRecyclerView == null) {
                break missingId;
            }

            id = R.id.whitelistDescriptionTextView;
            TextView whitelistDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (whitelistDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.whitelistLayout;
            ConstraintLayout whitelistLayout = ViewBindings.findChildViewById(rootView, id);
            if (whitelistLayout == null) {
                break missingId;
            }

            id = R.id.whitelistMessageLayout;
            ConstraintLayout whitelistMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (whitelistMessageLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout, or it throws
            // ClassCastException after all fourteen children were found.
            return new FragmentPairingConfirmationBinding((ConstraintLayout) rootView, addVehicleButton,
                    closeWhitelistButton, loadingView, showWhitelistTextView, statusConnectedView,
                    statusPreparingDeviceView, statusValidatingView, binding_toolbarContainer, vehicleNameEditText,
                    vehicleNameTextInputLayout, whiteListRecyclerView, whitelistDescriptionTextView, whitelistLayout,
                    whitelistMessageLayout);
        }
        // For example, if only whitelistMessageLayout is absent, every earlier search succeeds, id
        // is left at R.id.whitelistMessageLayout, and the message ends with a name of the form
        // package:id/whitelistMessageLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
