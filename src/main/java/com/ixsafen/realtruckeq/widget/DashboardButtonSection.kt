/*
 * Lays out a dashboard section with an icon, a title, a status text, a loading bar and two
 * progress buttons side by side. The constructor inflates the binding and links each button's
 * canClick so that a button passes only while the other does not report isAnimating or
 * isProcessing. It then hides the right button and applies the XML attributes, and the right
 * button becomes visible only when a rightIcon drawable is supplied. The public methods forward
 * progress, success, error, stop and click-listener calls to the left or right button.
 */
package com.ixsafen.realtruckeq.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.ViewDashboardButtonSectionBinding

class DashboardButtonSection : ConstraintLayout {

    private val viewBinding: ViewDashboardButtonSectionBinding

    /**
     * No backing field; the getter reads back whatever text the TextView currently shows.
     */
    var title: String
        get() = viewBinding.sectionTitleTextView.text.toString()
        set(value) {
            viewBinding.sectionTitleTextView.text = value
        }

    fun setStatusText(value: String) {
        viewBinding.statusTextView.text = value
    }

    /**
     * The visibility of loadingProgressBar is the only state, so reading this returns true while
     * the bar is visible.
     */
    var isLoading: Boolean
        get() = viewBinding.loadingProgressBar.isVisible
        set(value) {
            viewBinding.loadingProgressBar.isVisible = value
        }

    /**
     * Outer gate for both buttons: with the default, both buttons' canClick lambdas evaluate to
     * false until a caller replaces it. Each lambda reads this property when it runs, so a
     * replacement takes effect without rewiring.
     */
    var canClick: () -> Boolean = { false }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = ViewDashboardButtonSectionBinding.inflate(LayoutInflater.from(context), this, true)
        // The left button also passes when the right button is gone, so a hidden right button
        // never holds it back. For example, with canClick returning true and no rightIcon set,
        // only the first condition matters.
        viewBinding.leftProgressButton.canClick = {
            canClick() &&
            ((!viewBinding.rightProgressButton.isAnimating && !viewBinding.rightProgressButton.isProcessing) ||
                    viewBinding.rightProgressButton.isGone)
        }
        // There is no isGone case on this side, since nothing in this class hides the left button.
        viewBinding.rightProgressButton.canClick = {
            canClick() &&
            (!viewBinding.leftProgressButton.isAnimating && !viewBinding.leftProgressButton.isProcessing)
        }
        // Hidden before the attributes are read, so the rightIcon branch below is the only thing
        // here that shows it.
        viewBinding.rightProgressButton.isVisible = false

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DashboardButtonSection, defStyleAttr, defStyleRes)
                .apply {
                    try {
                        for (i in 0 until indexCount) {
                            val index = getIndex(i)

                            when (index) {
                                R.styleable.DashboardButtonSection_statusText -> {
                                    // A status text that resolves to null is shown as an empty
                                    // string.
                                    setStatusText(getString(index) ?: "")
                                }
                                R.styleable.DashboardButtonSection_sectionIcon -> {
                                    viewBinding.sectionIconImageView.setImageDrawable(getDrawable(index))
                                }
                                R.styleable.DashboardButtonSection_sectionTitle -> {
                                    title = getString(index) ?: ""
                                }
                                R.styleable.DashboardButtonSection_leftIcon -> {
                                    viewBinding.leftProgressButton.setImageDrawable(getDrawable(index))
                                }
                                R.styleable.DashboardButtonSection_rightIcon -> {
                                    val drawable = getDrawable(index)
                                    viewBinding.rightProgressButton.setImageDrawable(drawable)
                                    // A rightIcon that resolves to a null drawable keeps the
                                    // button hidden.
                                    viewBinding.rightProgressButton.isVisible = drawable != null
                                }
                            }
                        }

                    } finally {
                        recycle()
                    }
                }
        }
    }

    /**
     * These methods keep no state here; the mutual canClick checks depend on the buttons' own
     * isAnimating and isProcessing values as these calls change them.
     */
    fun setStatusProgressLeft() {
        viewBinding.leftProgressButton.startProgress()
    }

    fun setStatusSuccessLeft() {
        viewBinding.leftProgressButton.setSuccess()
    }

    fun setStatusErrorLeft() {
        viewBinding.leftProgressButton.setError()
    }

    fun stopStatusProgressLeft() {
        viewBinding.leftProgressButton.stopProgress()
    }

    fun setStatusProgressRight() {
        viewBinding.rightProgressButton.startProgress()
    }

    fun setStatusSuccessRight() {
        viewBinding.rightProgressButton.setSuccess()
    }

    fun setStatusErrorRight() {
        viewBinding.rightProgressButton.setError()
    }

    fun stopStatusProgressRight() {
        viewBinding.rightProgressButton.stopProgress()
    }

    /**
     * Listeners are attached to the buttons themselves, not to this layout, so any canClick gating
     * is applied by the button.
     */
    fun setLeftOnClickListener(listener: View.OnClickListener) {
        viewBinding.leftProgressButton.setOnClickListener(listener)
    }

    fun setRightOnClickListener(listener: View.OnClickListener) {
        viewBinding.rightProgressButton.setOnClickListener(listener)
    }
}
