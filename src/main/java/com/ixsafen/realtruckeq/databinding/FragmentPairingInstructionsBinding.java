/*
 * Binds the views of the pairing instructions layout into one object whose public final fields
 * give typed access to the two step buttons, the step pager, the tab strip and the toolbar's
 * nested binding. Both inflate overloads end in bind. bind looks up each required child in a fixed
 * order and builds the object only when all are found. A single missing view stops construction
 * with a NullPointerException that names it.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixsafen.realtruckeq.R;

/**
 * A view binding class for the file /res/layout/fragment_pairing_instructions.xml.
 */
public final class FragmentPairingInstructionsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot; bind casts the given view
   * to ConstraintLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageButton nextStepButton;

  @NonNull public final ViewPager2 pairingStepsViewPager;

  @NonNull public final AppCompatImageButton previousStepButton;

  @NonNull public final TabLayout tabLayout;

  /**
   * Holds a ToolbarBinding built from the included toolbar view rather than the view itself, so
   * the toolbar's children are reached through this nested object.
   */
  @NonNull public final ToolbarBinding toolbarContainer;

  private FragmentPairingInstructionsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton nextStepButton, @NonNull ViewPager2 pairingStepsViewPager,
      @NonNull AppCompatImageButton previousStepButton, @NonNull TabLayout tabLayout,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.pairingStepsViewPager = pairingStepsViewPager;
    this.previousStepButton = previousStepButton;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
  }

  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }


  public static @NonNull FragmentPairingInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * The inflater still receives parent with false, so the root gets layout parameters from parent
   * while the returned view is the new root, not parent.
   */
  public static @NonNull FragmentPairingInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  public static @NonNull FragmentPairingInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id at
    // the first view not found. The label and the later local String can both be named missingId
    // because Java keeps labels and variables apart.
    missingId: {
      id = R.id.nextStepButton;
      AppCompatImageButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.pairingStepsViewPager;
      ViewPager2 pairingStepsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pairingStepsViewPager == null) {
        break missingId;
      }

      id = R.id.previousStepButton;
      AppCompatImageButton previousStepButton = ViewBindings.findChildViewById(rootView, id);
      if (previousStepButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      return new FragmentPairingInstructionsBinding((ConstraintLayout) rootView, nextStepButton,
          pairingStepsViewPager, previousStepButton, tabLayout, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
