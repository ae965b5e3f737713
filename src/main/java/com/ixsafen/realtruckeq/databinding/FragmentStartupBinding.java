/*
 * Wraps the startup layout, which exposes no child views, so binding only checks the root for null
 * and casts it to ConstraintLayout.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.realtruckeq.R;

/**
 * A view binding class for the file /res/layout/fragment_startup.xml.
 */
public final class FragmentStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentStartupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }


  public static @NonNull FragmentStartupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the
   * inflater gets false so it returns the new root.
   */
  public static @NonNull FragmentStartupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  public static @NonNull FragmentStartupBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail, so this explicit null check is the only argument test.
    // A root that is not a ConstraintLayout still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStartupBinding((ConstraintLayout) rootView);
  }
}
