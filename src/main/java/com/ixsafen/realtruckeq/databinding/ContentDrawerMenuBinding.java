/*
 * Binds the content_drawer_menu layout: inflate creates the view tree and optionally attaches it,
 * then bind looks up eleven child views by id and keeps them as final fields next to the
 * ConstraintLayout root. Lookups run in a fixed order and stop at the first view that is absent,
 * so a layout missing several views reports only the earliest one. The binding holds no other
 * state, and callers read the public fields directly once bind returns.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;
import com.ixsafen.realtruckeq.widget.DrawerMenuItem;

public final class ContentDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawerMenuItem accountDrawerMenuItem;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final AppCompatImageView drawerLogoImageview;

  @NonNull
  public final DrawerMenuItem logoutDrawerMenuItem;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final LinearLayout section1Layout;

  @NonNull
  public final LinearLayout section2Layout;

  @NonNull
  public final LinearLayout section3Layout;

  @NonNull
  public final DrawerMenuItem settingsDrawerMenuItem;

  @NonNull
  public final TextView termsOfUseTextView;

  @NonNull
  public final DrawerMenuItem vehiclesDrawerMenuItem;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null.
   */
  private ContentDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerMenuItem accountDrawerMenuItem, @NonNull TextView appVersionTextView,
      @NonNull AppCompatImageView drawerLogoImageview,
      @NonNull DrawerMenuItem logoutDrawerMenuItem, @NonNull TextView privacyPolicyTextView,
      @NonNull LinearLayout section1Layout, @NonNull LinearLayout section2Layout,
      @NonNull LinearLayout section3Layout, @NonNull DrawerMenuItem settingsDrawerMenuItem,
      @NonNull TextView termsOfUseTextView, @NonNull DrawerMenuItem vehiclesDrawerMenuItem) {
    this.rootView = rootView;
    this.accountDrawerMenuItem = accountDrawerMenuItem;
    this.appVersionTextView = appVersionTextView;
    this.drawerLogoImageview = drawerLogoImageview;
    this.logoutDrawerMenuItem = logoutDrawerMenuItem;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.section1Layout = section1Layout;
    this.section2Layout = section2Layout;
    this.section3Layout = section3Layout;
    this.settingsDrawerMenuItem = settingsDrawerMenuItem;
    this.termsOfUseTextView = termsOfUseTextView;
    this.vehiclesDrawerMenuItem = vehiclesDrawerMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the parent build layout params
    // while the view stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.content_drawer_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrawerMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception below with id still naming the view that was missing.
    missingId: {
      id = R.id.accountDrawerMenuItem;
      // The search runs under rootView; a view with this id but of another type fails at this
      // assignment with ClassCastException.
      DrawerMenuItem accountDrawerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (accountDrawerMenuItem == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.drawerLogoImageview;
      AppCompatImageView drawerLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogoImageview == null) {
        break missingId;
      }

      id = R.id.logoutDrawerMenuItem;
      DrawerMenuItem logoutDrawerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutDrawerMenuItem == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.section_1_layout;
      LinearLayout section1Layout = ViewBindings.findChildViewById(rootView, id);
      if (section1Layout == null) {
        break missingId;
      }

      id = R.id.section_2_layout;
      LinearLayout section2Layout = ViewBindings.findChildViewById(rootView, id);
      if (section2Layout == null) {
        break missingId;
      }

      id = R.id.section_3_layout;
      LinearLayout section3Layout = ViewBindings.findChildViewById(rootView, id);
      if (section3Layout == null) {
        break missingId;
      }

      id = R.id.settingsDrawerMenuItem;
      DrawerMenuItem settingsDrawerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsDrawerMenuItem == null) {
        break missingId;
      }

      id = R.id.termsOfUseTextView;
      TextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.vehiclesDrawerMenuItem;
      DrawerMenuItem vehiclesDrawerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesDrawerMenuItem == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a non-ConstraintLayout root
      // with a missing child reports the missing id rather than a ClassCastException.
      return new ContentDrawerMenuBinding((ConstraintLayout) rootView, accountDrawerMenuItem,
          appVersionTextView, drawerLogoImageview, logoutDrawerMenuItem, privacyPolicyTextView,
          section1Layout, section2Layout, section3Layout, settingsDrawerMenuItem, termsOfUseTextView,
          vehiclesDrawerMenuItem);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException rather than letting a null field escape into
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
