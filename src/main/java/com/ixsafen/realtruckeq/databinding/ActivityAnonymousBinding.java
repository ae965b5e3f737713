/*
 * Wraps the inflated activity_anonymous layout, whose root is a ConstraintLayout, without looking
 * up any child views; both inflate overloads end in bind, which null-checks and casts that root.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.realtruckeq.R;

public final class ActivityAnonymousBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityAnonymousBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAnonymousBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAnonymousBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAnonymousBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new ActivityAnonymousBinding((ConstraintLayout) rootView);
  }
}
