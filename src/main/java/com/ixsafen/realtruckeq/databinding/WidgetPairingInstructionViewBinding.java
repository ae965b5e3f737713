/*
 * Binds the pairing instruction widget's image and text views, whose layout is inflated directly
 * into a caller-supplied parent. The root held here is that parent itself, so inflate requires a
 * parent and returns a binding over it. bind throws if either child is missing.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;

public final class WidgetPairingInstructionViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view bind received, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView instructionImageView;

  @NonNull
  public final TextView instructionTextView;

  private WidgetPairingInstructionViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView instructionImageView, @NonNull TextView instructionTextView) {
    this.rootView = rootView;
    this.instructionImageView = instructionImageView;
    this.instructionTextView = instructionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPairingInstructionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with a message naming the argument, since the parent is both the
    // target of inflation and the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated views to parent, so the lookups in bind find
    // them under parent.
    inflater.inflate(R.layout.widget_pairing_instruction_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPairingInstructionViewBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view leaves its id in id and triggers the exception below.
    missingId: {
      id = R.id.instructionImageView;
      AppCompatImageView instructionImageView = ViewBindings.findChildViewById(rootView, id);
      if (instructionImageView == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      return new WidgetPairingInstructionViewBinding(rootView, instructionImageView,
          instructionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
