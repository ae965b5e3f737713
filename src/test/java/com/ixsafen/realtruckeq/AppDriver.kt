package com.ixsafen.realtruckeq

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Plays the phone's part for the app under Robolectric, as a user sees it: it starts the launcher
 * activity, starts each activity the app asks for, types, clicks and presses Back, and lets the
 * app settle (main looper idle, background work done) after each step. Used by AppConsole (the
 * README's start command) and by the tests.
 */
class AppDriver {

    val application: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // The phone's key store, switched-on Bluetooth and the permissions a user grants.
        com.ixsafen.host.AndroidKeyStoreStandIn.install()
        val manager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        shadowOf(manager.adapter).setEnabled(true)
        shadowOf(application).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.INTERNET
        )
    }

    val activity: Activity?
        get() = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    /** Starts the launcher activity of the manifest, as tapping the app's icon does. */
    fun launch(): AppDriver {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: Intent(application, AnonymousActivity::class.java)
        start(intent)
        // The first screen fills in once injection and the first database open are done.
        return settleUntil { activity?.window?.decorView?.let { root -> visible(root).any { it is TextView && it.text.isNotBlank() } } == true }
    }

    fun type(id: String, text: String): AppDriver {
        val view = find(id) as? EditText ?: error("no text field $id on the screen")
        if (!view.isEnabled) error("$id is disabled")
        view.requestFocus()
        view.setText(text)
        return settle()
    }

    /** Clicks the view with that id name, else a dialog button or a view showing that text. */
    fun click(target: String): AppDriver {
        val view = find(target) ?: findByText(target) ?: openDrawerHolding(target) ?: error("nothing to click called $target")
        var clickable: View? = view
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        // A disabled view, or one inside a disabled clickable view, takes no tap on a phone.
        if (!view.isEnabled || clickable?.isEnabled == false) error("$target is disabled")
        (clickable ?: view).performClick()
        return settle()
    }

    /** Picks the item showing that text in the list (a spinner) with that id name, as tapping it and then the item does. */
    fun select(id: String, text: String): AppDriver {
        val list = find(id) as? AdapterView<*> ?: error("no list $id on the screen")
        if (!list.isEnabled) error("$id is disabled")
        val adapter = list.adapter ?: error("$id has no items")
        val items = (0 until adapter.count).map { shownText(adapter.getView(it, null, list)) }
        val position = items.indexOf(text)
        if (position < 0) error("no item $text in $id; its items: ${items.joinToString(" | ")}")
        list.setSelection(position)
        return settle()
    }

    private fun shownText(view: View): String =
        visible(view).filterIsInstance<TextView>().firstOrNull()?.text?.toString().orEmpty()

    fun back(): AppDriver {
        val current = activity ?: error("no activity")
        shadowOf(Looper.getMainLooper()).idle()
        current.onBackPressed()
        return settle()
    }

    /** The visible texts of the current screen, each with its view's id name, and a dialog if one shows. */
    fun screen(): String {
        val out = StringBuilder()
        val current = activity
        out.append("[").append(current?.javaClass?.simpleName ?: "no activity").append("]\n")
        current?.window?.decorView?.let { describe(it, out, "") }
        dialog()?.let { dialog ->
            out.append("[dialog]\n")
            dialog.window?.decorView?.let { describe(it, out, "  ") }
        }
        return out.toString()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Runs the main looper with the clock until the app is quiet: nothing due and no activity change. */
    fun settle(maxMillis: Long = 15000, quietMillis: Long = 600): AppDriver {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        var last = screenKey()
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            startRequestedActivities()
            Thread.sleep(50)
            val key = screenKey()
            if (key != last || !looper.isIdle) {
                last = key
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                break
            }
        }
        return this
    }

    /**
     * settle() watches the main looper; background work (injection, the database, Bluetooth) can
     * outlast its quiet period, so this settles again until the screen shows what is awaited.
     */
    fun settleUntil(maxMillis: Long = 30000, done: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + maxMillis
        while (!done() && System.currentTimeMillis() < end) settle()
        return this
    }

    /** The first visible view with that id name; `outer/inner` finds inner within outer. */
    fun find(id: String): View? {
        var scope = roots()
        var found: View? = null
        for (name in id.split('/')) {
            val value = idOf(name) ?: return null
            found = scope.firstNotNullOfOrNull { root -> visible(root).firstOrNull { it.id == value && it !== root } }
                ?: return null
            scope = listOf(found)
        }
        return found
    }

    private fun idOf(name: String): Int? {
        val res = application.resources
        return res.getIdentifier(name, "id", application.packageName).takeIf { it != 0 }
            ?: res.getIdentifier(name, "id", "android").takeIf { it != 0 }
    }

    /** A view in a closed drawer: opens the drawer first, as a swipe does (Robolectric draws no frames to slide it). */
    private fun openDrawerHolding(id: String): View? {
        val value = idOf(id) ?: return null
        val root = activity?.window?.decorView ?: return null
        val view = root.findViewById<View>(value) ?: return null
        var child: View = view
        var parent = view.parent
        while (parent is View && parent !is DrawerLayout) { child = parent; parent = parent.parent }
        (parent as? DrawerLayout ?: return null).openDrawer(child, false)
        settle()
        return find(id)
    }

    private fun findByText(text: String): View? =
        roots().firstNotNullOfOrNull { root -> visible(root).firstOrNull { it is TextView && it.text.toString() == text } }

    private fun roots(): List<View> =
        listOfNotNull(dialog()?.window?.decorView, activity?.window?.decorView)

    private fun visible(root: View): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return all
    }

    private fun describe(root: View, out: StringBuilder, indent: String) {
        for (view in visible(root)) {
            if (view !is TextView) continue
            val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = view.text?.toString().orEmpty()
            val hint = if (view is EditText && text.isEmpty()) view.hint?.toString().orEmpty() else ""
            if (text.isBlank() && hint.isBlank()) continue
            out.append(indent).append(name ?: "-").append(": ")
            out.append(if (text.isNotBlank()) text else "($hint)")
            if (!view.isEnabled) out.append(" [disabled]")
            out.append('\n')
        }
    }

    private fun screenKey(): String = "${activity?.javaClass?.name}|${dialog()}|${activity?.window?.decorView?.let { visible(it).size }}"

    private fun start(intent: Intent) {
        val component = intent.component ?: error("implicit intent $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        controllers.add(Robolectric.buildActivity(type, intent).setup(Bundle()))
    }

    /** Starts what the app asked for with startActivity, and ends activities that finished. */
    private fun startRequestedActivities() {
        val shadowApp = shadowOf(application)
        while (true) {
            val next = shadowApp.nextStartedActivity ?: break
            if (next.component?.packageName == application.packageName) start(next)
        }
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            it.pause().stop().destroy()
        }
        controllers.removeAll { it.get().isDestroyed }
    }
}
