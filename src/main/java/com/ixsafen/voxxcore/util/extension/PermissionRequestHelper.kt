package com.ixsafen.voxxcore.util.extension

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Requests runtime permissions for a fragment through the Activity Result API.
 *
 * Must be created before the fragment is started (e.g. in onCreate), because the result launcher
 * is registered on construction. Call [dispose] when the fragment is destroyed.
 */
class PermissionRequestHelper(fragment: Fragment) {

    private var fragment: Fragment? = fragment

    /**
     * The permissions the next [requestPermissionIfNecessary] asks for.
     */
    var permissions: List<String> = emptyList()

    private var pendingPermissions: List<String> = emptyList()
    private var callback: ((PermissionRequestResult) -> Unit)? = null

    private var launcher: ActivityResultLauncher<Array<String>>? =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onPermissionsResult(results)
        }

    /**
     * Reports [PermissionRequestResult.Granted] at once when every permission is already granted;
     * otherwise asks the user for the missing ones and reports the outcome.
     */
    fun requestPermissionIfNecessary(callback: (PermissionRequestResult) -> Unit) {
        val fragment = fragment ?: return
        val requested = permissions.toList()
        val missing = requested.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(PermissionRequestResult.Granted(requested))
            return
        }
        pendingPermissions = requested
        this.callback = callback
        launcher?.launch(missing.toTypedArray())
    }

    fun dispose() {
        launcher?.unregister()
        launcher = null
        callback = null
        fragment = null
    }

    private fun onPermissionsResult(results: Map<String, Boolean>) {
        val fragment = fragment ?: return
        val callback = callback ?: return
        this.callback = null

        // Permissions that were granted before the request are not in results, nor are any when
        // the request was interrupted: those count by their current state.
        val denied = pendingPermissions.filter {
            results[it] != true &&
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        val granted = pendingPermissions - denied.toSet()
        val explanation = denied.filter { fragment.shouldShowRequestPermissionRationale(it) }
        val shouldShowExplanation = explanation.isNotEmpty()

        callback(
            when {
                denied.isEmpty() -> PermissionRequestResult.Granted(granted)
                granted.isEmpty() -> PermissionRequestResult.Denied(denied, shouldShowExplanation, explanation)
                else -> PermissionRequestResult.Partial(granted, denied, shouldShowExplanation, explanation)
            }
        )
    }

    sealed class PermissionRequestResult {

        data class Granted(val permissions: List<String>) : PermissionRequestResult()

        /**
         * @param explanation the denied permissions for which a rationale should be shown.
         */
        data class Denied(
            val permissions: List<String>,
            val shouldShowExplanation: Boolean,
            val explanation: List<String>
        ) : PermissionRequestResult()

        data class Partial(
            val granted: List<String>,
            val denied: List<String>,
            val shouldShowExplanation: Boolean,
            val explanation: List<String>
        ) : PermissionRequestResult()
    }
}
