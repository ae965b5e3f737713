/*
 * Binds the views of the update security question layout into one object. Its typed fields cover
 * the answer and current password inputs, the question spinner, the loading view, the update
 * button and the toolbar's nested binding. Both inflate overloads pass the inflated root to bind.
 * bind finds each child under that root in the order written and builds the object only after the
 * last one is found. If any is absent, binding stops with a NullPointerException naming it, so
 * every field of a returned instance is non-null.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

/**
 * A view binding class for the file /res/layout/fragment_update_security_question.xml.
 */
public final class FragmentUpdateSecurityQuestionBinding implements ViewBinding {
  /**
   * Private top view returned by getRoot; bind casts the supplied view to FrameLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final TextInputEditText answerEditText;

  @NonNull public final TextInputEditText currentPasswordEditText;

  @NonNull public final FullPageLoadingView loadingView;

  @NonNull public final Spinner securityQuestionSpinner;

  /**
   * Stores a ToolbarBinding made from the view under toolbarContainer, so toolbar children are
   * reached through it rather than through a plain view.
   */
  @NonNull public final ToolbarBinding toolbarContainer;

  @NonNull public final AppCompatButton updateSecurityQuestionButton;

  private FragmentUpdateSecurityQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText answerEditText,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull FullPageLoadingView loadingView, @NonNull Spinner securityQuestionSpinner,
      @NonNull ToolbarBinding toolbarContainer,
      @NonNull AppCompatButton updateSecurityQuestionButton) {
    this.rootView = rootView;
    this.answerEditText = answerEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.loadingView = loadingView;
    this.securityQuestionSpinner = securityQuestionSpinner;
    this.toolbarContainer = toolbarContainer;
    this.updateSecurityQuestionButton = updateSecurityQuestionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Choosing attachToParent true requires a non-null parent, since addView is called on it. The
   * inflater is told not to attach so that it returns the new root, not parent, while parent still
   * provides layout parameters.
   */
  @NonNull
  public static FragmentUpdateSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateSecurityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore leaves id at the first view not
    // found, for example securityQuestionSpinner if the answer, password and loading views exist
    // but the spinner does not.
    missingId: {
      id = R.id.answerEditText;
      TextInputEditText answerEditText = ViewBindings.findChildViewById(rootView, id);
      if (answerEditText == null) {
        break missingId;
      }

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

      id = R.id.securityQuestionSpinner;
      Spinner securityQuestionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionSpinner == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Wrapping happens as soon as the container is found, before updateSecurityQuestionButton is
      // searched, so a missing button is reported only after ToolbarBinding.bind has already run.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.updateSecurityQuestionButton;
      AppCompatButton updateSecurityQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSecurityQuestionButton == null) {
        break missingId;
      }

      // Casting the root only after every lookup succeeds means a missing child view is reported
      // before a wrong root type could cause a ClassCastException.
      return new FragmentUpdateSecurityQuestionBinding((FrameLayout) rootView, answerEditText,
          currentPasswordEditText, loadingView, securityQuestionSpinner, binding_toolbarContainer,
          updateSecurityQuestionButton);
    }
    // Reached only via a break because the block ends in a return. The numeric id is converted to
    // its resource name so the exception message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
