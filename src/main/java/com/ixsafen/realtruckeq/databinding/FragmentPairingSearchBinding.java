/*
 * Binds the views of the device search layout into one object with typed fields. These cover the
 * Bluetooth-disabled panel, the device list, the instruction and not-found texts, the loading
 * view, the scan and stop buttons, the scan progress bar and the toolbar's nested binding. Both
 * inflate overloads pass the inflated root to bind. bind finds every required child under it in
 * the order written and constructs the object only after the last lookup succeeds. Any absent view
 * ends binding with a NullPointerException, so a returned instance never has a null field.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

/**
 * A view binding class for the file /res/layout/fragment_pairing_search.xml.
 */
public final class FragmentPairingSearchBinding implements ViewBinding {
  /**
   * Private top view of the layout; bind only ever stores a view cast to ConstraintLayout here,
   * and getRoot hands that same instance back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout bluetoothDisabledLayout;

  @NonNull public final RecyclerView devicesListRecyclerView;

  @NonNull public final TextView instructionsTextView;

  @NonNull public final FullPageLoadingView loadingView;

  @NonNull public final TextView notFoundTextView;

  @NonNull public final AppCompatButton scanButton;

  @NonNull public final ProgressBar scanProgressBar;

  @NonNull public final AppCompatButton stopScanningButton;

  /**
   * Nested binding wrapping the view found under toolbarContainer, not that view itself.
   */
  @NonNull public final ToolbarBinding toolbarContainer;

  private FragmentPairingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bluetoothDisabledLayout,
      @NonNull RecyclerView devicesListRecyclerView, @NonNull TextView instructionsTextView,
      @NonNull FullPageLoadingView loadingView, @NonNull TextView notFoundTextView,
      @NonNull AppCompatButton scanButton, @NonNull ProgressBar scanProgressBar,
      @NonNull AppCompatButton stopScanningButton, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.bluetoothDisabledLayout = bluetoothDisabledLayout;
    this.devicesListRecyclerView = devicesListRecyclerView;
    this.instructionsTextView = instructionsTextView;
    this.loadingView = loadingView;
    this.notFoundTextView = notFoundTextView;
    this.scanButton = scanButton;
    this.scanProgressBar = scanProgressBar;
    this.stopScanningButton = stopScanningButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it. Passing false
   * to the inflater keeps it from attaching, which would make it return parent. The root still
   * takes layout parameters from parent and is added by hand.
   */
  @NonNull
  public static FragmentPairingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if both scanButton and
    // stopScanningButton are absent, id is left at scanButton and the later views are never
    // searched.
    missingId: {
      id = R.id.bluetoothDisabledLayout;
      ConstraintLayout bluetoothDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDisabledLayout == null) {
        break missingId;
      }

      id = R.id.devicesListRecyclerView;
      RecyclerView devicesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.notFoundTextView;
      TextView notFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTextView == null) {
        break missingId;
      }

      id = R.id.scanButton;
      AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scanProgressBar;
      ProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressBar == null) {
        break missingId;
      }

      id = R.id.stopScanningButton;
      AppCompatButton stopScanningButton = ViewBindings.findChildViewById(rootView, id);
      if (stopScanningButton == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The container view is wrapped only after it has been found. The resulting ToolbarBinding,
      // not the raw view, is what the constructor stores.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root is cast only after every child lookup has succeeded, so a missing view is
      // reported before a wrong root type could raise a ClassCastException.
      return new FragmentPairingSearchBinding((ConstraintLayout) rootView,
          bluetoothDisabledLayout, devicesListRecyclerView, instructionsTextView, loadingView,
          notFoundTextView, scanButton, scanProgressBar, stopScanningButton,
          binding_toolbarContainer);
    }
    // Converts the numeric id to its full resource name, for example
    // "com.ixsafen.realtruckeq:id/scanButton", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers rely on every field being non-null
    // whenever bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
