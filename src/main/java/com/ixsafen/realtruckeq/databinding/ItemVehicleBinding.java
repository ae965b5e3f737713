/*
 * Wraps the item_vehicle layout: a CardView root with an arrow image, a name TextView and a
 * selectedImageView, exposed as final public fields. Callers inflate through inflate, which hands
 * the new root to bind, or call bind directly on a view they already have. Either way, a binding
 * exists only if all three children were found.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AppCompatImageView selectedImageView;

  private ItemVehicleBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull TextView nameTextView,
      @NonNull AppCompatImageView selectedImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.nameTextView = nameTextView;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets LayoutInflater give the root layout parameters suited to
   * the parent, while still returning the card itself for bind.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order is arrow, name, selected. If only selectedImageView is missing, the first two
    // lookups succeed and the error names selectedImageView.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      AppCompatImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // The CardView cast fails with a ClassCastException if the layout root is some other view
      // type.
      return new ItemVehicleBinding((CardView) rootView, arrowImageView, nameTextView,
          selectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
