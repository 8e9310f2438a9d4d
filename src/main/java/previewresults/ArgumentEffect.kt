package previewresults

import android.net.Uri
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.home2.HomeScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 12 (holder, gender result, view model, ads): the photo examples' gender pick came back; the
 * pick is stored by the gender provider already, so the result is cleared. Kind 13 (pack camera
 * result, back-stack entry, view model, home screen): the selfie taken for AI avatars opens the AI
 * image screen with it, and the result is cleared.
 */
class ArgumentEffect(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            12 -> {
                if ((second as a3.o3_2<*>).value != true) return
                (first as avatarsetup.NavHostControllerHolder).navHostController.currentBackStackEntry
                    ?.savedStateHandle?.set(GENDER_SELECTED, false)
            }
            else -> {
                val image = (first as a3.o3_2<*>).value as String? ?: return
                (second as ja.k).savedStateHandle.remove<String>(PACK_CAMERA_IMAGE_URI)
                (fourth as HomeScreen).aiImageDirections.navigateToAiImage(
                    Uri.parse(image), "CATEGORIES_WITH_PRESETS", "AI Avatars", null, null, null, null, "AI_AVATARS",
                )
            }
        }
    }

    private companion object {
        const val GENDER_SELECTED = "ArgumentsFromPhotoExamples_GENDER_SELECTED"
        const val PACK_CAMERA_IMAGE_URI = "ArgumentsFromPackCamera_IMAGE_URI"
    }
}
