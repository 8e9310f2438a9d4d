package app.export

import ads.AdPlacement
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.w_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import preferences.UserSavePreferences
import premium2.PremiumStatus
import saving.SaveAnalyticsManager
import toast.ErrorMessageSink
import javax.inject.Inject

class ExportViewModel @Inject constructor(
    adPlacementProvider: app.ads.AdPlacementProvider,
    private val premiumHandler: PremiumStatus,
    private val exportToStorageProvider: ImageExporter,
    private val saveAnalyticsManager: SaveAnalyticsManager,
    private val toaster: ErrorMessageSink,
    private val saveCountPreferences: w_2,
    private val userSavePreferences: UserSavePreferences,
) : ViewModel() {
    /**
     * Read once, when the view model is created.
     */
    val showAd = adPlacementProvider.shouldShowAd(AdPlacement.SAVE)

    private val _saveState = MutableStateFlow(false)
    val saveState = _saveState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector takes the result, so saveState stays
     * true until then, and each result reaches one collector only.
     */
    private val _saveEvents = Channel<Any>()
    val saveEventFlow = _saveEvents.receiveAsFlow()

    fun saveTransformedImage(
        transformationAnalyticsName: String,
        imageUri: Uri,
    ) {
        // Tracked before the export runs, whether or not it succeeds.
        saveAnalyticsManager.trackSave(transformationAnalyticsName, null)

        viewModelScope.launch {
            _saveState.value = true
            // Only non-premium users get the watermark.
            val result = exportToStorageProvider.exportImage(imageUri, insertWatermark = !premiumHandler.isPremium())
            _saveEvents.send(result)
            _saveState.value = false
        }
    }

    /**
     * True only while no saves are counted and the user is not premium.
     */
    val shouldPromptUpgrade: Boolean
        get() = saveCountPreferences.a.getInt("SAVE_COUNT_KEY", 0) == 0 && !premiumHandler.isPremium()

    /** Whether Save first offers the upgrade: the first save of a user without premium ([shouldPromptUpgrade]). */
    fun shouldShowSaveDialog(): Boolean = shouldPromptUpgrade

    /** Whether the user is premium, as the result entries (EntryComposableProvider) read it from their save view model. */
    val isPremium: kotlinx.coroutines.flow.StateFlow<Boolean> get() = premiumHandler.premiumFlow

    /** Whether a user without premium is told of the ad that comes with a save ([showAd]). */
    val warnOnSave: Boolean
        get() = showAd
}
