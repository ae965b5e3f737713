/*
 * Gives a forgot-password screen typed, non-null references to the views of
 * R.layout.fragment_forgot_password_security_question, so it does not have to look up ids again.
 * Both inflate overloads build the layout and pass its root to bind. bind finds each required view
 * under that root, wraps the included toolbar in its own ToolbarBinding, and hands everything to
 * the private constructor. If any required view is not found, bind throws a NullPointerException
 * naming that view's resource instead of returning a partly filled binding.
 */
package com.ixsafen.realtruckeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.realtruckeq.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentForgotPasswordSecurityQuestionBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as forgotPasswordSecurityQuestionFragment,
     * because bind uses the root view for both.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final TextInputLayout answerTextInputLayout;

    /**
     * Not found by id: bind stores the root view here, so this field and getRoot always refer to
     * one FrameLayout.
     */
    @androidx.annotation.NonNull
    public final FrameLayout forgotPasswordSecurityQuestionFragment;

    @androidx.annotation.NonNull
    public final FullPageLoadingView loadingView;

    @androidx.annotation.NonNull
    public final LinearLayout mainLinearLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout pageContentLayout;

    @androidx.annotation.NonNull
    public final ScrollView pageScrollView;

    @androidx.annotation.NonNull
    public final TextInputEditText securityQuestionAnswerEditText;

    @androidx.annotation.NonNull
    public final ConstraintLayout securityQuestionContainerLayout;

    @androidx.annotation.NonNull
    public final TextView securityQuestionTextView;

    @androidx.annotation.NonNull
    public final AppCompatButton submitButton;

    /**
     * A nested binding over the included toolbar layout rather than a raw view, so the toolbar's
     * inner views are reached through it.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding toolbarContainer;

    /**
     * Private, so every instance has passed the null checks in bind before any field is set.
     */
    private FragmentForgotPasswordSecurityQuestionBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull TextInputLayout answerTextInputLayout,
            @androidx.annotation.NonNull FrameLayout forgotPasswordSecurityQuestionFragment,
            @androidx.annotation.NonNull FullPageLoadingView loadingView,
            @androidx.annotation.NonNull LinearLayout mainLinearLayout,
            @androidx.annotation.NonNull ConstraintLayout pageContentLayout,
            @androidx.annotation.NonNull ScrollView pageScrollView,
            @androidx.annotation.NonNull TextInputEditText securityQuestionAnswerEditText,
            @androidx.annotation.NonNull ConstraintLayout securityQuestionContainerLayout,
            @androidx.annotation.NonNull TextView securityQuestionTextView,
            @androidx.annotation.NonNull AppCompatButton submitButton,
            @androidx.annotation.NonNull ToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.answerTextInputLayout = answerTextInputLayout;
        this.forgotPasswordSecurityQuestionFragment = forgotPasswordSecurityQuestionFragment;
        this.loadingView = loadingView;
        this.mainLinearLayout = mainLinearLayout;
        this.pageContentLayout = pageContentLayout;
        this.pageScrollView = pageScrollView;
        this.securityQuestionAnswerEditText = securityQuestionAnswerEditText;
        this.securityQuestionContainerLayout = securityQuestionContainerLayout;
        this.securityQuestionTextView = securityQuestionTextView;
        this.submitButton = submitButton;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @androidx.annotation.NonNull
    public static FragmentForgotPasswordSecurityQuestionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentForgotPasswordSecurityQuestionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout's own root rather
        // than the parent. The parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_forgot_password_security_question, parent, false);
        // A non-null parent is required when attachToParent is true; otherwise addView is called
        // on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is not found the exception comes with the
        // root already added to the parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentForgotPasswordSecurityQuestionBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each search, so after a break it still holds the id that failed.
        // Success returns inside this block, so the code after it runs only on a break. The fixed
        // order decides which view is reported when several are absent.
        missingId: {
            id = R.id.answerTextInputLayout;
            TextInputLayout answerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerTextInputLayout == null) {
                break missingId;
            }

            // The root is itself the FrameLayout this field names. The cast throws
            // ClassCastException if bind is given a view of another type.
            FrameLayout forgotPasswordSecurityQuestionFragment = (FrameLayout) rootView;

            id = R.id.loadingView;
            FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mainLinearLayout;
            LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLinearLayout == null) {
                break missingId;
            }

            id = R.id.pageContentLayout;
            ConstraintLayout pageContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageContentLayout == null) {
                break missingId;
            }

            id = R.id.pageScrollView;
            ScrollView pageScrollView = ViewBindings.findChildViewById(rootView, id);
            if (pageScrollView == null) {
                break missingId;
            }

            id = R.id.securityQuestionAnswerEditText;
            TextInputEditText securityQuestionAnswerEditText = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionAnswerEditText == null) {
                break missingId;
            }

            id = R.id.securityQuestionContainerLayout;
            ConstraintLayout securityQuestionContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionContainerLayout == null) {
                break missingId;
            }

            id = R.id.securityQuestionTextView;
            TextView securityQuestionTextView = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionTextView == null) {
                break missingId;
            }

            id = R.id.submitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            // Found as a plain View because the toolbar is an included layout. ToolbarBinding.bind
            // then resolves its inner views, and any exception it throws ends this method.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            return new FragmentForgotPasswordSecurityQuestionBinding((FrameLayout) rootView, answerTextInputLayout,
                    forgotPasswordSecurityQuestionFragment, loadingView, mainLinearLayout, pageContentLayout,
                    pageScrollView, securityQuestionAnswerEditText, securityQuestionContainerLayout,
                    securityQuestionTextView, submitButton, binding_toolbarContainer);
        }
        // getResourceName turns the int id into a full resource name. For example, if the loading
        // view is absent, the message ends with a name of the form package:id/loadingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
