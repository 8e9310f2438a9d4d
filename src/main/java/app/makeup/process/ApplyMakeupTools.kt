/*
 * Runs the face results through the native makeup engine on an OpenCV Mat copy of the bitmap, then
 * writes the final Mat back into a bitmap. For each face, applyFaceResult runs first, a resource
 * image is turned into a source Mat for the teeth template, and the chosen tools are applied to a
 * clone. That clone then replaces imageMat, so each face starts from the previous face's output.
 */
package app.makeup.process

import android.graphics.Bitmap
import androidx.core.net.toUri
import app.makeup.BeautifyManager as AppEnvironment
import app.photo.loadBitmap
import timber.log.Timber as ObjectHolder
import cv.CvTypes
import engine.EngineHolder
import face.detect.FaceDetectionResult
import imaging.toMat
import kotlinx.coroutines.coroutineScope
import logging.Logger
import makeup.MakeupTool
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.nativemakeup.MakeupEngine.MakeupEngine

suspend fun applyMakeupTools(
    bitmap: Bitmap,
    results: Array<FaceDetectionResult>,
    environment: AppEnvironment,
    tools: List<MakeupTool>
): Bitmap = coroutineScope {
    // This is a var because every face pass swaps in a new Mat.
    var imageMat = bitmap.toMat()

    results.forEach { face ->
        applyFaceResult(imageMat, face)

        val appContext = environment.context
        // This map is rebuilt for every face, so each face creates its templates anew.
        val createdTemplates = mutableMapOf<MakeupTool, Boolean>()
        val resId = R.raw.light_sharpen

        // Use the existing extension function to load the bitmap
        val sharpenBitmap = appContext.loadBitmap("android.resource://${appContext.resources.getResourcePackageName(resId)}/${appContext.resources.getResourceTypeName(resId)}/${appContext.resources.getResourceEntryName(resId)}".toUri())!!

        val sharpenMat = Mat(sharpenBitmap.height, sharpenBitmap.width, CvTypes.imageType).also {
            Utils.a(sharpenBitmap, it)
        }

        // Template input for TeethBright, derived from the resource image
        val sourceMat = Mat(sharpenBitmap.height, sharpenBitmap.width, CvTypes.maskType)
        Imgproc.a(sharpenMat, sourceMat)
        sharpenMat.e()

        imageMat = run {
            val lightSmoothMat = imageMat.clone()
            // distinct() keeps the first occurrence of each tool in list order, so [FACE_SMOOTH,
            // EYE_ENLARGE, FACE_SMOOTH] smooths once and then enlarges the eyes.
            for (tool in tools.distinct()) {
                val isTemplateCreated = createdTemplates.getOrDefault(tool, false)
                when (tool) {
                    MakeupTool.FACE_SMOOTH -> {
                        if (!isTemplateCreated) {
                            // The template is built from a clone, so the template call never
                            // touches lightSmoothMat, and the clone is dropped right after.
                            val cloneMat = lightSmoothMat.clone()
                            MakeupEngine.SmoothTemplate(
                                EngineHolder.engine().address,
                                cloneMat.nativeObj
                            )
                            cloneMat.e()
                            createdTemplates[tool] = true
                        }
                        // The strengths are fixed constants: 1f here, 0.35f for sharpen, 0.5f for
                        // teeth, eyes and face width, and 0.15f for chin.
                        MakeupEngine.FaceSmooth(
                            EngineHolder.engine().address,
                            lightSmoothMat.nativeObj,
                            1f
                        )
                    }

                    MakeupTool.FACE_SHARPEN -> {
                        if (!isTemplateCreated) {
                            val cloneMat = lightSmoothMat.clone()
                            MakeupEngine.SharpenTemplate(
                                EngineHolder.engine().address,
                                cloneMat.nativeObj
                            )
                            cloneMat.e()
                            createdTemplates[tool] = true
                        }
                        MakeupEngine.FaceSharpen(
                            EngineHolder.engine().address,
                            lightSmoothMat.nativeObj,
                            0.35f
                        )
                    }

                    MakeupTool.TEETH_WHITEN -> {
                        if (!isTemplateCreated) {
                            val cloneMat = lightSmoothMat.clone()
                            MakeupEngine.TeethBright(
                                EngineHolder.engine().address,
                                sourceMat.nativeObj,
                                cloneMat.nativeObj
                            )
                            cloneMat.e()
                            sourceMat.e()
                            createdTemplates[tool] = true
                        }
                        MakeupEngine.AutoTeethWhiten(
                            EngineHolder.engine().address,
                            lightSmoothMat.nativeObj,
                            0.5f
                        )
                    }

                    MakeupTool.EYE_ENLARGE -> {
                        MakeupEngine.AutoEyeScale(
                            EngineHolder.engine().address,
                            lightSmoothMat.nativeObj,
                            0.5f
                        )
                    }

                    // The face width is slimmed before the chin.
                    MakeupTool.NATURAL_FACE -> {
                        MakeupEngine.SlimFaceWidth(
                            EngineHolder.engine().address,
                            lightSmoothMat.nativeObj,
                            0.5f
                        )

                        MakeupEngine.SlimFaceChin(
                            EngineHolder.engine().address,
                            lightSmoothMat.nativeObj,
                            0.15f
                        )
                    }
                }
            }
            // The Mat from before this pass gets e() before lightSmoothMat takes its place.
            imageMat.e()
            return@run lightSmoothMat
        }
        // sourceMat is built again on the next face, so each pass ends its own copy.
        sourceMat.e()
    }

    // result stays the caller's bitmap unless it is copied or rescaled below.
    var result = bitmap
    try {
        // An immutable bitmap is copied to a mutable one so it can receive the processed pixels.
        if (!result.isMutable) result = result.copy(Bitmap.Config.ARGB_8888, true)
        if (result.isMutable) {
            // When result's size differs from imageMat.b() by imageMat.j(), result is rescaled to
            // that size without filtering before the pixels are written.
            if (result.width != imageMat.b() || result.height != imageMat.j()) {
                result = Bitmap.createScaledBitmap(result, imageMat.b(), imageMat.j(), false)
            }
            Utils.b(result, imageMat)
        }
    } catch (e: Exception) {
        Logger.instance.javaClass
        ObjectHolder.broadcastReset()
    } finally {
        // This is in finally, so imageMat.e() runs whether the write-back succeeds or throws.
        imageMat.e()
    }
    result
}
