package androidx.lifecycle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.PointF
import com.google.firebase.messaging.u_2
import faces.FacePolygons
import geometry.PointMirror
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.nativemakeup.ValmeRenRemover

/**
 * The under-eye pass ([taskId] 10, the body of SuspendTaskLambda's case 10, which stays out of the
 * build as a whole): the face's 68 landmarks give the region under each eye (the left eye's points
 * are put in the right eye's places to build its region the same way), and the remover works
 * inside both. Null when no face is found or the remover fails.
 */
class n0_2(val valueE: Any?, val valueF: Any?, val unused: Any?, val taskId: Int) : suspend (CoroutineScope) -> Bitmap? {

    /** The six-slot form (p0's variant 5 builds kind 24 with an item, an Animatable and two states). */
    constructor(valueE: Any?, valueF: Any?, third: Any?, fourth: Any?, unused: Any?, taskId: Int) : this(valueE, valueF, unused, taskId) {
        this.third = third
        this.fourth = fourth
    }

    var third: Any? = null
    var fourth: Any? = null

    /** The five-slot form (SuspendTaskLambda's (valueC, valueE, valueF) form: SwitchLambda kind 2 builds kind 8). */
    constructor(valueC: Any?, valueE: Any?, valueF: Any?, unused: Any?, taskId: Int) : this(valueE, valueF, unused, taskId) {
        this.valueC = valueC
    }

    var valueC: Any? = null

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        // Kind 4: the merged nav renderer's paywall entry, once per entry (fourth: handled, saved): the
        // prices are asked of the store again for a user who is not premium yet (app.paywall.PurchaseEntryEffect).
        if (taskId == 4) {
            val handled = fourth as androidx.compose.runtime.MutableState<Any?>
            if (handled.value != true) {
                handled.value = true
                if (!(valueE as premium.viewmodel.PremiumViewModel).isPremium.value) (valueF as purchase.PurchaseViewModel).reloadPurchaseData()
            }
            return null
        }
        // Kind 8: the filter list item's thumbnail (valueC, the suspend maker, of the filter valueE) into the state valueF.
        if (taskId == 8) {
            (valueF as androidx.compose.runtime.MutableState<Any?>).value = (valueC as suspend (Any?) -> Any?)(valueE)
            return null
        }
        // Kind 9: the AI image result's saves (EntryComposableProvider kind 1: valueE its save view model, valueF the
        // result's view model, third the entry): a saved copy marks the shown result as saved; a failed save is told
        // through the entry's toasts. (fourth, the rewarded ad's flag, is not read here.)
        if (taskId == 9) {
            (valueE as app.export.ExportViewModel).saveEventFlow.collect { outcome ->
                when (outcome) {
                    is app.export.Success -> (valueF as app.aiimage.AiImageViewModel).markSaved(outcome.contentUri)
                    is app.export.ExportFailed -> (third as app.coroutines.EntryComposableProvider).getErrorMessageSink()
                        .show(outcome.messageRes ?: tap.photo.boost.restoration.R.string.error_message_save_failed)
                }
            }
            return null
        }
        // Kind 10 is the last body written; the others are written as their callers come into the build.
        if (taskId != 10) throw IllegalStateException("n0_2 kind $taskId")
        val holder = valueF as u_2
        val originalColorSpace = (valueE as Bitmap).colorSpace
        var source = valueE
        // Landmark detection works on sRGB bitmaps.
        if (source.colorSpace?.isSrgb != true) {
            val converted = Bitmap.createBitmap(
                source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888, source.hasAlpha(),
                ColorSpace.get(ColorSpace.Named.SRGB),
            )
            Canvas(converted).drawBitmap(source, 0.0f, 0.0f, null)
            source = converted
        }
        val detector = holder.b
        val landmarks = withContext(detector.dispatcher) { detector.detect(source) } ?: return null
        val points = landmarks.points
        if (points.size < 68) return null
        val outline = FacePolygons.polygonOf(points)
        val adjusted = points.map { PointF(it.x, it.y) }.toMutableList()
        for ((target, paired) in MIRRORED) adjusted[target] = PointMirror.mirror(target, paired, paired, points, adjusted)
        // Flattens each polygon to x, y pairs.
        val polygons = listOf(outline, FacePolygons.polygonOf(adjusted)).map { polygon ->
            FloatArray(polygon.size * 2) { if (it % 2 == 0) polygon[it / 2].x else polygon[it / 2].y }
        }
        var result = try {
            ValmeRenRemover.removeValmeRen(source, ArrayList(polygons))
        } catch (e: UnsatisfiedLinkError) {
            return null
        }
        // Brings the result back to the colour space of the input.
        if (originalColorSpace != null && result.colorSpace != null && result.colorSpace != originalColorSpace) {
            val restored = Bitmap.createBitmap(
                result.width, result.height, result.config ?: Bitmap.Config.ARGB_8888, result.hasAlpha(), originalColorSpace,
            )
            Canvas(restored).drawBitmap(result, 0.0f, 0.0f, null)
            result = restored
        }
        return result
    }

    private companion object {
        /** Each right-side landmark and the left-side one put in its place, in this order. */
        val MIRRORED = listOf(
            26 to 17, 25 to 18, 24 to 19, 23 to 20, 22 to 21, 16 to 0, 15 to 1, 14 to 2, 13 to 3, 12 to 4, 11 to 5,
            10 to 6, 9 to 7, 54 to 48, 45 to 36, 43 to 37, 44 to 38, 42 to 39, 47 to 40, 46 to 41, 35 to 31, 34 to 32,
        )
    }
}
