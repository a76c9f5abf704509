/*
 * Hashes and rasterizes Compose vector painters by reading their internal fields and methods
 * through reflection. hashPainter folds the path data of every path in the group tree into one
 * running hash, visiting nodes depth first, then mixes in the color filter and alpha.
 * renderToBitmap reads the viewport size and scales it by the root group's scale to size an ARGB
 * bitmap. It then fills a DrawCache with a lambda that draws the root group and draws that cache
 * onto a canvas backed by the bitmap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvotro.instrument.internal

import android.graphics.Bitmap
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.DrawCache
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects

class RenderedPainterHasher {

    /**
     * Any exception, such as a failed cast of a reflected field, is caught and turned into 0, the
     * same value an empty tree gives.
     */
    fun hashPainter(painter: VectorPainter): Int = kotlin.runCatching {
        val root: GroupComponent = Reflect.getField(painter, "vector", "root") as GroupComponent
        val alpha: Float? = Reflect.getField(painter, "currentAlpha") as Float?
        val colorFilter: ColorFilter? = Reflect.getField(painter, "currentColorFilter") as ColorFilter?
        val hashCommon = hashGroup(root, 0)
        // A zero tree hash is returned unchanged, so filter and alpha never make empty vectors
        // differ; otherwise a null current filter falls back to the intrinsic one.
        if (hashCommon != 0) {
            Objects.hash(hashCommon, (colorFilter ?: painter.intrinsicColorFilter)?.nativeColorFilter, alpha)
        } else {
            hashCommon
        }
    }.getOrDefault(0)

    @Throws(ClassCastException::class)
    private fun hashGroup(group: GroupComponent, hashCommon: Int): Int {
        @Suppress("UNCHECKED_CAST")
        val children = Reflect.getField(group, "children") as List<VNode>
        // The running hash is passed down through the recursion, so child order counts: paths A
        // then B give Objects.hash(Objects.hash(0, hA), hB). Nodes that are neither paths nor
        // groups are skipped.
        var hash: Int = hashCommon
        for (node: VNode in children) {
            if (node is PathComponent) {
                hash = Objects.hash(hash, node.pathData.hashCode())
            } else if (node is GroupComponent) {
                hash = hashGroup(node, hash)
            }
        }
        return hash
    }

    companion object {

        @JvmStatic
        @Throws(InvocationTargetException::class, IllegalAccessException::class)
        fun renderToBitmap(density: Density, direction: LayoutDirection, painter: VectorPainter): Bitmap {
            val root: GroupComponent = Reflect.getField(painter, "vector", "root") as GroupComponent
            val vector: VectorComponent = Reflect.getField(painter, "vector") as VectorComponent
            // Viewport width and height; the packed getter's name is matched by pattern because it is mangled
            val size: Pair<Float, Float> =
                Reflect.findMethod("getViewportSize-[-_a-zA-Z0-9]{7}\\\$ui_release", VectorComponent::class.java)
                    ?.let { viewportSizeMethod: Method ->
                        (viewportSizeMethod.invoke(vector) as Long).let { sizeValue: Long ->
                            Pair(
                                Float.fromBits((sizeValue shr Int.SIZE_BITS).toInt()),
                                Float.fromBits(sizeValue.toInt())
                            )
                        }
                    } ?: (Reflect.findMethod("getViewportWidth", VectorComponent::class.java)!!
                        .invoke(vector) as Float).let { viewportWithValue: Float ->
                            (Reflect.findMethod("getViewportHeight", VectorComponent::class.java)!!
                                .invoke(vector) as Float).let { viewportHeightValue: Float ->
                                    Pair(
                                        viewportWithValue,
                                        viewportHeightValue
                                    )
                                }
                        }

            // For example, a 24 by 24 viewport with root scale 2 gives a 48 by 48 bitmap, with
            // each side rounded to the nearest pixel.
            val sizeScaled: BitmapSize = BitmapSize(
                width = Math.round(size.first * root.scaleX),
                height = Math.round(size.second * root.scaleY)
            )
            val alpha: Float? = Reflect.getField(painter, "currentAlpha") as Float?
            val bitmap: Bitmap =
                Bitmap.createBitmap(sizeScaled.width, sizeScaled.height, Bitmap.Config.ARGB_8888)
            val drawScope = CanvasDrawScope()
            // The scope's canvas wraps the new bitmap, so drawInto below writes its pixels
            // straight into it.
            drawScope.drawParams.canvas = Canvas(AndroidImageBitmap(bitmap))
            val cache = DrawCache()

            val drawMethod: Method =
                Reflect.findMethod("drawCachedImage-[-_a-zA-Z0-9]{7}", DrawCache::class.java)!!
            val params = mutableListOf<Any?>(
                IntSize(
                    width = sizeScaled.width,
                    height = sizeScaled.height
                ).packedValue,
                density,
                direction,
                { scope: DrawScope -> with(root) { scope.draw() } }
            )
            // When the matched method takes five parameters, a leading 0 is inserted so the other
            // four arguments keep their positions.
            if (drawMethod.parameterCount == 5) {
                params.add(0, 0)
            }
            // Fills the cache by running the lambda, which draws the root group at the bitmap's
            // pixel size.
            drawMethod.invoke(cache, *params.toTypedArray())
            val colorFilter: ColorFilter? = Reflect.getField(painter, "currentColorFilter") as ColorFilter?
            cache.drawInto(drawScope, alpha!!, colorFilter ?: painter.intrinsicColorFilter)
            return bitmap
        }
    }

    /**
     * Holds the rounded pixel dimensions used for both the bitmap and the cache size.
     */
    private class BitmapSize(
        val width: Int,
        val height: Int
    )
}
