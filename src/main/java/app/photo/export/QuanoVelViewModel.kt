/*
 * Reads the arguments supplied with an exported photo and decides, once at construction, whether
 * to show an ad and the enhance-another button. It also starts a background media task that writes
 * into the view model's own ad-state flow. Review behavior and ad-placement behavior are delegated
 * to the injected appReviewManager and interstitialAdProvider.
 */
package app.photo.export

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.activity.ActivityAction
import app.ads.AdPlacement
import app.content.actions.OnPhotoExportedArgumentsViewModel
import app.brighten.MediaTaskCoroutine
import app.work.getBoolean
import app.work.getUri
import app.callbacks.AdPlacementProvider
import app.callbacks.ResolutionProvider
import ads.InterstitialAdManager
import adlisteners.AdPlacementListener
import com.google.firebase.messaging.w_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QuanoVelViewModel(
    application: Application,
    private val appReviewManager: ActivityAction,
    private val interstitialAdProvider: InterstitialAdManager,
    ioDispatcher: CoroutineDispatcher,
    saveCountPreferences: w_2,
    adPlacementProvider: AdPlacementProvider,
    onPhotoExportedArgumentsViewModel: OnPhotoExportedArgumentsViewModel,
    private val imageResolutionByPerformanceProvider: ResolutionProvider
) :
    AndroidViewModel(application),
    ActivityAction by appReviewManager,
    AdPlacementListener by interstitialAdProvider {

    private val _adState = MutableStateFlow<AppAdState?>(null)
    /**
     * JvmName renames this getter because its default JVM name, getAdState(), would clash with the
     * getAdState() override below.
     */
    @get:JvmName("adStateValue") val adState = _adState.asStateFlow()

    /**
     * && binds tighter than ||. The value is true when the showAd argument is set, or when the
     * SHARE placement is present and the count stored under SAVE_COUNT_KEY (0 if absent) is above
     * 1. A stored count of 1 gives false unless the argument is set.
     */
    val showAd = onPhotoExportedArgumentsViewModel.getBoolean("showAd") ||
            adPlacementProvider.contains(AdPlacement.SHARE) &&
            saveCountPreferences.a.getInt(
                "SAVE_COUNT_KEY",
                0
            ) > 1
    val showEnhanceAnotherButton = onPhotoExportedArgumentsViewModel.getBoolean("showEnhanceAnotherButton")

    init {
        prepare()
        val savedImageContentUri = onPhotoExportedArgumentsViewModel.getUri("savedImageContentUri")
        // Throws IllegalArgumentException when the URI is missing, so construction fails before
        // any work is launched.
        requireNotNull(savedImageContentUri) { "OnPhotoExportedArgumentsViewModel savedImageContentUri is null" }
        // Runs on ioDispatcher within viewModelScope, so the task is cancelled when the view model
        // is cleared. The task receives the mutable _adState to publish into.
        viewModelScope.launch(ioDispatcher) {
            MediaTaskCoroutine.process(
                resolutionProvider = imageResolutionByPerformanceProvider,
                context = getApplication(),
                uri = savedImageContentUri,
                _adState = _adState
            )
        }
    }

    /**
     * Returns the interstitial provider's flow, not the _adState-backed adState property above.
     */
    override fun getAdState(): StateFlow<AppAdState> {
        return interstitialAdProvider.adState
    }
}
