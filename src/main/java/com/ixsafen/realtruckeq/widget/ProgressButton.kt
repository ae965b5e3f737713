/*
 * Button that shows a spinner while work runs, then briefly flashes a success or error badge. A
 * touch listener shrinks the content while pressed; on release inside the view it calls
 * performClick, which starts the spinner before notifying the click listener. The caller ends the
 * spinner with stopProgress, setSuccess or setError. The last two scale the badge in, wait 600 ms,
 * then scale it out and hide it. isProcessing and isAnimating, together with isEnabled and
 * canClick, decide whether touches and clicks are accepted, so one operation runs at a time.
 */
package com.ixsafen.realtruckeq.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.ViewProgressButtonBinding
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Compares the raw pointer position with the view's visible rectangle: for a rect of
 * (100,200)-(300,260), a release at (150,230) counts as inside and one at (150,300) does not.
 */
private fun MotionEvent.isEventOnTopOfView(view: View): Boolean {
    val viewRect = Rect()
    view.getGlobalVisibleRect(viewRect)

    return viewRect.contains(rawX.toInt(), rawY.toInt())
}

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: ViewProgressButtonBinding =
        ViewProgressButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var isAnimating: Boolean = false
        private set

    var isProcessing: Boolean = false
        private set

    /**
     * Extra gate checked on every touch and click; returning false makes the button ignore input
     * without changing its look.
     */
    var canClick: (() -> Boolean) = { true }

    private val rotateAnimation =
        AnimationUtils.loadAnimation(context, R.anim.rotate)

    private val scaleInAnimation =
        AnimationUtils.loadAnimation(context, R.anim.scale_in)

    private val scaleOutAnimation =
        AnimationUtils.loadAnimation(context, R.anim.scale_out)

    init {
        // The listeners capture only a weak reference to the button, so they return early if it
        // has been collected.
        WeakReference(this).let { weakThis ->
            scaleInAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    val thisReference = weakThis.get() ?: return

                    thisReference.isAnimating = true
                    // Restores the opacity that startScaleInAnimation set to 0, so the badge stays
                    // invisible until the animation actually begins.
                    thisReference.viewBinding.statusLayout.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    val thisReference = weakThis.get() ?: return
                    // Holds the badge on screen for DELAY_BEFORE_SCALE_OUT_ANIMATION (600 ms)
                    // before shrinking it away; isAnimating stays true through the pause.
                    thisReference.handler.postDelayed({
                        thisReference.startScaleOutAnimation()
                    }, DELAY_BEFORE_SCALE_OUT_ANIMATION)
                }
            })

            scaleOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    val thisReference = weakThis.get() ?: return
                    // End of the cycle: the badge leaves the layout and isAnimating is cleared,
                    // which lets touches through again.
                    thisReference.viewBinding.statusLayout.visibility = View.GONE
                    thisReference.isAnimating = false
                }
            })

            setOnTouchListener { _, event ->
                val thisReference = weakThis.get() ?: return@setOnTouchListener true

                Timber.d(
                    "isEnabled ${thisReference.isEnabled} - " +
                            "isAnimating: ${thisReference.isAnimating} - " +
                            "canClick ${thisReference.canClick()}"
                )

                // Touches are ignored while disabled, animating or processing
                return@setOnTouchListener if (!thisReference.isEnabled ||
                    thisReference.isAnimating ||
                    thisReference.isProcessing ||
                    !thisReference.canClick()
                ) {
                    // Returning false leaves the event unconsumed, so this listener gives the
                    // gesture no press scaling and no click.
                    false
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Timber.d("ACTION_DOWN")
                            // Pressed feedback: at 0.95, a 200 px wide container is drawn at 190
                            // px until release or cancel.
                            thisReference.viewBinding.containerLayout.scaleX = SCALE_BUTTON_PRESSED
                            thisReference.viewBinding.containerLayout.scaleY = SCALE_BUTTON_PRESSED
                        }
                        MotionEvent.ACTION_UP -> {
                            Timber.d("ACTION_UP")
                            thisReference.viewBinding.containerLayout.scaleX = SCALE_BUTTON_NORMAL
                            thisReference.viewBinding.containerLayout.scaleY = SCALE_BUTTON_NORMAL

                            // Releasing outside the button restores the scale but does not click,
                            // so the user can back out of a press by dragging away.
                            if (event.isEventOnTopOfView(thisReference)) {
                                thisReference.performClick()
                            }
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            Timber.d("ACTION_CANCEL")
                            thisReference.viewBinding.containerLayout.scaleX = SCALE_BUTTON_NORMAL
                            thisReference.viewBinding.containerLayout.scaleY = SCALE_BUTTON_NORMAL
                        }
                        MotionEvent.ACTION_BUTTON_PRESS -> {
                            Timber.d("ACTION_BUTTON_PRESS")
                        }
                        MotionEvent.ACTION_BUTTON_RELEASE -> {
                            Timber.d("ACTION_BUTTON_RELEASE")
                        }
                    }

                    return@setOnTouchListener true
                }
            }
        }
    }

    override fun performClick(): Boolean {
        // Repeats the touch guard because performClick can also be reached outside the touch
        // listener, for example from code.
        if (!isEnabled ||
            isAnimating ||
            isProcessing ||
            !canClick()
        ) {
            return false
        }

        // The spinner starts before the click listener runs, so the listener already sees
        // isProcessing as true.
        startProgress()
        return super.performClick()
    }

    fun startProgress() {
        // Blocks further touches and clicks until stopProgress, setSuccess or setError is called.
        isProcessing = true
        viewBinding.progressLayout.isVisible = true
        viewBinding.progressLayout.startAnimation(rotateAnimation)
    }

    fun stopProgress() {
        isProcessing = false
        rotateAnimation.cancel()
        viewBinding.progressLayout.clearAnimation()
        viewBinding.progressLayout.isVisible = false
    }

    fun setSuccess() {
        // Set before stopProgress clears isProcessing, so no touch can slip in before the badge
        // appears; setError follows the same order.
        isAnimating = true
        stopProgress()
        viewBinding.statusImageView.setImageResource(R.drawable.ic_check)
        viewBinding.statusLayout.setBackgroundResource(R.drawable.bg_progress_button_status_success)
        startScaleInAnimation()
    }

    fun setError() {
        isAnimating = true
        stopProgress()
        viewBinding.statusImageView.setImageResource(R.drawable.ic_close)
        viewBinding.statusLayout.setBackgroundResource(R.drawable.bg_progress_button_status_error)
        startScaleInAnimation()
    }

    fun setImageDrawable(drawable: Drawable?) {
        viewBinding.buttonImageView.setImageDrawable(drawable)
    }

    private fun startScaleInAnimation() {
        isAnimating = true
        viewBinding.statusLayout.alpha = 0f
        viewBinding.statusLayout.visibility = View.VISIBLE
        viewBinding.statusLayout.requestLayout()
        viewBinding.statusLayout.startAnimation(scaleInAnimation)
    }

    @Suppress("WeakerAccess")
    internal fun startScaleOutAnimation() {
        isAnimating = true
        viewBinding.statusLayout.startAnimation(scaleOutAnimation)
    }


    companion object {
        private const val SCALE_BUTTON_NORMAL = 1f
        private const val SCALE_BUTTON_PRESSED = 0.95f
        private const val DELAY_BEFORE_SCALE_OUT_ANIMATION = 600L
    }
}
