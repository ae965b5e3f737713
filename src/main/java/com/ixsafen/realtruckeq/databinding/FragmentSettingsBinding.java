/*
 * Binds the views of the settings layout: four text views and an included toolbar, kept together
 * with a FrameLayout root. inflate creates the view tree and hands it to bind. bind checks each
 * child in turn and either returns a complete binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.realtruckeq.R;

/**
 * A view binding class for the file /res/layout/fragment_settings.xml.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private top view of the layout, returned by getRoot. bind casts the supplied view to
   * FrameLayout, so a different root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final TextView acknowledgementTextView;

  @NonNull public final TextView appVersionTextView;

  @NonNull public final TextView privacyPolicyTextView;

  @NonNull public final TextView termsOfUseTextView;

  /**
   * Found under the id toolbarInclude rather than toolbarContainer, and stored as a nested
   * ToolbarBinding instead of a plain view.
   */
  @NonNull public final ToolbarBinding toolbarInclude;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView acknowledgementTextView, @NonNull TextView appVersionTextView,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView termsOfUseTextView,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.acknowledgementTextView = acknowledgementTextView;
    this.appVersionTextView = appVersionTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsOfUseTextView = termsOfUseTextView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, which receives the root through
   * addView. The inflater gets false so it returns the new root instead of parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If appVersionTextView and termsOfUseTextView are both
    // missing, the break happens at appVersionTextView and id names that view.
    missingId: {
      id = R.id.acknowledgementTextView;
      TextView acknowledgementTextView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementTextView == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.termsOfUseTextView;
      TextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new FragmentSettingsBinding((FrameLayout) rootView, acknowledgementTextView,
          appVersionTextView, privacyPolicyTextView, termsOfUseTextView, binding_toolbarInclude);
    }
    // Reached only through a break, because the block ends in a return. id then holds the numeric
    // id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
