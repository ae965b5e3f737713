/*
 * Binds the progress button layout, whose root is a FrameLayout, exposing its button image,
 * container, progress layout, status image and status layout. inflate builds the layout and passes
 * it to bind, and bind can also be given a view inflated elsewhere. If any of the five children is
 * missing, bind throws NullPointerException naming the first one missing, so a returned binding
 * has every field set.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;

public final class ViewProgressButtonBinding implements ViewBinding {
  /**
   * Typed FrameLayout, and getRoot returns the same type, so callers get the FrameLayout without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final FrameLayout statusLayout;

  private ViewProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatImageView statusImageView,
      @NonNull FrameLayout statusLayout) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
    this.containerLayout = containerLayout;
    this.progressLayout = progressLayout;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params from a parent. The caller adds it to a
   * hierarchy.
   */
  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here and handled by addView below, so the result wraps the
    // inflated FrameLayout even when the caller attaches it.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: button image, container, progress layout, status image, status
    // layout. If, for example, progressLayout is absent, the break leaves id equal to
    // R.id.progressLayout and the code after the block reports it.
    missingId: {
      id = R.id.buttonImageView;
      AppCompatImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      AppCompatImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a FrameLayout.
      return new ViewProgressButtonBinding((FrameLayout) rootView, buttonImageView, containerLayout,
          progressLayout, statusImageView, statusLayout);
    }
    // Resolves the id of the missing view to its resource name, so the message reads by name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
