/*
 * Binds the welcome layout, exposing its account image, buttons, text views, container layouts,
 * loading view and included logo toolbar as typed fields. The inflate overloads feed bind. bind
 * looks up each child in a fixed order and wraps the logo include in a ToolbarLogoBinding. It
 * reuses the root view itself as one field, and constructs the object only when every lookup
 * succeeds. Any failed lookup ends in an exception naming the id that was missing.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView accountImageView;

  @NonNull
  public final AppCompatButton addVehicleButton;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ConstraintLayout bottomOptionsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emulatorLayout;

  /**
   * Refers to the same FrameLayout object as rootView, because bind fills it by casting the root
   * rather than by searching its children.
   */
  @NonNull
  public final FrameLayout fragmentWelcome;

  @NonNull
  public final TextView helloTextView;

  @NonNull
  public final FullPageLoadingView loadingView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final AppCompatButton manualInsertVehicleButton;

  @NonNull
  public final ConstraintLayout toolbarContainerLayout;

  @NonNull
  public final ToolbarLogoBinding toolbarLogoInclude;

  private FragmentWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView accountImageView, @NonNull AppCompatButton addVehicleButton,
      @NonNull TextView appVersionTextView, @NonNull ConstraintLayout bottomOptionsLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout emulatorLayout,
      @NonNull FrameLayout fragmentWelcome, @NonNull TextView helloTextView,
      @NonNull FullPageLoadingView loadingView, @NonNull TextView logoutTextView,
      @NonNull AppCompatButton manualInsertVehicleButton,
      @NonNull ConstraintLayout toolbarContainerLayout,
      @NonNull ToolbarLogoBinding toolbarLogoInclude) {
    this.rootView = rootView;
    this.accountImageView = accountImageView;
    this.addVehicleButton = addVehicleButton;
    this.appVersionTextView = appVersionTextView;
    this.bottomOptionsLayout = bottomOptionsLayout;
    this.contentLayout = contentLayout;
    this.emulatorLayout = emulatorLayout;
    this.fragmentWelcome = fragmentWelcome;
    this.helloTextView = helloTextView;
    this.loadingView = loadingView;
    this.logoutTextView = logoutTextView;
    this.manualInsertVehicleButton = manualInsertVehicleButton;
    this.toolbarContainerLayout = toolbarContainerLayout;
    this.toolbarLogoInclude = toolbarLogoInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment is controlled by the flag
    // that follows, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; the exception below names its id.
    int id;
    // Ids are checked alphabetically by name, so if helloTextView and logoutTextView are both
    // absent, id holds helloTextView's id at the break and that name appears in the message.
    missingId: {
      id = R.id.accountImageView;
      AppCompatImageView accountImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountImageView == null) {
        break missingId;
      }

      id = R.id.addVehicleButton;
      AppCompatButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.bottomOptionsLayout;
      ConstraintLayout bottomOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emulatorLayout;
      LinearLayout emulatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (emulatorLayout == null) {
        break missingId;
      }

      // Needs no null check, since rootView is a non-null parameter. It sits in the alphabetical
      // sequence but never changes id, so it can never be the reported id. A root that is not a
      // FrameLayout throws ClassCastException here, before the remaining ids are checked.
      FrameLayout fragmentWelcome = (FrameLayout) rootView;

      id = R.id.helloTextView;
      TextView helloTextView = ViewBindings.findChildViewById(rootView, id);
      if (helloTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.manualInsertVehicleButton;
      AppCompatButton manualInsertVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (manualInsertVehicleButton == null) {
        break missingId;
      }

      id = R.id.toolbarContainerLayout;
      ConstraintLayout toolbarContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLogoInclude;
      View toolbarLogoInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoInclude == null) {
        break missingId;
      }
      // Only the wrapper is stored, so callers reach the logo toolbar's views through this nested
      // binding.
      ToolbarLogoBinding binding_toolbarLogoInclude = ToolbarLogoBinding.bind(toolbarLogoInclude);

      // rootView is passed twice, once as the private root behind getRoot and once as the public
      // fragmentWelcome field, so both always refer to the same view.
      return new FragmentWelcomeBinding((FrameLayout) rootView, accountImageView, addVehicleButton,
          appVersionTextView, bottomOptionsLayout, contentLayout, emulatorLayout, fragmentWelcome,
          helloTextView, loadingView, logoutTextView, manualInsertVehicleButton,
          toolbarContainerLayout, binding_toolbarLogoInclude);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
