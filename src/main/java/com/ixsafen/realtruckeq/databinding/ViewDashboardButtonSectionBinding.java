/*
 * Holds direct references to the root and eight child views of the dashboard button section
 * layout, so callers can reach them without repeated lookups. A caller gets an instance through
 * inflate, which creates the layout and hands it to bind, or by calling bind on a view inflated
 * elsewhere. bind checks that each required child exists and throws if one is absent. The fields
 * are final and set once in the private constructor, so a binding stays tied to the views it was
 * built from.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.realtruckeq.widget.ProgressButton;

public final class ViewDashboardButtonSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonSectionContentLayout;

  @NonNull
  public final ProgressButton leftProgressButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ProgressButton rightProgressButton;

  @NonNull
  public final ConstraintLayout sectionIconContainer;

  @NonNull
  public final AppCompatImageView sectionIconImageView;

  @NonNull
  public final TextView sectionTitleTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private ViewDashboardButtonSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonSectionContentLayout,
      @NonNull ProgressButton leftProgressButton, @NonNull ProgressBar loadingProgressBar,
      @NonNull ProgressButton rightProgressButton,
      @NonNull ConstraintLayout sectionIconContainer,
      @NonNull AppCompatImageView sectionIconImageView, @NonNull TextView sectionTitleTextView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.buttonSectionContentLayout = buttonSectionContentLayout;
    this.leftProgressButton = leftProgressButton;
    this.loadingProgressBar = loadingProgressBar;
    this.rightProgressButton = rightProgressButton;
    this.sectionIconContainer = sectionIconContainer;
    this.sectionIconImageView = sectionIconImageView;
    this.sectionTitleTextView = sectionTitleTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflated root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewDashboardButtonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardButtonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so the
    // parent is used only to build layout params. Attaching happens next through addView, which
    // keeps the returned root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.view_dashboard_button_section, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardButtonSectionBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup. If a lookup returns null and the block is left
    // early, id still holds the id of the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below. Lookups run in field order, so the first missing view is the one reported. For
    // example, if buttonSectionContentLayout is found but leftProgressButton is not, id equals
    // R.id.leftProgressButton when the block ends.
    missingId: {
      id = R.id.buttonSectionContentLayout;
      ConstraintLayout buttonSectionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonSectionContentLayout == null) {
        break missingId;
      }

      id = R.id.leftProgressButton;
      ProgressButton leftProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (leftProgressButton == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.rightProgressButton;
      ProgressButton rightProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (rightProgressButton == null) {
        break missingId;
      }

      id = R.id.sectionIconContainer;
      ConstraintLayout sectionIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionIconContainer == null) {
        break missingId;
      }

      id = R.id.sectionIconImageView;
      AppCompatImageView sectionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (sectionIconImageView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new ViewDashboardButtonSectionBinding((ConstraintLayout) rootView,
          buttonSectionContentLayout, leftProgressButton, loadingProgressBar, rightProgressButton,
          sectionIconContainer, sectionIconImageView, sectionTitleTextView, statusTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
