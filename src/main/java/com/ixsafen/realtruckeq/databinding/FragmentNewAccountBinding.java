/*
 * Binds the account-registration layout R.layout.fragment_new_account to typed fields. These are
 * four TextInputEditText inputs for email, password, password confirmation and a security answer,
 * plus a security-question Spinner, a register button, a loading view and an included toolbar. The
 * inflate overloads create the layout and hand its root to bind. bind checks every required id
 * under the root, and only when all are found does it call the private constructor. Otherwise it
 * throws a NullPointerException naming the first id it did not find.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentNewAccountBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and returned by getRoot; it is not
     * searched for by id.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextInputEditText emailEditText;

    @androidx.annotation.NonNull
    public final FullPageLoadingView loadingView;

    @androidx.annotation.NonNull
    public final TextInputEditText passwordConfirmationEditText;

    @androidx.annotation.NonNull
    public final TextInputEditText passwordEditText;

    @androidx.annotation.NonNull
    public final AppCompatButton registerButton;

    @androidx.annotation.NonNull
    public final TextInputEditText securityQuestionAnswerEditText;

    @androidx.annotation.NonNull
    public final Spinner securityQuestionSpinner;

    /**
     * Holds the included toolbar's own binding, produced by ToolbarBinding.bind, rather than a raw
     * view.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding toolbarContainer;

    /**
     * Private, so instances exist only after bind has confirmed each view; several parameters
     * share the TextInputEditText type, so the argument order in bind must stay aligned.
     */
    private FragmentNewAccountBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextInputEditText emailEditText,
            @androidx.annotation.NonNull FullPageLoadingView loadingView,
            @androidx.annotation.NonNull TextInputEditText passwordConfirmationEditText,
            @androidx.annotation.NonNull TextInputEditText passwordEditText,
            @androidx.annotation.NonNull AppCompatButton registerButton,
            @androidx.annotation.NonNull TextInputEditText securityQuestionAnswerEditText,
            @androidx.annotation.NonNull Spinner securityQuestionSpinner,
            @androidx.annotation.NonNull ToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.loadingView = loadingView;
        this.passwordConfirmationEditText = passwordConfirmationEditText;
        this.passwordEditText = passwordEditText;
        this.registerButton = registerButton;
        this.securityQuestionAnswerEditText = securityQuestionAnswerEditText;
        this.securityQuestionSpinner = securityQuestionSpinner;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @androidx.annotation.NonNull
    public static FragmentNewAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentNewAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root instead of the parent.
        // Attachment, if asked for, is done by addView right after.
        View root = inflater.inflate(R.layout.fragment_new_account, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a failed lookup leaves the root already inside the
        // parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentNewAccountBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before every search, so after a break it identifies the failed view. Reaching
        // the return means all views were found, so the code after the block is only the failure
        // path.
        missingId: {
            id = R.id.emailEditText;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.passwordConfirmationEditText;
            TextInputEditText passwordConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmationEditText == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.registerButton;
            AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.securityQuestionAnswerEditText;
            TextInputEditText securityQuestionAnswerEditText = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionAnswerEditText == null) {
                break missingId;
            }

            id = R.id.securityQuestionSpinner;
            Spinner securityQuestionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionSpinner == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            // The toolbar is an included layout, so it is found as a View and then bound by
            // ToolbarBinding.bind, which may throw and end this method.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new FragmentNewAccountBinding((ConstraintLayout) rootView, emailEditText, loadingView,
                    passwordConfirmationEditText, passwordEditText, registerButton, securityQuestionAnswerEditText,
                    securityQuestionSpinner, binding_toolbarContainer);
        }
        // For example, if the Spinner is absent, id still holds R.id.securityQuestionSpinner, and
        // the message ends with its full name in the form package:id/securityQuestionSpinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
