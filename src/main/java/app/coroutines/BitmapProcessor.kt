/*
 * Runs one of three bitmap jobs on the wrapped bitmap, chosen by caseIndex: JPEG compression into
 * an in-memory stream, a render pipeline that combines a curve lookup branch and a colour matrix
 * branch, or an OpenCV pass through a Mat. The pipeline job hands a shared lock and result
 * reference to a callback, enables the frame renderer, then blocks on the lock until a result
 * arrives or three seconds pass. After the wait it always disables the renderer, detaches the
 * bitmap target and posts a cleanup task before reading the result.
 */
package app.coroutines

import android.graphics.Bitmap
import android.graphics.Point
import app.ads.vungle.ResultCallback
import app.dispatch.BackgroundTask
import app.geometry.Size2
import app.gl.BitmapRenderTarget
import app.render.FrameRenderer
import app.util.shared.TaggedHolder
import com.vungle.ads.internal.util.r_2
import filters.ColorMatrix
import filters.CurveLut
import graph.MixNode
import graph.OutputNode
import graph.Pipeline
import graph.ShaderNode
import app.encoding.AbstractEncoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import logging.LoggerHolder
import org.opencv.android.Utils
import org.opencv.imgproc.Imgproc
import output.ResultHandler

public final class BitmapProcessor(
    private val processor: Bitmap,
    private val caseIndex: Int = 0,
) {

    suspend fun process(): Any? {
        return when (caseIndex) {
            0 -> compressToStream()
            1 -> enhance()
            else -> blur()
        }
    }

    /**
     * Returns null both when compress reports failure and when it throws; a thrown exception is
     * logged first.
     */
    private fun compressToStream(): ByteArrayInputStream? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var compressed = false
        try {
            // Quality 100 is the highest JPEG quality the Bitmap API accepts.
            compressed = processor.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        } catch (e: Exception) {
            LoggerHolder.getLogger().logDebug()
        }
        return if (compressed) {
            ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        } else {
            null
        }
    }

    private fun enhance(): Bitmap? {
        val frameRenderer = FrameRenderer()
        val taggedHolder = TaggedHolder(frameRenderer)
        val secondary = taggedHolder.secondary
        val pipeline = Pipeline()
        val basePoints = arrayOf(Point(0, 0), Point(127, 127), Point(255, 255))
        val tonePoints = arrayOf(Point(0, 0), Point(120, 146), Point(255, 255))
        val lutNode = CurveLut(2)
        val curveX = CurveLut.buildCurve(basePoints)
        val curveZ = CurveLut.buildCurve(basePoints)
        val curveY = CurveLut.buildCurve(basePoints)
        val toneCurve = CurveLut.buildCurve(tonePoints)
        // The three 256-entry arrays must be set before the loop, which writes into them by index.
        lutNode.setX(IntArray(256))
        lutNode.setY(IntArray(256))
        lutNode.setZ(IntArray(256))
        for (i in 0..255) {
            // Each entry is the input level plus that channel's curve value plus the tone curve
            // value, clamped to 0..255; for example, at i = 200 curve values summing to 80 give
            // 280, which is stored as 255.
            val xValue = (i.toFloat() + curveX[i] + toneCurve[i]).coerceIn(0.0f, 255.0f).toInt()
            lutNode.getX().set(i, xValue)
            lutNode.getY().set(i, (curveY[i] + i.toFloat() + toneCurve[i]).coerceIn(0.0f, 255.0f).toInt())
            lutNode.getZ().set(i, (i.toFloat() + curveZ[i] + toneCurve[i]).coerceIn(0.0f, 255.0f).toInt())
        }
        val pipeline2 = Pipeline()
        // 2 raised to -1 is 0.5, placed at the start of each of the first three five-value rows of
        // the matrix.
        val exp = 2.0.pow(-1.0).toFloat()
        val colorMatrix = ColorMatrix()
        colorMatrix.setValues(
            floatArrayOf(
                exp, 0.0f, 0.0f, 0.0f, 0.0f,
                exp, 0.0f, 0.0f, 0.0f, 0.0f,
                exp, 0.0f, 0.0f, 0.0f, 0.0f,
                1.0f
            )
        )
        colorMatrix.setScale(1.0f)
        val shaderNode = ShaderNode(0)
        val outputNode = OutputNode()
        val shaderNode2 = ShaderNode(1)
        colorMatrix.connect(shaderNode)
        shaderNode.connect(outputNode)
        outputNode.connect(shaderNode2)
        shaderNode2.connect(pipeline2)
        pipeline2.getNodes().add(colorMatrix)
        pipeline2.addNode(colorMatrix)
        pipeline2.addNode(shaderNode)
        pipeline2.addNode(outputNode)
        pipeline2.getOutputs().add(shaderNode2)
        pipeline2.addNode(shaderNode2)
        // The mix node has three input slots; the lookup branch goes into slot 1 and the colour
        // matrix branch into slot 2.
        val mixNode = MixNode(3)
        mixNode.getInputs().add(0, mixNode)
        pipeline.getNodes().add(mixNode)
        pipeline.addNode(mixNode)
        pipeline.getNodes().add(lutNode)
        pipeline.addNode(lutNode)
        pipeline.getNodes().add(pipeline2)
        pipeline.addNode(pipeline2)
        lutNode.connect(mixNode)
        pipeline2.connect(mixNode)
        mixNode.connect(pipeline)
        mixNode.addInput(lutNode, 1)
        mixNode.addInput(pipeline2, 2)
        pipeline.getOutputs().add(mixNode)
        pipeline.addNode(mixNode)
        val bitmapRenderTarget = BitmapRenderTarget(taggedHolder, this.processor)
        val lock = Object()
        val resultRef = Ref.ObjectRef<Bitmap?>()
        val resultCallback = ResultCallback(21, resultRef, lock)
        val resultHandler = ResultHandler(resultCallback)
        bitmapRenderTarget.connect(pipeline)
        pipeline.connect(resultHandler)
        // Drawables are changed only while holding the renderer's monitor, the same one the wait
        // block and finishRender use.
        synchronized(frameRenderer) {
            frameRenderer.getDrawables().add(bitmapRenderTarget)
        }

        // Shared by the normal and the failure path, so the renderer is disabled and the target
        // detached whichever way the wait ends.
        fun finishRender() {
            synchronized(frameRenderer) {
                frameRenderer.setEnabled(false)
            }
            frameRenderer.removeDrawable(bitmapRenderTarget)
            val backgroundTask = BackgroundTask(bitmapRenderTarget, pipeline, resultHandler, 16)
            secondary.post(r_2(2, backgroundTask))
        }

        // Waits up to three seconds for the render thread to deliver the result.
        try {
            // Message 2 is sent while this thread holds the lock; since any notify on the lock
            // must own its monitor, a reply cannot be lost before wait starts.
            synchronized(lock) {
                synchronized(frameRenderer) {
                    // The renderer is enabled only if it has at least one drawable.
                    if (frameRenderer.getDrawables().size != 0) {
                        frameRenderer.setEnabled(true)
                    }
                }
                secondary.sendEmptyMessage(2)
                // wait releases the lock and returns on a notify or after 3000 ms, whichever comes
                // first.
                lock.wait(3000)
            }
        } catch (ignored: InterruptedException) {
        } catch (th: Throwable) {
            // For any throwable other than an interrupt, cleanup and message 3 run before it is
            // rethrown; an interrupt is swallowed and falls through to the normal cleanup.
            finishRender()
            secondary.sendEmptyMessage(3)
            throw th
        }
        finishRender()
        secondary.sendEmptyMessage(3)
        // A timeout leaves the reference unset, so this throws rather than returning null.
        return resultRef.element ?: throw IllegalStateException("No result bitmap")
    }

    /**
     * The Mat is released in the finally block even if creating the output bitmap or copying into
     * it throws.
     */
    private fun blur(): Bitmap {
        val mat = AbstractEncoder.bitmapToGrayMat(processor)
        try {
            // The same Mat is passed as both arguments, along with a 20 by 20 size.
            Imgproc.a(mat, mat, Size2(20.0, 20.0))
            val result = Bitmap.createBitmap(
                processor.width,
                processor.height,
                Bitmap.Config.ARGB_8888
            )
            Utils.b(result, mat, false)
            return result
        } finally {
            mat.i()
        }
    }
}
