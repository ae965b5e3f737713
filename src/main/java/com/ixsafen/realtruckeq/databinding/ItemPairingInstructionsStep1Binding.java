/*
 * Binds the first pairing-instructions layout: a top message, three PairingInstructionItemView
 * entries and two separator views under a ConstraintLayout root. The inflate overloads pass the
 * new view to bind. bind checks all six ids in alphabetical order and builds the object only if
 * each is found. The first id that fails is named in a NullPointerException message.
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

public final class ItemPairingInstructionsStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSeparatorItem1;

  @NonNull
  public final View lineSeparatorItem2;

  /**
   * Typed as the custom item view, so a view under this id of another class would make the generic
   * lookup's assignment fail with ClassCastException.
   */
  @NonNull
  public final PairingInstructionItemView pairingInstructionItem1;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem2;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem3;

  @NonNull
  public final TextView topMessageTextView;

  private ItemPairingInstructionsStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparatorItem1, @NonNull View lineSeparatorItem2,
      @NonNull PairingInstructionItemView pairingInstructionItem1,
      @NonNull PairingInstructionItemView pairingInstructionItem2,
      @NonNull PairingInstructionItemView pairingInstructionItem3,
      @NonNull TextView topMessageTextView) {
    this.rootView = rootView;
    this.lineSeparatorItem1 = lineSeparatorItem1;
    this.lineSeparatorItem2 = lineSeparatorItem2;
    this.pairingInstructionItem1 = pairingInstructionItem1;
    this.pairingInstructionItem2 = pairingInstructionItem2;
    this.pairingInstructionItem3 = pairingInstructionItem3;
    this.topMessageTextView = topMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingInstructionsStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairingInstructionsStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout parameters; actual attachment waits for the flag
    // check, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_pairing_instructions_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingInstructionsStep1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; the exception below names its id.
    int id;
    // Order is lineSeparatorItem1, lineSeparatorItem2, the three instruction items, then
    // topMessageTextView; if lineSeparatorItem2 and topMessageTextView are both missing,
    // lineSeparatorItem2 is reported.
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

      id = R.id.topMessageTextView;
      TextView topMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (topMessageTextView == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemPairingInstructionsStep1Binding((ConstraintLayout) rootView,
          lineSeparatorItem1, lineSeparatorItem2, pairingInstructionItem1, pairingInstructionItem2,
          pairingInstructionItem3, topMessageTextView);
    }
    // id keeps the value of the lookup that broke out of the labeled block, so the message names
    // that view and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
