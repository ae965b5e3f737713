/*
 * Static instruction row that inflates an image and a text view into this FrameLayout and sets
 * both once from the android:text and android:src attributes. No setters are exposed, so the
 * content is fixed at inflation time. A view created from code without attributes shows the
 * layout's own defaults.
 */
package com.ixsafen.realtruckeq.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.WidgetPairingInstructionViewBinding

class PairingInstructionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: WidgetPairingInstructionViewBinding =
        WidgetPairingInstructionViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.PairingInstructionItemView,
                defStyleAttr,
                defStyleRes
            )

            try {
                val count = typedArray.indexCount
                // Only attributes present in XML or the style are visited, so a missing
                // android:text leaves the layout text as it is, while one that resolves to null
                // becomes an empty string.
                for (i in 0 until count) {
                    val attr = typedArray.getIndex(i)
                    when (attr) {
                        R.styleable.PairingInstructionItemView_android_text -> {
                            viewBinding.instructionTextView.text = typedArray.getString(attr).orEmpty()
                        }
                        R.styleable.PairingInstructionItemView_android_src -> {
                            viewBinding.instructionImageView.setImageDrawable(
                                typedArray.getDrawable(
                                    attr
                                )
                            )
                        }
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even when reading an attribute
                // fails.
                typedArray.recycle()
            }
        }
    }
}
