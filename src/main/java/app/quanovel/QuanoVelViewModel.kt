/*
 * Backs the screen shown after a photo is exported. Review calls go to the review manager and
 * ad-launch calls go to the ad manager, both by delegation. On creation it prepares the review,
 * then runs saveImageTask on the IO dispatcher with this view model and the saved image URI. The
 * bitmap state starts null and is readable through state and previewImage.
 */
package app.quanovel

import adplacement.AdPlacementProvider
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAdManager as AdsController
import app.navargs.SavedStateHandleArgumentsAlt
import app.placement.AdPlacementListener as ActivityLauncher
import app.render.FreeLimitPrefs
import app.review.AppReviewManager
import arguments.getBoolean
import arguments.getUri
import features.PremiumFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QuanoVelViewModel(
    application: Application,
    private val appReviewManager: AppReviewManager,
    private val interstitialAdProvider: AdsController,
    ioDispatcher: CoroutineDispatcher,
    saveCountPreferences: FreeLimitPrefs,
    adPlacementProvider: AdPlacementProvider,
    private val onPhotoExportedArgumentsViewModel: SavedStateHandleArgumentsAlt,
) : AndroidViewModel(application), AppReviewManager by appReviewManager, ActivityLauncher by interstitialAdProvider {
    internal val mutableState = MutableStateFlow<android.graphics.Bitmap?>(null)
    val state = mutableState.asStateFlow()
    /**
     * Computed once at construction. A true showAd argument wins. Otherwise the share placement
     * must be enabled and SAVE_COUNT_KEY must exceed 1. With the placement on, a count of 2 gives
     * true and a count of 1 gives false. A missing count defaults to 0.
     */
    val shouldShowAd = if (onPhotoExportedArgumentsViewModel.getBoolean("showAd")) true else
        adPlacementProvider.isPlacementEnabled(PremiumFeature.SHARE) && saveCountPreferences.preferences.getInt("SAVE_COUNT_KEY", 0) > 1

    init {
        prepareReview()
        // A missing URI throws IllegalArgumentException and stops construction before the task is
        // launched.
        val savedImageContentUri = requireNotNull(onPhotoExportedArgumentsViewModel.getUri("savedImageContentUri")) {
            "OnPhotoExportedArgumentsViewModel savedImageContentUri is null"
        }
        viewModelScope.launch(ioDispatcher, block = saveImageTask(this, savedImageContentUri))
    }

    /** The saved photo's preview, as the post-save screen's entry reads it. */
    val previewImage get() = state

    /** The screen's arguments (savedImageContentUri, transformationType, showAd, ...). */
    val arguments get() = onPhotoExportedArgumentsViewModel
}
