/*
 * Holds typed references to the views of the item_pairing_instructions_step_2 layout: four
 * separator views, five PairingInstructionItemView rows and one TextView, under a ConstraintLayout
 * root. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an already inflated view straight to bind. bind resolves each id in turn and
 * builds an instance only once all ten have been found, so every public field is non-null on any
 * instance that exists.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.realtruckeq.widget.PairingInstructionItemView;

/**
 * Instances come only from bind, since the constructor is private, and the final fields are never
 * reassigned.
 */
public final class ItemPairingInstructionsStep2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSeparatorItem1;

  @NonNull
  public final View lineSeparatorItem2;

  @NonNull
  public final View lineSeparatorItem3;

  @NonNull
  public final View lineSeparatorItem4;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem1;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem2;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem3;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem4;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem5;

  @NonNull
  public final TextView topMessageTextView;

  /**
   * Only stores the references it is given, because all checking happens in bind before this is
   * called.
   */
  private ItemPairingInstructionsStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparatorItem1, @NonNull View lineSeparatorItem2,
      @NonNull View lineSeparatorItem3, @NonNull View lineSeparatorItem4,
      @NonNull PairingInstructionItemView pairingInstructionItem1,
      @NonNull PairingInstructionItemView pairingInstructionItem2,
      @NonNull PairingInstructionItemView pairingInstructionItem3,
      @NonNull PairingInstructionItemView pairingInstructionItem4,
      @NonNull PairingInstructionItemView pairingInstructionItem5,
      @NonNull TextView topMessageTextView) {
    this.rootView = rootView;
    this.lineSeparatorItem1 = lineSeparatorItem1;
    this.lineSeparatorItem2 = lineSeparatorItem2;
    this.lineSeparatorItem3 = lineSeparatorItem3;
    this.lineSeparatorItem4 = lineSeparatorItem4;
    this.pairingInstructionItem1 = pairingInstructionItem1;
    this.pairingInstructionItem2 = pairingInstructionItem2;
    this.pairingInstructionItem3 = pairingInstructionItem3;
    this.pairingInstructionItem4 = pairingInstructionItem4;
    this.pairingInstructionItem5 = pairingInstructionItem5;
    this.topMessageTextView = topMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML are not resolved against
   * any container. Use the three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static ItemPairingInstructionsStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand. Inflating with attachToParent true
   * would return the parent rather than the layout root, and bind would then search and cast the
   * wrong view. The parent is still passed so LayoutInflater can build matching layout parameters.
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemPairingInstructionsStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pairing_instructions_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingInstructionsStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if the four separators
    // are found but pairingInstructionItem1 is not, id is left at R.id.pairingInstructionItem1 and
    // the remaining five lookups never run.
    missingId: {
      id = R.id.lineSeparatorItem1;
      View lineSeparatorItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem1 == null) {
        break missingId;
      }

      id = R.id.lineSeparatorItem2;
      View lineSeparatorItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem2 == null) {
        break missingId;
      }

      id = R.id.lineSeparatorItem3;
      View lineSeparatorItem3 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem3 == null) {
        break missingId;
      }

      id = R.id.lineSeparatorItem4;
      View lineSeparatorItem4 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem4 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem1;
      PairingInstructionItemView pairingInstructionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem1 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem2;
      PairingInstructionItemView pairingInstructionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem2 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem3;
      PairingInstructionItemView pairingInstructionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem3 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem4;
      PairingInstructionItemView pairingInstructionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem4 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem5;
      PairingInstructionItemView pairingInstructionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem5 == null) {
        break missingId;
      }

      id = R.id.topMessageTextView;
      TextView topMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (topMessageTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ItemPairingInstructionsStep2Binding((ConstraintLayout) rootView,
          lineSeparatorItem1, lineSeparatorItem2, lineSeparatorItem3, lineSeparatorItem4,
          pairingInstructionItem1, pairingInstructionItem2, pairingInstructionItem3,
          pairingInstructionItem4, pairingInstructionItem5, topMessageTextView);
    }
    // id still holds the lookup that failed, so the message reads like "Missing required view with
    // ID: com.ixsafen.realtruckeq:id/pairingInstructionItem3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
