package com.ixsafen.realtruckeq

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Steps the vehicle, dashboard and settings tests share, on top of AppDriver: waiting for a
 * screen, logging in or signing up through the screens, and the three gestures AppDriver has no
 * line for (the drawer's toggle, the toolbar's menu, pull to refresh). The Bluetooth tests also
 * share forgetStartedScans.
 */

/**
 * Settles until the condition holds: a screen's data loads off the main thread and can come after
 * settle() found the app quiet, and the vehicle's status reads retry on real-time timers.
 */
internal fun AppDriver.waitUntil(rounds: Int = 30, condition: () -> Boolean): AppDriver {
    repeat(rounds) { if (condition()) return this; settle(maxMillis = 2000, quietMillis = 300) }
    check(condition()) { "waited in vain on:\n${screen()}" }
    return this
}

/** Settles until a view with that id shows. */
internal fun AppDriver.waitFor(id: String): AppDriver = waitUntil { find(id) != null }

/** Settles until the view with that id shows a text (its screen's data has come). */
internal fun AppDriver.waitForText(id: String): AppDriver = waitUntil { screen().contains("\n$id: ") }

/** From the login screen, the demo account of LoginUseCase; logging in recreates it with three dummy vehicles. */
internal fun AppDriver.logInAsDemo(): AppDriver =
    waitFor("loginButton")
        .type("emailEditText", "demo@sample-vendor.example")
        .type("passwordEditText", "<DEMO_PASSWORD>")
        .click("loginButton")
        .waitForText("vehicleNameTextView")

/** From the login screen, a new account with no vehicle, which leads to the welcome screen. */
internal fun AppDriver.signUp(email: String = "driver@sample.example"): AppDriver =
    waitFor("loginButton")
        .click("dontHaveAnAccountTextView")
        .type("emailEditText", email)
        .type("passwordEditText", "Secret123!")
        .type("passwordConfirmationEditText", "Secret123!")
        .type("securityQuestionAnswerEditText", "Paris")
        .click("registerButton")
        .waitForText("helloTextView")

/** Taps the dashboard's drawer toggle (the toolbar's "Open menu" button) and lets the drawer slide open. */
internal fun AppDriver.openDrawer(): AppDriver {
    val decor = activity?.window?.decorView ?: error("no activity")
    val found = ArrayList<View>()
    decor.findViewsWithText(found, application.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    (found.firstOrNull() ?: error("no drawer toggle on the screen")).performClick()
    return frames().settle()
}

/** Picks an item of the shown toolbar's menu, as tapping it in the overflow menu does. */
internal fun AppDriver.toolbarMenu(itemId: Int): AppDriver {
    val toolbar = allViews().filterIsInstance<Toolbar>().firstOrNull { it.isShown } ?: error("no toolbar")
    check(toolbar.menu.findItem(itemId)?.isVisible == true) { "the toolbar's menu has no such item" }
    toolbar.menu.performIdentifierAction(itemId, 0)
    return settle()
}

/**
 * Drags a finger down the SwipeRefreshLayout with that id name and lets go, as pulling to refresh
 * does. Letting go past the threshold starts the refresh circle's view animation, whose end (which
 * the phone's drawing reports through View.onAnimationEnd, and Robolectric does not) tells the
 * listener; that end is reported here. The finger goes down on [from]'s middle if given, else at
 * the layout's top.
 */
internal fun AppDriver.pullDown(id: String, from: View? = null): AppDriver {
    val layout = find(id) as? SwipeRefreshLayout ?: error("no $id on the screen")
    val origin = IntArray(2).also(layout::getLocationInWindow)
    val start = IntArray(2).also { from?.getLocationInWindow(it) }
    val x = if (from == null) layout.width / 2f else start[0] - origin[0] + from.width / 2f
    val top = if (from == null) 10f else start[1] - origin[1] + from.height / 2f
    val downTime = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        layout.dispatchTouchEvent(event)
        event.recycle()
    }
    touch(MotionEvent.ACTION_DOWN, top)
    for (step in 1..30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        touch(MotionEvent.ACTION_MOVE, top + step * 30)
    }
    touch(MotionEvent.ACTION_UP, top + 900)
    check(layout.isRefreshing) { "the pull did not start a refresh" }
    val circle = (0 until layout.childCount).map(layout::getChildAt).first { it.javaClass.simpleName == "CircleImageView" }
    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle)
    return settle()
}

/**
 * Moves scroll-driven animations (the drawer's slide) on a frame at a time for about a second: the
 * phone's screen calls computeScroll on each view as it draws a frame, which Robolectric never
 * does. View animations (the refresh circle) run on the main looper by themselves.
 */
internal fun AppDriver.frames(count: Int = 60): AppDriver {
    repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        allViews().forEach { it.computeScroll() }
    }
    return this
}

/** Every view of the current window, shown or not. */
internal fun AppDriver.allViews(): List<View> {
    val all = mutableListOf<View>()
    fun walk(v: View) {
        all.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    activity?.window?.decorView?.let(::walk)
    return all
}

/**
 * Android lets an app start 5 scans per 30 s; BluetoothDeviceSearch counts started scans in a
 * process-wide queue and frees each 30 s after it started. A fresh start of the app, or a user
 * who takes half a minute over the pairing, begins with none counted.
 */
internal fun forgetStartedScans() {
    val queue = BluetoothDeviceSearch::class.java.getDeclaredField("searchQueue").apply { isAccessible = true }
    synchronized(BluetoothDeviceSearch.Companion) { (queue.get(null) as MutableList<*>).clear() }
}
