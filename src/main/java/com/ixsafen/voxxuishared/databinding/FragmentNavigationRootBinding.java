/*
 * View binding for the fragment_navigation_root layout: a FrameLayout root holding a
 * FragmentContainerView with id root_nav_host. Both inflate variants inflate the layout and hand
 * the result to bind. bind looks up the container and throws a NullPointerException naming the id
 * when the container is absent.
 */
package com.ixsafen.voxxuishared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.voxxuishared.R;

public final class FragmentNavigationRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView rootNavHost;

  private FragmentNavigationRootBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView rootNavHost) {
    this.rootView = rootView;
    this.rootNavHost = rootNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout parameters are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_navigation_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationRootBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a found child returns from inside it, and only a failed lookup falls
    // through to build the error.
    missingId: {
      id = R.id.root_nav_host;
      FragmentContainerView rootNavHost = ViewBindings.findChildViewById(rootView, id);
      if (rootNavHost == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root view raises
      // ClassCastException.
      return new FragmentNavigationRootBinding((FrameLayout) rootView, rootNavHost);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
