/*
 * Binds the partial_line_separator layout, which exposes no child views, so the binding only
 * carries the inflated root.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.realtruckeq.R;

public final class PartialLineSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PartialLineSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so no container layout parameters are applied.
   */
  @NonNull
  public static PartialLineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind's one check is on rootView itself. A null rootView throws a
   * NullPointerException with the message rootView. Any other view, of any type, is accepted
   * without a cast.
   */
  @NonNull
  public static PartialLineSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartialLineSeparatorBinding(rootView);
  }
}
