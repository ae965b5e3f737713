/*
 * Login screen that sends the typed email and password to LoginViewModel.login and shows the
 * results. Click listeners are wired once the view exists, and the app version text comes from the
 * view model's appInfo LiveData. Navigation, error and validation events reach the handle
 * overrides, which open MainActivity or show alert dialogs. Reaching the main or welcome screen
 * also finishes the hosting activity.
 */
package com.ixsafen.realtruckeq.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.MainActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentLoginBinding
import com.ixsafen.realtruckeq.repository.model.validation.LoginValidationItem
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getAppVersionFormatted
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.LoginViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class LoginFragment : BaseViewModelFragment
<FragmentLoginBinding, LoginViewModel, LoginViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, LoginViewModel.ErrorEvent, LoginViewModel.ValidationEvent, DefaultLoadingEvent>() {

    // Hands this fragment to the component from getDaggerComponent for injection.
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoginBinding {
        // attachToParent is false because the fragment system adds the returned view to container
        // itself.
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is absent, no listeners are set.
        val viewBinding = viewBinding ?: return

        viewBinding.forgotPasswordTextView.setOnClickListener {
            findNavController().navigate(R.id.navigation_forgot_password)
        }

        viewBinding.dontHaveAnAccountTextView.setOnClickListener {
            findNavController().navigate(R.id.navigation_new_account)
        }

        viewBinding.loginButton.setOnClickListener {
            hideKeyboard()

            // Both fields are passed exactly as typed, untrimmed and even when empty. Any problems
            // come back through handleValidationEvent.
            viewModel.login(
                viewBinding.emailEditText.text.toString(),
                viewBinding.passwordEditText.text.toString()
            )
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        viewModel.appInfo.observe(viewLifecycleOwner) { appVersionModel ->
            val viewBinding = viewBinding ?: return@observe

            // The !! throws if appInfo ever holds null.
            val formattedVersion = requireContext().getAppVersionFormatted(appVersionModel!!)
            viewBinding.appVersionTextView.text = formattedVersion
        }
    }

    override fun handleNavigationEvent(event: LoginViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)

        // Both branches finish the activity after starting the next one, so Back does not return
        // to login. Other navigation events get only the base class handling.
        if (event is LoginViewModel.NavigationEvent.Main) {
            startActivity(MainActivity.createMainIntent(requireContext()))
            activity?.finish()
        } else if (event is LoginViewModel.NavigationEvent.AddVehicle) {
            startActivity(MainActivity.createWelcomeIntent(requireContext()))
            activity?.finish()
        }
    }

    override fun handleErrorEvent(event: LoginViewModel.ErrorEvent) {
        super.handleErrorEvent(event)

        // A generic error shows the default message, while UserNotFound shows the invalid
        // username/password text.
        if (event is LoginViewModel.ErrorEvent.Error) {
            AlertDialogExt.showDefaultError(this)
        } else if (event is LoginViewModel.ErrorEvent.UserNotFound) {
            AlertDialogExt.showDefaultError(this, R.string.username_password_invalid)
        }
    }

    override fun handleValidationEvent(event: LoginViewModel.ValidationEvent) {
        super.handleValidationEvent(event)

        if (event is LoginViewModel.ValidationEvent.Data) {
            // Each recognised item adds its message and a newline. For example, UsernameRequired
            // then PasswordRequired gives "email required\npassword required\n" as two lines in
            // one dialog.
            val errorMessage = StringBuilder()

            event.items.forEach { validationItem ->
                if (validationItem is LoginValidationItem.UsernameRequired) {
                    errorMessage.append(getString(R.string.email_required)).append('\n')
                } else if (validationItem is LoginValidationItem.InvalidUsername) {
                    errorMessage.append(getString(R.string.invalid_email)).append('\n')
                } else if (validationItem is LoginValidationItem.InvalidPassword) {
                    errorMessage.append(getString(R.string.invalid_password)).append('\n')
                } else if (validationItem is LoginValidationItem.PasswordRequired) {
                    errorMessage.append(getString(R.string.password_required)).append('\n')
                }
            }

            // If no item matched, or the list was empty, the builder stays blank and no dialog
            // appears.
            if (errorMessage.isNotBlank()) {
                AlertDialogExt.showDefaultError(this, errorMessage.toString())
            }
        }
    }
}
