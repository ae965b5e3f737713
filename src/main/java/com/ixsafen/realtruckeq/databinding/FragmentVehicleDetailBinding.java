/*
 * Wraps the vehicle-detail layout so callers reach its nine child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads load the layout and pass the new view to
 * bind. A caller holding an already inflated view can call bind directly. bind resolves every
 * required child once, wraps the included toolbar in its own ToolbarBinding, and only then calls
 * the private constructor. A binding therefore exists only when every child was found and the root
 * is a FrameLayout.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cabinModuleTextView;

  @NonNull
  public final TextView coverModuleTextView;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final FullPageLoadingView loadingView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatCheckBox selectedCheckbox;

  /**
   * Holds a nested binding built from the included toolbar view rather than the raw view, so the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final EditText vehicleNameEditText;

  @NonNull
  public final TextInputLayout vehicleNameTextInputLayout;

  private FragmentVehicleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cabinModuleTextView, @NonNull TextView coverModuleTextView,
      @NonNull AppCompatButton deleteButton, @NonNull FullPageLoadingView loadingView,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatCheckBox selectedCheckbox,
      @NonNull ToolbarBinding toolbarContainer, @NonNull EditText vehicleNameEditText,
      @NonNull TextInputLayout vehicleNameTextInputLayout) {
    this.rootView = rootView;
    this.cabinModuleTextView = cabinModuleTextView;
    this.coverModuleTextView = coverModuleTextView;
    this.deleteButton = deleteButton;
    this.loadingView = loadingView;
    this.saveButton = saveButton;
    this.selectedCheckbox = selectedCheckbox;
    this.toolbarContainer = toolbarContainer;
    this.vehicleNameEditText = vehicleNameEditText;
    this.vehicleNameTextInputLayout = vehicleNameTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no container to build the root's layout parameters
    // from until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets LayoutInflater fit the layout parameters to that parent
    // while the add happens below, only on request; inflating with true as well would add the view
    // twice.
    View root = inflater.inflate(R.layout.fragment_vehicle_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; the exception below names its id.
    int id;
    // The label and the later local String share the name missingId, which compiles because Java
    // keeps labels and variables apart. Ids are checked in alphabetical order, so if deleteButton
    // and saveButton are both absent, deleteButton is the one reported.
    missingId: {
      id = R.id.cabinModuleTextView;
      TextView cabinModuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cabinModuleTextView == null) {
        break missingId;
      }

      id = R.id.coverModuleTextView;
      TextView coverModuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverModuleTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectedCheckbox;
      AppCompatCheckBox selectedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckbox == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Built right after its null check, so anything ToolbarBinding.bind throws surfaces before
      // the vehicle-name views are looked up.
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

      // Runs only after every lookup returned non-null; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentVehicleDetailBinding((FrameLayout) rootView, cabinModuleTextView,
          coverModuleTextView, deleteButton, loadingView, saveButton, selectedCheckbox,
          binding_toolbarContainer, vehicleNameEditText, vehicleNameTextInputLayout);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
