/*
 * Bitmap helpers that add a colored blurred shadow, blur onto a padded canvas, sample an average
 * color, crop away uniform borders and render any drawable to a bitmap. The bitmap helpers only
 * read the receiver's pixels and return a bitmap or a color. averageColor feeds the detail image's
 * shadow tint.
 */
package com.belmemex.mobile.core.util.extensions

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Bitmap.addShadow(blurRadius: Float, shadowColor: Int): Bitmap {
    // extractAlpha fills offset with the position of the blurred alpha mask, which is larger than
    // the source, relative to the source. Drawing the source at minus that offset lines it up over
    // its own shadow.
    val offset = IntArray(2)
    val shadowBitmap: Bitmap =
        Paint()
            .apply {
                maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
            }
            .let { extractAlpha(it, offset) }

    return Bitmap.createBitmap(
        shadowBitmap.width,
        shadowBitmap.height,
        Bitmap.Config.ARGB_8888,
    ).also { canvas ->
        Canvas(canvas).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawBitmap(
                shadowBitmap,
                0f,
                0f,
                Paint().apply {
                    // An alpha-only mask is drawn in the paint's color, which is how shadowColor
                    // tints the shadow.
                    color = shadowColor
                }
            )

            drawBitmap(
                this@addShadow,
                0f - offset[0],
                0f - offset[1],
                null
            )
        }

        // Only the intermediate mask is recycled, and the receiver stays usable.
        shadowBitmap.recycle()
    }
}

fun Bitmap.blur(blurRadius: Float): Bitmap {
    // Padding of blurRadius on every side keeps the blur from being clipped. A 100x50 bitmap with
    // radius 8 becomes 116x66, with the source drawn 8 px in.
    return Bitmap.createBitmap(
        (width + 2.0f * blurRadius).toInt(),
        (height + 2.0f * blurRadius).toInt(),
        Bitmap.Config.ARGB_8888
    ).also { canvas ->
        Canvas(canvas).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            drawBitmap(
                this@blur,
                0.0f + blurRadius,
                0.0f + blurRadius,
                Paint().apply {
                    maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                }
            )
        }
    }
}

/**
 * Samples every k-th pixel along both axes and averages red, green and blue, ignoring alpha, so
 * the result is opaque. For a 200x100 bitmap and percent 10, area 20000 divided by 2000 gives k =
 * 10, so 20 x 10 = 200 pixels are read.
 */
fun Bitmap.averageColor(percent: Int = 10): Int {
    val area = width * height

    // sampling step so that roughly <percent> percent of the pixels along each axis are read
    val k = area/(percent * area/100)
    val pixels = mutableListOf<Int>()
    for (x in 0 until width step k)
        for (y in 0 until height step k)
            pixels.add(getPixel(x, y))

    var ar = 0
    var ag = 0
    var ab = 0
    pixels.forEach {
        ar += it shr 16 and 0xFF
        ag += it shr 8 and 0xFF
        ab += it and 0xFF
    }
    return Color.rgb(ar / pixels.size, ag / pixels.size, ab / pixels.size)
}

/**
 * Each edge moves inward to the first column or row holding a pixel unequal to color. An edge with
 * no such line keeps its start, so a bitmap made entirely of color is returned at full size. For a
 * 10x10 bitmap with other pixels only in columns 2 to 7, the crop starts at x 2 and is 6 wide.
 */
@Suppress("DuplicatedCode")
fun Bitmap.trimBorders(color: Int, horizontal: Boolean = true, vertical: Boolean = true): Bitmap {

    var left = 0
    var right = width - 1
    var top = 0
    var bottom = height - 1

    if (horizontal) {
        left@ for (x in left until width) {
            for (y in top until height) {
                if (getPixel(x, y) != color) {
                    left = x
                    break@left
                }
            }
        }

        right@ for (x in right downTo left) {
            for (y in top until height) {
                if (getPixel(x, y) != color) {
                    right = x
                    break@right
                }
            }
        }
    }

    if (vertical) {
        top@ for (y in top until height) {
            for (x in left until width) {
                if (getPixel(x, y) != color) {
                    top = y
                    break@top
                }
            }
        }

        bottom@ for (y in bottom downTo top) {
            for (x in left until width) {
                if (getPixel(x, y) != color) {
                    bottom = y
                    break@bottom
                }
            }
        }
    }

    return Bitmap.createBitmap(this, left, top, right - left + 1, bottom - top + 1)
}

/**
 * A BitmapDrawable returns its own bitmap, not a copy. Other drawables are drawn at their
 * intrinsic size into a new bitmap and keep the bounds set here.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return bitmap
    }

    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}
