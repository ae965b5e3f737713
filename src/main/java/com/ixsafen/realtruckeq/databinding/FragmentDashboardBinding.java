/*
 * Wraps the dashboard screen's inflated layout, whose DrawerLayout root holds the page content, a
 * drawer container, a swipe-to-refresh layout and three included layouts. Those three are exposed
 * as nested bindings for the drawer menu, the dashboard content and the logo toolbar. inflate
 * produces the root, and bind resolves every child by ID in a fixed order, creating each nested
 * binding as soon as its include is found. The constructor runs only after all lookups succeed, so
 * no field is ever null.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ContentDrawerMenuBinding contentDrawerMenuInclude;

  @NonNull
  public final ContentFragmentDashboardBinding contentFragmentDashboardInclude;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, made public under the layout root's own ID name, since the root
   * cannot be found by a child lookup.
   */
  @NonNull
  public final DrawerLayout dashboardFragment;

  @NonNull
  public final ConstraintLayout drawerContainerLayout;

  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final ToolbarLogoBinding toolbarLogoInclude;

  private FragmentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentDrawerMenuBinding contentDrawerMenuInclude,
      @NonNull ContentFragmentDashboardBinding contentFragmentDashboardInclude,
      @NonNull ConstraintLayout contentLayout, @NonNull DrawerLayout dashboardFragment,
      @NonNull ConstraintLayout drawerContainerLayout, @NonNull ConstraintLayout pageLayout,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull ToolbarLogoBinding toolbarLogoInclude) {
    this.rootView = rootView;
    this.contentDrawerMenuInclude = contentDrawerMenuInclude;
    this.contentFragmentDashboardInclude = contentFragmentDashboardInclude;
    this.contentLayout = contentLayout;
    this.dashboardFragment = dashboardFragment;
    this.drawerContainerLayout = drawerContainerLayout;
    this.pageLayout = pageLayout;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbarLogoInclude = toolbarLogoInclude;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the DrawerLayout itself; when attachToParent is
    // true it is added to the non-null parent afterwards.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error reports: if both includes are
      // absent, the message names contentDrawerMenuInclude.
      id = R.id.contentDrawerMenuInclude;
      View contentDrawerMenuInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentDrawerMenuInclude == null) {
        break missingId;
      }
      ContentDrawerMenuBinding binding_contentDrawerMenuInclude = ContentDrawerMenuBinding.bind(contentDrawerMenuInclude);

      id = R.id.contentFragmentDashboardInclude;
      View contentFragmentDashboardInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmentDashboardInclude == null) {
        break missingId;
      }
      ContentFragmentDashboardBinding binding_contentFragmentDashboardInclude = ContentFragmentDashboardBinding.bind(contentFragmentDashboardInclude);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // among descendants and would not match the root's own ID. The cast fails with
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout dashboardFragment = (DrawerLayout) rootView;

      id = R.id.drawerContainerLayout;
      ConstraintLayout drawerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainerLayout == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLogoInclude;
      View toolbarLogoInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoInclude == null) {
        break missingId;
      }
      ToolbarLogoBinding binding_toolbarLogoInclude = ToolbarLogoBinding.bind(toolbarLogoInclude);

      // rootView and dashboardFragment are passed as the same DrawerLayout instance, once for
      // getRoot and once as the public field.
      return new FragmentDashboardBinding((DrawerLayout) rootView,
          binding_contentDrawerMenuInclude, binding_contentFragmentDashboardInclude, contentLayout, 
          dashboardFragment, drawerContainerLayout, pageLayout, swipeToRefreshLayout,
          binding_toolbarLogoInclude);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
