/*
 * Runs one of six small jobs in a coroutine, picked by caseId. In each branch arg1 to arg3 are
 * cast to the types that branch needs, and a mismatch throws ClassCastException. Case 0 filters
 * preset themes by language and kind and returns the new list. Cases 1, 2 and 3 and the else
 * branch act only when a state value is set, and return Unit. Case 4 sends an experiment-started
 * event at most once per key and variant: an in-memory id set stops repeats within the store's
 * lifetime, and a stored flag stops repeats across runs.
 */
package app.avatars.jobs

import app.ads.vungle.ResultDispatcher
import app.dispatch.MediaRouteState
import app.dispatch.MutableState
import ab0.SectionSource
import android.content.Context
import android.graphics.Bitmap
import ao.AnalyticsKt
import b50.ArgumentsTracker
import app.layout.ItemList
import app.zenrono.ImageUtils
import fd.ComposeLayoutHelper
import gb0.LoggerHolder
import java.util.Objects
import app.avatars.nav.TalneRixNavigator
import app.ai.packwaiting.ScreenDestination
import oq.CoroutineScope
import org.json.JSONObject
import app.support.ComposeHelpers
import app.common.CommonUtils
import ui.model.PresetKind
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel
import yk.ImageSupport
import ai.avatars.couple.TalneRixViewModel
import z50.Recorder
import app.store2.TrackingStore

/**
 * Suspend block whose work is chosen by [caseId]; [arg1], [arg2] and [arg3] are its inputs.
 */
class FilterSuspend(val arg1: Any?, val arg2: Any?, val arg3: Any?, val caseId: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> {
                val prefLang = ComposeHelpers.languageOf(arg1 as SectionSource)
                val kinds = arg2 as List<PresetKind>?
                // An empty selection filters nothing
                val tagIds = if (kinds != null && kinds.isNotEmpty()) kinds.map { it.id } else null
                // Themes whose presets are all filtered out are dropped, so the result can be
                // shorter than arg3.
                return (arg3 as List<PresetThemeUiModel>).map { theme ->
                    PresetThemeUiModel.copyWithPresets(theme, theme.presets.filter {
                        // A preset passes when either language is null or both are the same object
                        // (=== compares identity, so an equal but distinct value fails), and when
                        // no kinds are selected or its tagId is among them. Example: prefLang A
                        // and tagIds [3]; a preset with null language and tagId 3 stays, but one
                        // with tagId 4 is removed.
                        val language = it.language
                        (prefLang == null || language == null || language === prefLang) && (tagIds == null || it.tagId in tagIds)
                    })
                }.filter { it.presets.isNotEmpty() }
            }
            1 -> {
                val firstVis = (arg1 as MutableState<*>).value as Boolean?
                val avatarAnalytics = arg2 as Recorder
                val vm = arg3 as TalneRixViewModel
                // Only an explicit true acts; false or null does nothing.
                if (firstVis == true) {
                    // The event is recorded first, then the current preset, if any, is selected
                    // again with true as the second argument.
                    avatarAnalytics.record()
                    (vm.selectedPreset.state.value as PresetUiModel?)?.let { vm.selectPreset(it, true) }
                }
                return Unit
            }
            2 -> {
                // Acts only when the bitmap state holds a bitmap. The display info comes from the
                // Context in arg2.
                if ((arg3 as MutableState<*>).value as Bitmap? != null) {
                    val vm = arg1 as TalneRixViewModel
                    CommonUtils.emitValue(vm.displayState, ImageUtils.displayInfoOf(arg2 as Context))
                }
                return Unit
            }
            3 -> {
                // The state value is cast to a non-null Boolean, so a null value throws here. When
                // true, the current index of the list's index state is copied into arg3.
                if ((arg2 as MutableState<*>).value as Boolean) {
                    val args = arg1 as ItemList
                    (arg3 as MediaRouteState).applyValue((args.content.indexState as MediaRouteState).currentValue())
                }
                return Unit
            }
            4 -> {
                val eKey = arg1 as String
                val variant = arg2 as String
                // This id keys both the in-memory set and the stored flag, so the same key with a
                // different variant counts as a separate experiment.
                val uniqueExperimentId = ComposeLayoutHelper.concat(eKey, "_", variant)
                val emittedExperimentIds = arg3 as TrackingStore
                val startedIds = emittedExperimentIds.startedIds
                val preferences = emittedExperimentIds.preferences
                // add returns false for an id that is already present, so the second and later
                // calls for one id stop here.
                if (!startedIds.add(uniqueExperimentId)) return Unit
                val preferenceKey = "gb_es_$uniqueExperimentId"
                // The flag is written only after track returns. If tracking throws, the flag stays
                // unset.
                if (!preferences.getBoolean(preferenceKey, false)) {
                    // The dollar signs are escaped, so "$source" and "$experiment_started" reach
                    // the event as literal text.
                    val properties = mapOf("experiment_key" to eKey, "variant" to variant, "\$source" to "firebase")
                    (emittedExperimentIds.analytics.value as ImageSupport).track("\$experiment_started", JSONObject(properties))
                    LoggerHolder.instance.tag("ExperimentStartedTracker")
                    Objects.toString(properties)
                    ResultDispatcher.logDetails()
                    preferences.edit().putBoolean(preferenceKey, true).apply()
                }
                return Unit
            }
            else -> {
                // Only an explicit true opens the themes destination and then logs the continue
                // click.
                if (((arg3 as MutableState<*>).value as Boolean?) == true) {
                    ((arg1 as ScreenDestination).navigator as TalneRixNavigator).open(1, "ai_avatars_themes")
                    AnalyticsKt.logEvent(arg2 as ArgumentsTracker, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
                }
                return Unit
            }
        }
    }
}
