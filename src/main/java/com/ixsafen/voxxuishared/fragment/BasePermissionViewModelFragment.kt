package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.extension.PermissionRequestHelper
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.model.PermissionExplanationData
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.ILoadingEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.IViewModel
import timber.log.Timber

/**
 * An abstract fragment class that manages permissions and view models.
 *
 * This class extends [BaseViewModelFragment] and introduces a [PermissionRequestHelper]
 * to handle runtime permission requests. It also provides default implementations for
 * various permission-related callbacks and includes a method to display an explanation
 * for why permissions are needed.
 *
 * @param B The type of the view binding class.
 * @param VM The type of the view model that extends [IViewModel].
 * @param NE The navigation event type that extends [INavigationEvent].
 * @param DE The data event type that extends [IDataEvent].
 * @param EE The error event type that extends [IErrorEvent].
 * @param VE The validation event type that extends [IValidationEvent].
 * @param LE The loading event type that extends [ILoadingEvent].
 */
abstract class BasePermissionViewModelFragment<
        B : ViewBinding,
        VM : IViewModel<NE, DE, EE, VE, LE>,
        NE : INavigationEvent,
        DE : IDataEvent,
        EE : IErrorEvent,
        VE : IValidationEvent,
        LE : ILoadingEvent> : BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    /**
     * A helper for managing permission requests.
     */
    protected lateinit var permissionRequestHelper: PermissionRequestHelper

    /**
     * Called when the fragment is created.
     * Initializes the [PermissionRequestHelper] for handling permission requests.
     *
     * @param savedInstanceState If the fragment is re-created, this bundle contains the most recent
     * saved state. Otherwise, it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here and disposed in onDestroy, so the lateinit property must not be touched
        // before onCreate or after onDestroy.
        permissionRequestHelper = PermissionRequestHelper(this as Fragment)
    }

    /**
     * Called after the view has been created.
     * Logs a debug message indicating that the view has been created.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
    }

    /**
     * Called when the fragment is being destroyed.
     * Disposes the [PermissionRequestHelper] to release resources.
     */
    override fun onDestroy() {
        // Disposed before super.onDestroy, while the fragment is still in its destroying state.
        permissionRequestHelper.dispose()
        super.onDestroy()
    }

    /**
     * Provides the data needed to explain why certain permissions are required.
     *
     * @param permissions A list of permissions for which an explanation is needed.
     * @return A [PermissionExplanationData] object containing the details of the explanation.
     */
    abstract fun getPermissionExplanationData(permissions: List<String>): PermissionExplanationData

    /**
     * Fills the list of permissions that should be requested.
     * Subclasses can override this method to add required permissions.
     */
    protected open fun fillPermissions() = Unit

    /**
     * Validates the required permissions and handles the result of the permission request.
     *
     * This method first populates the list of permissions using [fillPermissions]. Then,
     * it uses [PermissionRequestHelper] to request any necessary permissions. The outcome
     * is handled through a series of callbacks for different scenarios.
     *
     * @param onGranted Callback invoked when all requested permissions are granted.
     * @param onDenied Callback invoked when a permission is denied, and no explanation should be shown.
     * @param onPartial Callback invoked when only some of the requested permissions are granted.
     * @param onShowExplanation Callback invoked when an explanation needs to be shown to the user.
     */
    protected open fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onPartial: ((List<String>, List<String>) -> Unit)? = null,
        onShowExplanation: ((List<String>) -> Unit)? = null
    ) {
        // Runs on every call, including each retry from the explanation dialog, so an override
        // must be safe to run more than once.
        fillPermissions()
        // For each outcome, a non-null caller callback replaces the default handler. The default
        // handler runs only when that callback is null.
        permissionRequestHelper.requestPermissionIfNecessary { result ->
            when (result) {
                is PermissionRequestHelper.PermissionRequestResult.Granted ->
                    onGranted?.invoke(result.permissions)
                        ?: defaultPermissionRequestResultOnGranted(result.permissions)

                is PermissionRequestHelper.PermissionRequestResult.Denied ->
                    if (!result.shouldShowExplanation) {
                        // Denied with no explanation needed. A caller callback gets only the
                        // denied permissions, while the default handler also receives the
                        // explanation list.
                        onDenied?.invoke(result.permissions)
                            ?: defaultPermissionRequestResultOnDenied(
                                result.permissions,
                                result.explanation
                            )
                    } else {
                        // A caller-supplied onShowExplanation receives only result.explanation. No
                        // dialog is shown, and no denied handler runs on that path.
                        onShowExplanation?.invoke(result.explanation)
                            ?: defaultPermissionRequestResultExplanation(
                                result.explanation,
                                onGranted,
                                onDenied,
                                onPartial
                            ) {
                                // Negative button on the dialog reports the original denial,
                                // through onDenied or the default handler.
                                onDenied?.invoke(result.permissions) ?: defaultPermissionRequestResultOnDenied(result.permissions, result.explanation)
                            }
                    }

                is PermissionRequestHelper.PermissionRequestResult.Partial ->
                    if (!result.shouldShowExplanation) {
                        // Some permissions were granted and no explanation is needed, so the
                        // granted and denied lists are reported as they are.
                        onPartial?.invoke(result.granted, result.denied)
                            ?: defaultPermissionRequestResultOnPartial(result.granted, result.denied)
                    } else {
                        // Same explanation flow as the denied case, but dismissing the dialog
                        // reports the partial result instead.
                        onShowExplanation?.invoke(result.explanation)
                            ?: defaultPermissionRequestResultExplanation(
                                result.explanation,
                                onGranted,
                                onDenied,
                                onPartial
                            ) {
                                // Dismissal reports the same granted and denied lists that
                                // triggered the dialog.
                                onPartial?.invoke(result.granted, result.denied)
                                    ?: defaultPermissionRequestResultOnPartial(result.granted, result.denied)
                            }
                    }
            }
        }
    }

    /**
     * Default handler for when all requested permissions are granted.
     *
     * @param permissions The list of permissions that were granted.
     */
    protected open fun defaultPermissionRequestResultOnGranted(permissions: List<String>) = Unit

    /**
     * Default handler for when a permission request is denied and an explanation should not be shown.
     *
     * @param permissions The list of permissions that were denied.
     * @param permissionsRequiringExplanation The list of permissions that would require an explanation.
     */
    protected open fun defaultPermissionRequestResultOnDenied(
        permissions: List<String>,
        permissionsRequiringExplanation: List<String>
    ) = Unit

    /**
     * Default handler for when only some of the requested permissions are granted.
     *
     * @param granted The list of permissions that were granted.
     * @param denied The list of permissions that were denied.
     */
    protected open fun defaultPermissionRequestResultOnPartial(
        granted: List<String>,
        denied: List<String>
    ) = Unit

    /**
     * Displays a dialog to show why certain permissions are needed.
     *
     * @param permissions The list of permissions for which the explanation should be shown.
     * @param onGranted Callback to be invoked if the permission request is retried and all permissions are granted.
     * @param onDenied Callback to be invoked if the permission request is retried and any permission is denied.
     * @param onPartial Callback to be invoked if the permission request is retried and only some permissions are granted.
     * @param onNegativeClick Callback to be invoked when the negative button is clicked.
     */
    protected open fun defaultPermissionRequestResultExplanation(
        permissions: List<String>,
        onGranted: ((List<String>) -> Unit)?,
        onDenied: ((List<String>) -> Unit)?,
        onPartial: ((List<String>, List<String>) -> Unit)?,
        onNegativeClick: (() -> Unit)?,
    ) {
        // Built from the permissions that need an explanation, not from every permission that was
        // requested.
        val explanationData = getPermissionExplanationData(permissions)
        // The positive button retries without onShowExplanation, so a second explanation is always
        // shown through this default dialog.
        VoxxAlertDialog.Builder(requireContext())
            .setTitle(explanationData.title)
            .setMessage(explanationData.message)
            .setPositiveButton(explanationData.positiveButtonTitle) { _, _ ->
                validatePermissionsAndContinue(
                    onGranted = onGranted,
                    onDenied = onDenied,
                    onPartial = onPartial
                )
            }
            .setNegativeButton(explanationData.negativeButtonTitle) { _, _ ->
                onNegativeClick?.invoke()
            }
            .configure()
            .show()
            .attachToLifecycle(this)
    }

}
