package app.home2

import analytics.AnalyticsViewModel
import android.net.Uri
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.navigation4.PendingToolNavigationData
import ads2.AdManager
import aiimagenav.AiImageNavigator
import home.HomeToolType
import kotlinx.coroutines.CoroutineScope
import paywall.PaywallLevel

/**
 * Photos came back from the media picker (ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST in home's
 * saved state): the result is taken out of the saved state (with the album name and a video's
 * length, which video upscale keeps with its pending request) and the photos go to the tool that
 * asked for them.
 */
class SelectedImagesEffect(
    private val selectedImageUrisState: a3.o3_2<*>,
    private val currentNavEntry: ja.k,
    private val aiImageNavigator: AiImageNavigator,
    private val pendingToolState: a3.i1_2<PendingToolNavigationData?>,
    private val analytics: AnalyticsViewModel,
    private val homeViewModel: HomeViewModel,
    private val homeScreen: HomeScreen,
    private val adManager: AdManager,
    private val paywallLevelState: a3.o3_2<PaywallLevel>,
    private val confirmState: a3.i1_2<Boolean>,
    private val usageState: a3.i1_2<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        val picked = (selectedImageUrisState.value as? List<*>)?.map { Uri.parse(it.toString()) } ?: return
        val handle = currentNavEntry.savedStateHandle
        // A custom create's photo: the generation's result effect takes it.
        if (handle.get<Boolean>(previewargs.ImagePreviewArgumentReader.PENDING_CUSTOM_CREATE) == true) return
        val albumName = handle.get<String>(ALBUM_NAME)
        val videoSeconds = handle.get<Int>(VIDEO_DURATION_SECONDS)
        handle.remove<Any>(SELECTED_IMAGE_URI_LIST)
        handle.remove<Any>(ALBUM_NAME)
        handle.remove<Any>(VIDEO_DURATION_SECONDS)
        if (picked.isEmpty()) return
        val pending = pendingToolState.value
        if (videoSeconds != null && pending?.toolType == HomeToolType.VIDEO_UPSCALE) {
            pendingToolState.value = pending.copy(videoDurationSeconds = videoSeconds)
        }
        HomeScreen.handleHomeToolbarAction(
            analytics, homeViewModel, homeScreen, pendingToolState, adManager, paywallLevelState, confirmState, usageState,
            picked, albumName ?: "",
        )
    }

    private companion object {
        const val SELECTED_IMAGE_URI_LIST = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
        const val ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"
        const val VIDEO_DURATION_SECONDS = "ArgumentsFromMediaPicker_VIDEO_DURATION_SECONDS"
    }
}
