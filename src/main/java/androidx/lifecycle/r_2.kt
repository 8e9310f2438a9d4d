package androidx.lifecycle

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.boost.BoostViewModel
import org.opencv.core.Mat
import tracking.ConcurrentTracker

/**
 * Suspend blocks selected by [kind]:
 * 3, the transformation loader's screen kept on while the loader ([second], the view [first]) shows;
 * 29, the app's reaction to a premium change on the boost info screen: the recharge kind and
 * button depend on premium, so the recharge info is read again;
 * 14, the session id written into the sessions store (a preferences edit);
 * 16, the photo's Mat handed to its tracker;
 * 18, the gallery's shown image (GalleryViewModel [first], its Uri [second]) decoded into its preview state, at most
 * the device's image resolution.
 */
class r_2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    constructor(kind: Int, value: Any?, continuation: Any?) : this(value, null, continuation, kind)

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            3 -> (first as android.view.View).keepScreenOn = (second as androidx.compose.runtime.State<*>).value as Boolean
            14 -> (p1 as MutablePreferences)[stringPreferencesKey("session_id")] = first as String
            16 -> (second as ConcurrentTracker).track(first as Mat)
            29 -> (first as BoostViewModel).startCountdown()
            // The merged nav renderer's paywall: design B keeps its plans expanded (app.paywall.VariantEffect).
            8 -> {
                val expanded = second as androidx.compose.runtime.MutableState<Any?>
                if ((first as purchase.PurchaseViewModel).variantConfig.current() == paywallconfig.PaywallVariant.VARIANT_B && expanded.value != true) {
                    expanded.value = true
                }
            }
            18 -> {
                val gallery = first as app.collection.GalleryViewModel
                val side = Math.sqrt(gallery.imageResolutionProvider.provideResolution().toDouble()).toInt()
                gallery.pendingErrorState.value = app.coroutines.BitmapHelper.decodeBitmap(second as android.net.Uri, gallery.context, side)
            }
            // The other kinds are written as their callers come into the build.
            else -> throw IllegalStateException("r_2 kind $kind")
        }
    }
}
