/*
 * Custom drawer row that inflates its own icon-and-title layout and fills it from XML attributes
 * when the view is built. The constructor reads android:text, iconSrc and android:textColor once.
 * After that, code can change only the icon, through iconSrc, while the title stays private.
 */
package com.ixsafen.realtruckeq.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.ViewDrawerMenuItemBinding

class DrawerMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: ViewDrawerMenuItemBinding =
        ViewDrawerMenuItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Resource id of the icon; 0 clears the image instead of loading a resource. Setting the icon
     * from XML does not go through this setter, so iconSrc reads 0 after inflation until code
     * assigns it.
     */
    var iconSrc: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                viewBinding.iconImageView.setImageResource(value)
            } else {
                viewBinding.iconImageView.setImageDrawable(null)
            }
        }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.DrawerMenuItem,
                defStyleAttr, defStyleRes
            )

            try {
                val count = typedArray.indexCount
                // indexCount covers only attributes actually set in XML or the style, so missing
                // ones keep the layout's own values; indices not matched by the when are skipped.
                for (i in 0 until count) {
                    val attr = typedArray.getIndex(i)
                    when (attr) {
                        R.styleable.DrawerMenuItem_android_text -> {
                            text = typedArray.getString(attr).orEmpty()
                        }
                        R.styleable.DrawerMenuItem_iconSrc -> {
                            viewBinding.iconImageView.setImageDrawable(
                                typedArray.getDrawable(
                                    attr
                                )
                            )
                        }
                        R.styleable.DrawerMenuItem_android_textColor -> {
                            viewBinding.titleTextView.setTextColor(
                                typedArray.getColor(
                                    attr, Color.TRANSPARENT
                                )
                            )
                        }
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Private wrapper over the title view; a null android:text has already become an empty string
     * by the time it reaches this setter.
     */
    private var text: String
        get() = viewBinding.titleTextView.text.toString()
        set(value) {
            viewBinding.titleTextView.text = value
        }
}
