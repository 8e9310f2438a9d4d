/*
 * View model for the AI video screen. It lets a feature proceed only when the local boost level is
 * high enough, and otherwise sends a boost balance error destination through the navigation
 * channel. It also shares a video file through the system chooser and exposes the screenshot
 * blocking flag.
 */
package mivovia

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ads.PermanentFileSaver
import boost.BoostManager
import channels.addDefaultItem
import app.navigation.DestinationSpec
import directions.AiVideoDirections
import app.navigation4.NavDestinationSender
import remoteconfig.NsfwWordsProvider
import app.rewardedads.RewardedAdManager
import app.collections.ScreenshotBlockConfig
import androidx.core.app.ShareCompat.IntentBuilder as LiveValueHolder
import tap.photo.boost.restoration.R
import toaster.ErrorMessageSink
import app.ui.helpers2.CommonUtils

class MivoViaViewModel(
    savedStateHandle: SavedStateHandle,
    private val adPlacementProvider: PermanentFileSaver,
    private val rewardedAdProvider: RewardedAdManager,
    private val mivoViaDirections: AiVideoDirections,
    private val toaster: ErrorMessageSink,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
    val nsfwWordsRemoteValueProvider: NsfwWordsProvider,
    private val localBoostStateProvider: BoostManager,
) : ViewModel() {

    /**
     * Read once when the view model is built.
     */
    val screenshotBlocked = screenshotBlockConfigProvider.isBlockEnabled

    /**
     * Returns true when the required boost level is available. Otherwise it queues an error
     * destination and returns false, so the caller should not continue.
     */
    fun checkBoostOrShowAd(
        requiredBoostLevel: Int,
        title: String,
        description: String,
    ): Boolean {
        val isBoostAvailable = localBoostStateProvider.isBoostLevelAtLeast(requiredBoostLevel)
        if (!isBoostAvailable) {
            // The cast requires the directions' channel to be a NavDestinationSender.
            val dimension = mivoViaDirections.navigationChannel as NavDestinationSender
            // The destination carries the required level, the fixed source "ai_video", and the
            // caller's title and description.
            val destination = DestinationSpec.buildBoostBalanceErrorDestination(
                requiredBoostLevel,
                "ai_video",
                title,
                description,
            )
            dimension.addDefaultItem(destination)
            return false
        } else {
            return true
        }
    }

    fun shareVideo(context: Context, videoUri: Uri) {
        try {
            // Uses the package name as the FileProvider authority, so the file must sit under a
            // path that provider is set up for.
            val loadResult = FileProvider.getUriForFile(
                context,
                context.packageName,
                CommonUtils.uriToFile(videoUri),
            )
            val liveValueHolder = LiveValueHolder(context)
            (liveValueHolder.intent as Intent).setType("video/*")
            liveValueHolder.setStream(loadResult)
            liveValueHolder.startChooser()
        } catch (t: Throwable) {
            t.printStackTrace()
            toaster.showToast(R.string.share_video_apps_not_installed)
        }
    }
}
