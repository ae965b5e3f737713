/*
 * Wraps the account screen's inflated layout, holding typed references to its email field and its
 * layout, three action buttons, a full-page loading view and the nested toolbar binding. Both
 * inflate overloads lead into bind, which looks up every child by ID and only then calls the
 * private constructor, so an instance never holds a null field. A caller can inflate the layout
 * through this class or pass an already inflated root to bind, and getRoot then returns that root
 * to use as the fragment's view.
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
import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton deleteMyAccountButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final FullPageLoadingView fullPageLoadingView;

  /**
   * Holds the binding for the included toolbar layout rather than its raw view, so the toolbar's
   * children are reached through this nested object.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final AppCompatButton updatePasswordButton;

  @NonNull
  public final AppCompatButton updateSecurityQuestionButton;

  private FragmentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton deleteMyAccountButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull FullPageLoadingView fullPageLoadingView, @NonNull ToolbarBinding toolbarContainer,
      @NonNull AppCompatButton updatePasswordButton,
      @NonNull AppCompatButton updateSecurityQuestionButton) {
    this.rootView = rootView;
    this.deleteMyAccountButton = deleteMyAccountButton;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.fullPageLoadingView = fullPageLoadingView;
    this.toolbarContainer = toolbarContainer;
    this.updatePasswordButton = updatePasswordButton;
    this.updateSecurityQuestionButton = updateSecurityQuestionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent-derived layout params are applied;
    // the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and inflate returns the
    // layout's own root, which bind needs. The root is then added by hand when requested, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      id = R.id.deleteMyAccountButton;
      // Lookups run in a fixed order, so when several views are absent the error names the first
      // one checked, deleteMyAccountButton before emailEditText and so on.
      AppCompatButton deleteMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyAccountButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fullPageLoadingView;
      FullPageLoadingView fullPageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullPageLoadingView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.updatePasswordButton;
      AppCompatButton updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      id = R.id.updateSecurityQuestionButton;
      AppCompatButton updateSecurityQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSecurityQuestionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new FragmentAccountBinding((FrameLayout) rootView, deleteMyAccountButton,
          emailEditText, emailTextInputLayout, fullPageLoadingView, binding_toolbarContainer,
          updatePasswordButton, updateSecurityQuestionButton);
    }
    // Turns the failing ID into its full resource name, such as package:id/emailEditText, so the
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
