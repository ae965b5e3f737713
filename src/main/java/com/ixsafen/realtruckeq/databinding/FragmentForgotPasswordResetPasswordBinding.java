/*
 * Wraps the reset-password screen's inflated layout, whose FrameLayout root holds two password
 * fields, a reset button, a full-page loading view and the included toolbar, exposed as a nested
 * ToolbarBinding. The root is also exposed a second time as forgotPasswordResetPasswordFragment.
 * inflate creates the root and bind resolves the remaining views by ID, constructing the instance
 * only after all lookups succeed, so every field is non-null.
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

public final class FragmentForgotPasswordResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, made public under the layout root's ID name.
   */
  @NonNull
  public final FrameLayout forgotPasswordResetPasswordFragment;

  @NonNull
  public final FullPageLoadingView loadingView;

  @NonNull
  public final TextInputEditText passwordConfirmationEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final AppCompatButton resetPasswordButton;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  private FragmentForgotPasswordResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout forgotPasswordResetPasswordFragment,
      @NonNull FullPageLoadingView loadingView,
      @NonNull TextInputEditText passwordConfirmationEditText,
      @NonNull TextInputEditText passwordEditText, @NonNull AppCompatButton resetPasswordButton,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.forgotPasswordResetPasswordFragment = forgotPasswordResetPasswordFragment;
    this.loadingView = loadingView;
    this.passwordConfirmationEditText = passwordConfirmationEditText;
    this.passwordEditText = passwordEditText;
    this.resetPasswordButton = resetPasswordButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own FrameLayout, which bind needs;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      // Taken from the root itself before any lookup, since findChildViewById searches only
      // descendants. If the root is not a FrameLayout, it is this cast that fails, not a missing
      // ID.
      FrameLayout forgotPasswordResetPasswordFragment = (FrameLayout) rootView;

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The confirmation field is checked before the main password field, so if both are missing
      // the error names passwordConfirmationEditText.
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

      id = R.id.resetPasswordButton;
      AppCompatButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root is cast a second time for the rootView parameter, so both arguments end up as the
      // same object.
      return new FragmentForgotPasswordResetPasswordBinding((FrameLayout) rootView, 
          forgotPasswordResetPasswordFragment, loadingView, passwordConfirmationEditText,
          passwordEditText, resetPasswordButton, binding_toolbarContainer);
    }
    // Only reached through a break, so id is always the ID that was just looked up and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
