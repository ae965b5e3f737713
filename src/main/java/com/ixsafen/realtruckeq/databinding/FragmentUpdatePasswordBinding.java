/*
 * Binds the views of the update-password layout into one object. Its typed fields cover the
 * current, new and confirmation password inputs, the loading view, the update button and the
 * toolbar's nested binding. Both inflate overloads pass the inflated root to bind. bind looks up
 * each child in the order written and wraps the toolbar container as soon as it is found. It
 * constructs the object only when the final lookup succeeds. A missing view ends binding with a
 * NullPointerException naming that view, so a returned instance has every field set.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

/**
 * A view binding class for the file /res/layout/fragment_update_password.xml.
 */
public final class FragmentUpdatePasswordBinding implements ViewBinding {
  /**
   * Private top view, handed back unchanged by getRoot; bind casts the supplied view to
   * FrameLayout, so another root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final TextInputEditText currentPasswordEditText;

  @NonNull public final FullPageLoadingView loadingView;

  @NonNull public final TextInputEditText passwordConfirmationEditText;

  @NonNull public final TextInputEditText passwordEditText;

  /**
   * A ToolbarBinding built from the view under toolbarContainer rather than the raw view.
   */
  @NonNull public final ToolbarBinding toolbarContainer;

  @NonNull public final AppCompatButton updatePasswordButton;

  private FragmentUpdatePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull FullPageLoadingView loadingView,
      @NonNull TextInputEditText passwordConfirmationEditText,
      @NonNull TextInputEditText passwordEditText, @NonNull ToolbarBinding toolbarContainer,
      @NonNull AppCompatButton updatePasswordButton) {
    this.rootView = rootView;
    this.currentPasswordEditText = currentPasswordEditText;
    this.loadingView = loadingView;
    this.passwordConfirmationEditText = passwordConfirmationEditText;
    this.passwordEditText = passwordEditText;
    this.toolbarContainer = toolbarContainer;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent because addView is called on it directly.
   * Passing false to the inflater means it returns the new root rather than parent, while parent
   * still supplies layout parameters.
   */
  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the first missing view.
    // If currentPasswordEditText is present but loadingView is not, id stays at loadingView and
    // the remaining views are not searched.
    missingId: {
      id = R.id.currentPasswordEditText;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationEditText;
      TextInputEditText passwordConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar is wrapped before updatePasswordButton is looked up, so ToolbarBinding.bind
      // has already run by the time a missing button is detected.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.updatePasswordButton;
      AppCompatButton updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed, so a missing child is
      // reported ahead of any ClassCastException from a wrong root type.
      return new FragmentUpdatePasswordBinding((FrameLayout) rootView, currentPasswordEditText,
          loadingView, passwordConfirmationEditText, passwordEditText, binding_toolbarContainer,
          updatePasswordButton);
    }
    // Reached only by a break, since the block ends in a return. getResourceName turns the numeric
    // id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
