/*
 * Binds the vehicle-list layout, exposing its add button, loading view, list and included toolbar
 * as typed fields. Both inflate overloads end in bind. bind looks up the four children in a fixed
 * order and turns the included toolbar into a ToolbarBinding. It builds the object only when all
 * four are present, and otherwise throws naming the first missing id.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentVehiclesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton addVehicleButton;

  @NonNull
  public final FullPageLoadingView loadingView;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final RecyclerView vehiclesRecyclerView;

  private FragmentVehiclesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton addVehicleButton, @NonNull FullPageLoadingView loadingView,
      @NonNull ToolbarBinding toolbarContainer, @NonNull RecyclerView vehiclesRecyclerView) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.loadingView = loadingView;
    this.toolbarContainer = toolbarContainer;
    this.vehiclesRecyclerView = vehiclesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to size the root's layout parameters; the add is left to the check
    // below so it happens only when requested.
    View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehiclesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; the exception below names its id.
    int id;
    // Lookups run addVehicleButton, loadingView, toolbarContainer, vehiclesRecyclerView; whichever
    // absent id comes first in that order is the one reported.
    missingId: {
      id = R.id.addVehicleButton;
      AppCompatButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The included view is handed to ToolbarBinding.bind, so the field holds that wrapper rather
      // than the view found here.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.vehiclesRecyclerView;
      RecyclerView vehiclesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and throws ClassCastException otherwise.
      return new FragmentVehiclesBinding((FrameLayout) rootView, addVehicleButton, loadingView,
          binding_toolbarContainer, vehiclesRecyclerView);
    }
    // Only reached through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
