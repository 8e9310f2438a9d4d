/*
 * Routes intents from the AI image result screen to view-model calls, dialog flags and analytics.
 * The class is itself a function of UiIntent, so it can be passed wherever a callback is expected.
 * Each call reads the injected State and MutableState holders at that moment and writes only to
 * the mutable ones, which the surrounding UI observes. Intents that are not AvatarScreenEntry are
 * ignored. Each recognised entry ends with an early return, and any other entry falls through to
 * the throw at the end.
 */
package app.brarelor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.ActionQueue
import app.aiimage.AiImageViewModel
import app.analytics.ProcessingViewModel
import app.analytics.events.analyticsEvent
import app.analytics.session.AnalyticsEventSystem
import app.common.DialogHost
import app.export.ExportViewModel
import app.mvi.UiIntent
import app.navigation.aiimage.ScreenMode
import app.util.logEvent
import tap.photo.boost.restoration.R
import ui.model.PresetThemeUiModel

internal class AiImageIntentHandler(
    private val analytics: ProcessingViewModel,
    private val viewModel: AiImageViewModel,
    private val navigator: DialogHost,
    private val saveGate: ExportViewModel,
    private val onDismiss: () -> Unit,
    private val onFinish: () -> Any?,
    private val pendingAction: ActionQueue,
    private val showSheet: State<*>,
    private val presetGroups: State<List<PresetThemeUiModel>?>,
    private val selectedPreset: MutableState<Boolean>,
    private val isLocked: State<Boolean>,
    private val showPaywall: MutableState<Boolean>,
    private val showSaveDialog: MutableState<Boolean>,
    private val showSaveWarning: MutableState<Boolean>,
    private val showPaywallPrompt: MutableState<Boolean>,
) : (UiIntent) -> Unit {
    override fun invoke(intent: UiIntent) {
        val title = viewModel.title
        if (intent !is AvatarScreenEntry) {
            return
        }
        if (intent == ControlItem) {
            DialogHost.open(pendingAction, navigator, showSheet)
            return
        }
        // OnPresetSelected carries data, so it is matched by type rather than by equality.
        if (intent is OnPresetSelected) {
            val groups = presetGroups.value
            // Presets of all groups are flattened into one list, so the position and total count
            // span groups. With groups of 4 and 6 presets, the first preset of the second group
            // gets item_position 5 and total_items 10. With no groups the list is empty,
            // indexOfFirst gives -1, and item_position becomes 0.
            val allPresets = groups?.flatMap { it.presets }.orEmpty()
            val itemIndex = allPresets.indexOfFirst { it.id == intent.preset.id }
            val group = groups?.firstOrNull { theme ->
                theme.presets.isNotEmpty() && theme.presets.any { it.id == intent.preset.id }
            }
            // The section falls back to the screen title when the theme has no name
            val sectionName = group?.originalTitle ?: group?.title ?: title
            logEvent(
                analytics,
                analyticsEvent(
                    "view_item",
                    "section_name" to sectionName,
                    "section_position" to 1,
                    "feature_type" to "AI Image",
                    "item_name" to intent.preset.originalName,
                    "item_position" to itemIndex + 1,
                    "total_items" to allPresets.size,
                    "origin" to "Result Bottom Bar"
                )
            )
            // The same values are stored in the shared AnalyticsEventSystem fields, so code that
            // reads them after this call sees this selection.
            AnalyticsEventSystem.analyticsSectionName =
                group?.originalTitle ?: group?.title ?: title
            AnalyticsEventSystem.analyticsSectionPosition = 1
            AnalyticsEventSystem.analyticsFeatureType = "AI Image"
            AnalyticsEventSystem.analyticsItemName = intent.preset.originalName
            AnalyticsEventSystem.analyticsItemPosition = itemIndex + 1
            AnalyticsEventSystem.analyticsTotalItems = allPresets.size
            AnalyticsEventSystem.analyticsOrigin = "Result Bottom Bar"

            // The flag is cleared before the selector and view model receive the preset.
            selectedPreset.value = false
            viewModel.presetSelector.select(null, intent.preset)
            viewModel.applyPreset(intent.preset)
            return
        }
        if (intent == EditPromptAction) {
            // The message is shown only while isLocked is false; the paywall flag is set in both
            // cases.
            if (!isLocked.value) {
                navigator.messages.show(R.string.ai_image_edit_prompt_locked_message)
            }
            showPaywall.value = true
            return
        }
        if (intent == RegenerateAction) {
            // Prompt mode runs a new generation. Any other mode reapplies the currently selected
            // preset and does nothing when no preset is selected.
            when (viewModel.screenMode) {
                ScreenMode.PROMPT -> {
                    viewModel.generate()
                }

                else -> {
                    viewModel.presetState.selectedItem.value?.let { selected ->
                        viewModel.applyPreset(selected)
                    }
                }
            }
            return
        }
        if (intent == SaveAction) {
            // The checks are ordered: the first-save dialog wins, then saving goes straight to
            // onDismiss when locked or when warnings are off, and only otherwise is the warning
            // dialog raised.
            if (saveGate.shouldShowSaveDialog()) {
                showSaveDialog.value = true
                navigator.trigger("first_save")
            } else if (isLocked.value || !saveGate.warnOnSave) {
                onDismiss()
            } else {
                showSaveWarning.value = true
            }
            return
        }
        if (intent == OnCompareTouched) {
            viewModel.comparison.tracker.begin()
            return
        }
        if (intent == OnCompareClicked) {
            showPaywallPrompt.value = true
            return
        }
        if (intent == FinishAction) {
            onFinish()
            return
        }
        // Reached only by an AvatarScreenEntry that none of the branches above handles.
        throw NoWhenBranchMatchedException()
    }
}
