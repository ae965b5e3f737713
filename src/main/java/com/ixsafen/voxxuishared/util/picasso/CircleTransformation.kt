/*
 * Picasso transformation that crops an image to its centred square, then paints a circle filled
 * from that square onto a new bitmap. key() gives Picasso a fixed cache name for this result.
 */
package com.ixsafen.voxxuishared.util.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

import kotlin.math.min

class CircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)

        // Centres the crop: a 400x300 source gives size 300, x = 50, y = 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap may hand back the source itself when it is already square
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        // This is either the crop or the source itself, so the source is released either way.
        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "PicassoCircleTransformation"
    }
}
