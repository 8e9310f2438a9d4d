package launching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutines.caseNine
import app.coroutines.caseSeven
import app.coroutines.caseThree
import app.coroutines.caseTwo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launched block of the merged nav renderer's screens over four captured objects, by [kind]; each kind is a
 * first-commit body of app/coroutines/PhotoActionContinuation.kt: 2 caseTwo, the paywall's answer to the purchase
 * error's retry (logged, the answer taken, the purchase started again); 7 caseSeven, the avatar setup's photo taken
 * with the pack camera (the camera's result cleared, the photo joins the setup's, the picked flag raised); 3 caseThree,
 * the share screen's photo picked in the media picker (the picker's results cleared, the enhance dialog opens over it);
 * 9 caseNine, the presets screen of videos hands the shown category's preset videos to the status view model.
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
            2 -> caseTwo(fourth as MutableState<Boolean?>, first as app.analytics.ProcessingViewModel, second as app.retry.RetryDirections, third as () -> Unit)
            7 -> caseSeven(first as MutableState<String?>, second as gallery.GalleryDirections, third as avatarsetup.AvatarSetupViewModel, fourth as MutableState<Boolean>)
            // The renderer's picker directions hold the controller whose media picker results caseThree clears.
            3 -> caseThree(first as MutableState<List<String>?>, second as androidx.navigation.NavBackStackEntry,
                app.navigation.args.NavControllerHolder((third as picker.PickerDirections).controller), fourth as app.enhance.ui.ScreenDestinationRenderer)
            9 -> caseNine(first as app.preload.PresetsViewModel, third as State<preset.PresetCategoryModel?>, second as MutableState<List<ui.model.PresetUiModel>>, fourth as presets.PresetStatusViewModel)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
