/*
 * Holds typed references to the view_add_vehicle_step_status layout: a ConstraintLayout root with
 * two nested ConstraintLayouts, statusLayout and textLayout, plus a status image, a ProgressBar,
 * and title and subtitle TextViews. inflate builds the view and hands it to bind, and bind also
 * accepts an already inflated root. bind resolves the six ids one after another and creates the
 * binding only when every one is found, so callers may use any field without a null check.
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

public final class ViewAddVehicleStepStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView statusImageView;

  /**
   * statusLayout and textLayout are ConstraintLayouts found by id under the root. They are
   * separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ProgressBar statusProgressBar;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order follows the field order, and bind passes the six views in that same order.
   */
  private ViewAddVehicleStepStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusImageView, @NonNull ConstraintLayout statusLayout,
      @NonNull ProgressBar statusProgressBar, @NonNull TextView subTitleTextView,
      @NonNull ConstraintLayout textLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusProgressBar = statusProgressBar;
    this.subTitleTextView = subTitleTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddVehicleStepStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Detached inflation followed by addView keeps the returned root as the layout root rather than
   * parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewAddVehicleStepStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_vehicle_step_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddVehicleStepStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookup is sequential. If statusImageView is found but statusLayout is not, id is left at
    // R.id.statusLayout and the four later lookups are skipped.
    missingId: {
      id = R.id.statusImageView;
      AppCompatImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusProgressBar;
      ProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast, in addition to the nested
      // statusLayout and textLayout.
      return new ViewAddVehicleStepStatusBinding((ConstraintLayout) rootView, statusImageView,
          statusLayout, statusProgressBar, subTitleTextView, textLayout, titleTextView);
    }
    // id still holds the lookup that failed, so the message reads like "Missing required view with
    // ID: com.ixsafen.realtruckeq:id/statusProgressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
