/*
 * Shows a title, an optional subtitle and a status indicator that is either a spinning progress
 * bar or a tinted icon. The constructor inflates the binding, applies android:text and
 * subtitleText from XML through the text and subTitle setters, then shows the progress bar to
 * match the initial PROCESSING status. Callers switch state with updateStatus, or with
 * updateStatusIf to switch only when the current status passes a check.
 */
package com.ixsafen.realtruckeq.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.ViewAddVehicleStepStatusBinding

class AddVehicleStepStatusView : ConstraintLayout {

    enum class Status(val value: Int) {
        PROCESSING(0),
        ERROR(1),
        SUCCESS(2)
    }

    private val viewBinding: ViewAddVehicleStepStatusBinding

    /**
     * Only updateStatus changes this; it starts as PROCESSING, which the constructor's final
     * visibility settings mirror.
     */
    var currentStatus: Status = Status.PROCESSING
        private set

    /**
     * The initial value goes straight to the backing field without running the setter, so nothing
     * touches viewBinding before the constructor inflates it.
     */
    var text: String = ""
        set(value) {
            field = value
            viewBinding.titleTextView.text = field
        }

    var subTitle: String? = null
        set(value) {
            field = value
            viewBinding.subTitleTextView.text = value

            // A null, empty or whitespace-only subtitle hides its view, so " " is hidden while
            // "Step 2" is shown.
            if (value.isNullOrBlank())
                viewBinding.subTitleTextView.isVisible = false
            else
                viewBinding.subTitleTextView.isVisible = true
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding =
            ViewAddVehicleStepStatusBinding.inflate(LayoutInflater.from(context), this, true)

        // Only attributes actually present are visited through indexCount and getIndex; if
        // subtitleText is absent the setter never runs, so the subtitle view keeps the visibility
        // its layout gives it.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.AddVehicleStepStatusView, defStyleAttr, defStyleRes)
                .apply {
                    try {
                        val max = indexCount
                        for (i in 0 until max) {
                            val index = getIndex(i)

                            when (index) {
                                R.styleable.AddVehicleStepStatusView_android_text -> {
                                    // An android:text that resolves to null becomes an empty
                                    // title.
                                    text = getString(index) ?: ""
                                }

                                R.styleable.AddVehicleStepStatusView_subtitleText -> {
                                    subTitle = getString(index)
                                }
                            }
                        }
                    } finally {
                        // recycle sits in finally so the TypedArray is returned even if reading an
                        // attribute throws.
                        recycle()
                    }
                }
        }

        viewBinding.statusImageView.isVisible = false
        viewBinding.statusProgressBar.isVisible = true
    }

    /**
     * The check sees the status from before the change; for example, updateStatusIf(SUCCESS) { it
     * == PROCESSING } leaves a view that is already in ERROR unchanged.
     */
    fun updateStatusIf(newStatus: Status, condition: (Status)-> Boolean) {
        if (!condition(currentStatus)) return

        updateStatus(newStatus)
    }

    /**
     * Records the new status first, then swaps the visible indicator so that exactly one of the
     * image and the progress bar is shown.
     */
    fun updateStatus(status: Status) {
        currentStatus = status

        when (status) {
            Status.PROCESSING -> {
                viewBinding.statusImageView.isVisible = false
                viewBinding.statusProgressBar.isVisible = true
            }

            Status.ERROR -> {
                // ERROR and SUCCESS differ only in icon and tint color; both hide the progress bar
                // and show the image.
                viewBinding.statusImageView.setImageResource(R.drawable.ic_error_circle_fill)
                viewBinding.statusImageView.setColorFilter(context.getColor(R.color.danger))
                viewBinding.statusImageView.isVisible = true
                viewBinding.statusProgressBar.isVisible = false
            }

            Status.SUCCESS -> {
                viewBinding.statusImageView.setImageResource(R.drawable.ic_check_circle_fill)
                viewBinding.statusImageView.setColorFilter(context.getColor(R.color.success))
                viewBinding.statusImageView.isVisible = true
                viewBinding.statusProgressBar.isVisible = false
            }
        }
    }
}
