package upscalelaunch

import android.net.Uri
import android.provider.MediaStore
import ads2.AdManager
import app.home.HomeViewModel
import app.home2.HomeScreen
import app.navigation.destination.DestinationConfig
import app.navigation4.PendingToolNavigationData

/**
 * A video picked for upscale: after home's ad the upscale's trimmer opens over it (with its length,
 * which the pick kept with the pending request, else the media store's, as home's Videos row reads it);
 * the pending request is done.
 */
class UpscaleLaunchAction(
    private val pendingToolState: a3.i1_2<PendingToolNavigationData?>,
    private val homeScreen: HomeScreen,
    private val video: Uri,
    private val homeViewModel: HomeViewModel,
    private val adManager: AdManager,
) : () -> Unit {
    override fun invoke() {
        val seconds = pendingToolState.value?.videoDurationSeconds ?: storedSeconds()
        pendingToolState.value = null
        HomeScreen.runAfterHomeInterstitial(homeViewModel, adManager) {
            homeScreen.videoUpscaleDirections.navigationChannel.navigate(
                DestinationConfig.VideoUpscaleTrimmerDestination.createRoute(video, seconds),
            ) { _: Any? -> }
        }
    }

    private fun storedSeconds(): Int = runCatching {
        homeViewModel.context.contentResolver.query(video, arrayOf(MediaStore.Video.VideoColumns.DURATION), null, null, null)?.use {
            if (it.moveToFirst()) (it.getLong(0) / 1000).toInt() else 0
        }
    }.getOrNull() ?: 0
}
