/*
 * Binds the content_fragment_dashboard layout, whose root is a ScrollView: inflate builds and
 * optionally attaches the tree, and bind collects twelve child views by id plus the root itself
 * into final fields. Lookups run in a fixed order and stop at the first absent view, which is then
 * reported by resource name. The root is also exposed publicly as contentContainer, so rootView
 * and contentContainer always refer to the same object.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.realtruckeq.widget.DashboardButtonSection;

public final class ContentFragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same ScrollView as the private rootView, not a descendant of it; bind assigns both
   * from a cast of one view.
   */
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final DashboardButtonSection tailgateSection;

  @NonNull
  public final AppCompatImageView tonneauCoverImageView;

  @NonNull
  public final FrameLayout tonneauCoverLayout;

  @NonNull
  public final DashboardButtonSection tonneauSection;

  /**
   * The four Guideline fields are filled from separate ids, two spelled truckBed and two truckbed;
   * each spelling must match the layout exactly.
   */
  @NonNull
  public final Guideline truckBedLeftGuideline;

  @NonNull
  public final Guideline truckBedRightGuideline;

  @NonNull
  public final AppCompatImageView truckImageView;

  @NonNull
  public final ConstraintLayout truckLayout;

  @NonNull
  public final Guideline truckbedBottomGuideline;

  @NonNull
  public final Guideline truckbedTopGuideline;

  @NonNull
  public final TextView vehicleNameTextView;

  @NonNull
  public final DashboardButtonSection vehicleSection;

  /**
   * Only bind calls this, once every lookup has succeeded, so no field is ever null.
   */
  private ContentFragmentDashboardBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView contentContainer, @NonNull DashboardButtonSection tailgateSection,
      @NonNull AppCompatImageView tonneauCoverImageView, @NonNull FrameLayout tonneauCoverLayout,
      @NonNull DashboardButtonSection tonneauSection, @NonNull Guideline truckBedLeftGuideline,
      @NonNull Guideline truckBedRightGuideline, @NonNull AppCompatImageView truckImageView,
      @NonNull ConstraintLayout truckLayout, @NonNull Guideline truckbedBottomGuideline,
      @NonNull Guideline truckbedTopGuideline, @NonNull TextView vehicleNameTextView,
      @NonNull DashboardButtonSection vehicleSection) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tailgateSection = tailgateSection;
    this.tonneauCoverImageView = tonneauCoverImageView;
    this.tonneauCoverLayout = tonneauCoverLayout;
    this.tonneauSection = tonneauSection;
    this.truckBedLeftGuideline = truckBedLeftGuideline;
    this.truckBedRightGuideline = truckBedRightGuideline;
    this.truckImageView = truckImageView;
    this.truckLayout = truckLayout;
    this.truckbedBottomGuideline = truckbedBottomGuideline;
    this.truckbedTopGuideline = truckbedTopGuideline;
    this.vehicleNameTextView = vehicleNameTextView;
    this.vehicleSection = vehicleSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-supplied layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens in the explicit
    // addView step.
    View root = inflater.inflate(R.layout.content_fragment_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView throws
      // ClassCastException even when all children exist.
      ScrollView contentContainer = (ScrollView) rootView;

      id = R.id.tailgateSection;
      // Found views are assigned to declared types; a matching id on a view of another type throws
      // ClassCastException at the assignment.
      DashboardButtonSection tailgateSection = ViewBindings.findChildViewById(rootView, id);
      if (tailgateSection == null) {
        break missingId;
      }

      id = R.id.tonneauCoverImageView;
      AppCompatImageView tonneauCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (tonneauCoverImageView == null) {
        break missingId;
      }

      id = R.id.tonneauCoverLayout;
      FrameLayout tonneauCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (tonneauCoverLayout == null) {
        break missingId;
      }

      id = R.id.tonneauSection;
      DashboardButtonSection tonneauSection = ViewBindings.findChildViewById(rootView, id);
      if (tonneauSection == null) {
        break missingId;
      }

      id = R.id.truckBedLeftGuideline;
      Guideline truckBedLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (truckBedLeftGuideline == null) {
        break missingId;
      }

      id = R.id.truckBedRightGuideline;
      Guideline truckBedRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (truckBedRightGuideline == null) {
        break missingId;
      }

      id = R.id.truckImageView;
      AppCompatImageView truckImageView = ViewBindings.findChildViewById(rootView, id);
      if (truckImageView == null) {
        break missingId;
      }

      // truckLayout is a ConstraintLayout found under the ScrollView root, not the root itself.
      id = R.id.truckLayout;
      ConstraintLayout truckLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckLayout == null) {
        break missingId;
      }

      id = R.id.truckbedBottomGuideline;
      Guideline truckbedBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (truckbedBottomGuideline == null) {
        break missingId;
      }

      id = R.id.truckbedTopGuideline;
      Guideline truckbedTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (truckbedTopGuideline == null) {
        break missingId;
      }

      id = R.id.vehicleNameTextView;
      TextView vehicleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTextView == null) {
        break missingId;
      }

      id = R.id.vehicleSection;
      DashboardButtonSection vehicleSection = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSection == null) {
        break missingId;
      }

      // The root is cast a second time and passed twice, once as the private root and once as
      // contentContainer.
      return new ContentFragmentDashboardBinding((ScrollView) rootView, contentContainer,
          tailgateSection, tonneauCoverImageView, tonneauCoverLayout, tonneauSection,
          truckBedLeftGuideline, truckBedRightGuideline, truckImageView, truckLayout,
          truckbedBottomGuideline, truckbedTopGuideline, vehicleNameTextView, vehicleSection);
    }
    // Example: if only vehicleNameTextView is absent, every earlier lookup succeeds, id ends as
    // R.id.vehicleNameTextView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
