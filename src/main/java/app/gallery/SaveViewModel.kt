/*
 * Records analytics for each save, then starts the save work in the view model's scope. onSave
 * reads and bumps a stored save count and logs first-save, per-save and milestone events. It then
 * stamps the last-save time and, on newer builds, counts distinct calendar days with a save.
 * SaveMediaCoroutine gets this view model, so it can drive the ad visibility state and the event
 * channel the UI observes. The trailing members expose the same flows and entry point under other
 * names.
 */
package app.gallery

import ads.AdPlacementProvider
import analytics.multiParamEvent
import analytics.simpleEvent
import analytics.singleParamEvent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.flags.DisableAdOnFirstSaveFlag2
import premium2.PremiumStatus
import app.render.FreeLimitPrefs
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import adplacement.AdPlacement.SAVE
import toast.Toaster
import transformation.TransformationType
import transformation.featureName
import usage.AiAvatarsUsageManager

class SaveViewModel(
    adPlacementProvider: AdPlacementProvider,
    internal val premiumHandler: PremiumStatus,
    internal val exportToStorageProvider: MediaSaver,
    private val saveAnalyticsManager: AiAvatarsUsageManager,
    internal val toaster: Toaster,
    private val saveCountPreferences: FreeLimitPrefs,
    private val disableAdOnFirstSaveRemoteValue: DisableAdOnFirstSaveFlag2
) : ViewModel() {

    /**
     * Internal so code in the same module, such as the save coroutine, can write it while the UI
     * only sees the read-only view.
     */
    internal val adVisibilityFlow = MutableStateFlow(false)
    val adVisibility = adVisibilityFlow.asStateFlow()
    /**
     * A default Channel has no buffer, so each send waits for a collector, and receiveAsFlow hands
     * each event to one collector only.
     */
    internal val eventFlow = Channel<SaveEvent>()
    val eventStream = eventFlow.receiveAsFlow()
    /**
     * Read once at construction, so later changes to the placement are not picked up here.
     */
    val adEnabled = adPlacementProvider.isAdEnabled(SAVE)

    fun onSave(
        transformationType: TransformationType,
        uri: Uri,
        withWatermark: Boolean,
        enhanceModel: String?
    ) {
        val saveCountPrefs = saveAnalyticsManager.saveCountPreferences.prefs
        val analytics = saveAnalyticsManager.analytics
        // Only the very first save, while the stored count is still 0, logs this; ad_shown is the
        // negation of the flag's value.
        if (saveCountPrefs.getInt("SAVE_COUNT_KEY", 0) == 0) {
            analytics.logEvent(
                singleParamEvent(
                    "first_save",
                    "ad_shown" to !saveAnalyticsManager.disableAdOnFirstSaveRemoteValue.value.value
                )
            )
        }

        val featureUsed = transformationType.featureName()
        // Read before the increment so the logged count is computed locally rather than read back
        // from the async apply.
        val previousSavesCount = saveCountPrefs.getInt("SAVE_COUNT_KEY", 0)
        saveCountPrefs.edit()
            .putInt("SAVE_COUNT_KEY", saveCountPrefs.getInt("SAVE_COUNT_KEY", 0) + 1)
            .apply()
        val savesCount = previousSavesCount + 1
        analytics.logEvent(
            multiParamEvent(
                "save",
                mapOf("count" to savesCount, "enhance_model" to (enhanceModel ?: ""))
            )
        )
        // Example: with 2 earlier saves, savesCount is 3 and save3 is logged once; other counts
        // log nothing extra.
        when (savesCount) {
            3 -> analytics.logEvent(simpleEvent("save3"))
            5 -> analytics.logEvent(simpleEvent("save5"))
        }

        val saveDayPrefs = saveAnalyticsManager.saveDayPreferences.prefs
        // Read before the timestamp is overwritten below; with no stored value it is 0, whose day
        // is in the past, so a first save counts as a new day.
        val lastSaveEpochMs = saveDayPrefs.getLong("LAST_SAVE_DATE_EPOCH_MS", 0L)
        val nowEpochMs = Instant.now().toEpochMilli()
        val now = ZonedDateTime.ofInstant(Instant.ofEpochMilli(nowEpochMs), ZoneId.systemDefault())
        // This write happens on every build, even when the day count below is skipped.
        saveDayPrefs.edit().putLong("LAST_SAVE_DATE_EPOCH_MS", nowEpochMs).apply()

        // Days with at least one save are counted only from version code 170 on
        val versionCode = saveAnalyticsManager.appVersion.versionCode
        if (versionCode != null && versionCode >= 170) {
            val lastSave = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastSaveEpochMs), ZoneId.systemDefault())
            // Compares calendar days in the device's time zone, so two saves late and early on
            // consecutive days count as two days.
            if (lastSave.toLocalDate().atStartOfDay().isBefore(now.toLocalDate().atStartOfDay())) {
                // With no stored count this yields 0; for example, a stored 4 becomes 5 and logs
                // save_day5 with the feature name.
                val saveDayCount = saveDayPrefs.getInt("SAVE_DAY_COUNT", -1) + 1
                saveDayPrefs.edit().putInt("SAVE_DAY_COUNT", saveDayCount).apply()
                if (listOf(1, 2, 3, 4, 5, 10, 15, 20, 25, 30, 50).contains(saveDayCount)) {
                    analytics.logEvent(singleParamEvent("save_day$saveDayCount", "feature_used" to featureUsed))
                }
            }
        }

        viewModelScope.launch {
            // The boolean is true for every type except AI_VIDEO.
            SaveMediaCoroutine(this@SaveViewModel, transformationType != TransformationType.AI_VIDEO, uri)()
        }
    }

    /** Each save event (start, saved, end), as the AI video result counts its saves. */
    val savedVideos get() = eventStream

    /** True while a save runs (its loader is shown). */
    val isProcessing get() = adVisibility

    /** [onSave] under the name the AI video result calls. */
    fun startTransformation(transformationType: TransformationType, uri: Uri, withWatermark: Boolean, enhanceModel: String?) =
        onSave(transformationType, uri, withWatermark, enhanceModel)
}
