/*
 * Gives a login screen typed access to its views: email and password edit texts with their
 * TextInputLayouts, a login button, three text views, a full-page loading view and a toolbar
 * wrapped in ToolbarLogoBinding. Each inflate overload builds R.layout.fragment_login and passes
 * its root to bind. bind resolves every view by id under that root and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find. The root must be
 * a ConstraintLayout, because bind casts it to that type for getRoot.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Unlike the other fields, this is not searched for; it is the view handed to bind, cast to
     * ConstraintLayout, and returned by getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView appVersionTextView;

    @androidx.annotation.NonNull
    public final TextView dontHaveAnAccountTextView;

    @androidx.annotation.NonNull
    public final AppCompatEditText emailEditText;

    @androidx.annotation.NonNull
    public final TextInputLayout emailTextInputLayout;

    @androidx.annotation.NonNull
    public final TextView forgotPasswordTextView;

    @androidx.annotation.NonNull
    public final FullPageLoadingView loadingView;

    @androidx.annotation.NonNull
    public final AppCompatButton loginButton;

    @androidx.annotation.NonNull
    public final AppCompatEditText passwordEditText;

    @androidx.annotation.NonNull
    public final TextInputLayout passwordTextInputLayout;

    /**
     * Wrapped in ToolbarLogoBinding, a different binding class from the ToolbarBinding used by the
     * other screens here.
     */
    @androidx.annotation.NonNull
    public final ToolbarLogoBinding toolbarContainer;

    /**
     * Only bind calls this constructor, after every argument has been checked as non-null.
     */
    private FragmentLoginBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView appVersionTextView,
            @androidx.annotation.NonNull TextView dontHaveAnAccountTextView,
            @androidx.annotation.NonNull AppCompatEditText emailEditText,
            @androidx.annotation.NonNull TextInputLayout emailTextInputLayout,
            @androidx.annotation.NonNull TextView forgotPasswordTextView,
            @androidx.annotation.NonNull FullPageLoadingView loadingView,
            @androidx.annotation.NonNull AppCompatButton loginButton,
            @androidx.annotation.NonNull AppCompatEditText passwordEditText,
            @androidx.annotation.NonNull TextInputLayout passwordTextInputLayout,
            @androidx.annotation.NonNull ToolbarLogoBinding toolbarContainer) {
        this.rootView = rootView;
        this.appVersionTextView = appVersionTextView;
        this.dontHaveAnAccountTextView = dontHaveAnAccountTextView;
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.forgotPasswordTextView = forgotPasswordTextView;
        this.loadingView = loadingView;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent from which to derive layout params.
     */
    @androidx.annotation.NonNull
    public static FragmentLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the inflater returns the layout's own root. The
        // parent only shapes its layout params until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // A null parent combined with attachToParent set to true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentLoginBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each search is preceded by assigning id, so a break leaves id naming the view that
        // failed. Success returns from inside the block, so the lines after it form the failure
        // path. When several views are absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.appVersionTextView;
            TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
            if (appVersionTextView == null) {
                break missingId;
            }

            id = R.id.dontHaveAnAccountTextView;
            TextView dontHaveAnAccountTextView = ViewBindings.findChildViewById(rootView, id);
            if (dontHaveAnAccountTextView == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailTextInputLayout;
            TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailTextInputLayout == null) {
                break missingId;
            }

            id = R.id.forgotPasswordTextView;
            TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTextView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.passwordTextInputLayout;
            TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            // Found as a plain View because the toolbar comes from an included layout.
            // ToolbarLogoBinding.bind then resolves its inner views, and any exception it throws
            // stops this method.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            ToolbarLogoBinding binding_toolbarContainer = ToolbarLogoBinding.bind(toolbarContainer);

            // The cast must match the layout's root type; a root of another class throws
            // ClassCastException even if every child was found.
            return new FragmentLoginBinding((ConstraintLayout) rootView, appVersionTextView, dontHaveAnAccountTextView,
                    emailEditText, emailTextInputLayout, forgotPasswordTextView, loadingView, loginButton,
                    passwordEditText, passwordTextInputLayout, binding_toolbarContainer);
        }
        // Converts the int id into its full resource name. For example, if passwordEditText is
        // absent, the message ends with a name of the form package:id/passwordEditText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
