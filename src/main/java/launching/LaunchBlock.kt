package launching

import analytics.AnalyticsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.retry.RetryDirections
import coroutines.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launched block of the merged nav renderer's screens over four captured objects, by [kind]:
 * 2 the paywall's answer to the purchase error's retry (logged, the answer taken, the purchase
 * started again); 7 the avatar setup's photo taken with the pack camera (added to its photos, the
 * camera's result taken); 3 the share screen's photo picked in the media picker (the enhance dialog
 * opens over it); 9 the presets screen's load of the chosen theme's presets and their statuses.
 */
class LaunchBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> if ((fourth as State<Any?>).value == true) {
                (first as AnalyticsViewModel).launchInLifecycle(AppUtils.toSimpleRoute("payment_retry"))
                (second as RetryDirections).consume()
                (third as Function0<*>).invoke()
            }
            7 -> {
                val image = (first as State<Any?>).value as String? ?: return
                (second as gallery.GalleryDirections).consumeCameraImage()
                (third as avatarsetup.AvatarSetupViewModel).addStyles(listOf(android.net.Uri.parse(image)))
                (fourth as MutableState<Any?>).value = true
            }
            3 -> {
                val picked = ((first as State<Any?>).value as List<*>?)?.firstOrNull() as android.net.Uri? ?: return
                val entry = second as androidx.navigation.NavBackStackEntry
                val album = entry.savedStateHandle.get<String>(picker.PickerDirections.ALBUM_NAME)
                (third as picker.PickerDirections).consume()
                (fourth as app.enhance.ui.ScreenDestinationRenderer).openImport(picked, album)
            }
            9 -> (first as app.preload.PresetsViewModel).loadPresets((third as State<Any?>).value as presetmodels.PresetTheme?, fourth as presets.PresetStatusViewModel)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
