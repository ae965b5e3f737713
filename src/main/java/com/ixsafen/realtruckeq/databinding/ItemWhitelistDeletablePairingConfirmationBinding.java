/*
 * Gives typed access to the item_whitelist_deletable_pairing_confirmation layout, whose
 * ConstraintLayout root holds a delete image and a name TextView. inflate creates the view and
 * passes it to bind. bind finds both children and builds the binding, or throws a
 * NullPointerException carrying the resource name of the missing one.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;

/**
 * Every field is assigned once in the private constructor and holds a non-null view, since bind
 * never constructs an instance with a missing child.
 */
public final class ItemWhitelistDeletablePairingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImageView;

  @NonNull
  public final TextView nameTextView;

  private ItemWhitelistDeletablePairingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhitelistDeletablePairingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation. It needs a non-null parent, or
   * addView throws.
   */
  @NonNull
  public static ItemWhitelistDeletablePairingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_whitelist_deletable_pairing_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhitelistDeletablePairingConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // deleteImageView is resolved before nameTextView, so a layout lacking both reports
    // deleteImageView.
    missingId: {
      id = R.id.deleteImageView;
      AppCompatImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWhitelistDeletablePairingConfirmationBinding((ConstraintLayout) rootView,
          deleteImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
