/*
 * Dispatches the AI video result screen's intents as a plain function from ComposableFunction to
 * Unit. Each of five intent objects picks one branch, which reads the navigation arguments and the
 * shared i1_2 and q1_2 holders, then reports an analytics route, sets a flag, or calls into the
 * preset and export view models. AppComponent and RegenerateIntent are both gated by
 * checkBoostOrShowAd and stop early when it returns false. Any other MivoViaIntent reaches the
 * else branch and throws NoWhenBranchMatchedException.
 */
package app.mivovia

import app.dispatch.i1_2
import app.dispatch.q1_2
import android.content.Context
import app.ai.nav.BackStackEntryArguments
import app.ai.nav.NavHostControllerHolder
import app.ai.packwaiting.ScreenDestination
import app.analytics.ProcessingViewModel
import app.common.CommonUtils
import app.encoding.AbstractEncoder
import app.export.ExportViewModel
import app.messages.ErrorMessageSink
import app.mvi.ComposableFunction
import app.save.SaveTarget
import app.storage.putArgument
import app.util.AppUtils
import app.util4.ComposeUtils
import mivovia.MivoViaViewModel
import ja.z_2

/**
 * Handles [MivoViaIntent]s of the AI video result screen; any other intent is ignored.
 */
internal class MivoViaIntentHandler(
    private val analytics: ProcessingViewModel,
    private val presetValidator: MivoViaViewModel,
    private val savedArguments: BackStackEntryArguments,
    private val dialogs: ScreenDestination,
    private val context: Context,
    private val transformationPrefs: NavHostControllerHolder,
    private val navigator: z_2,
    private val creditsRepository: q1_2,
    private val promptLockedFlag: i1_2,
    private val promptLockedState: i1_2,
    private val saveTarget: SaveTarget,
    private val transformationViewModel: ExportViewModel,
    private val shareFlag: i1_2,
    private val regenerateFlag: i1_2,
) : (ComposableFunction) -> Unit {
    override fun invoke(intent: ComposableFunction) {
        // Anything other than an MivoViaIntent returns here with no effect.
        if (intent !is MivoViaIntent) return
        when {
            intent == DetectionType -> {
                // When h() is below 1, for example 0, only promptLockedFlag is set to true and b()
                // is not called. From 1 upward, b() runs instead and the flag is left untouched.
                if (creditsRepository.h() < 1) {
                    promptLockedFlag.setValue(true)
                } else {
                    navigator.b()
                }
            }

            intent == SaveResultIntent -> {
                // The seven CommonUtils values become an array of key/value pairs so they can be
                // spread as varargs into toRouteWithPairs. mapOf keeps insertion order, so the
                // pairs go out in the order listed.
                val pairs = mapOf(
                    "section_name" to CommonUtils.sectionName,
                    "section_position" to CommonUtils.sectionPosition,
                    "feature_type" to CommonUtils.featureType,
                    "item_name" to CommonUtils.itemName,
                    "item_position" to CommonUtils.itemPosition,
                    "total_items" to CommonUtils.totalItems,
                    "origin" to CommonUtils.origin,
                ).toList().toTypedArray()
                ComposeUtils.launchIntent(analytics, AbstractEncoder.toRouteWithPairs("video_result_save", *pairs))
                // The value is cast to Boolean. When it is true, the video is saved directly
                // through saveVideo. When it is false, only shareFlag is set and nothing is saved
                // in this branch.
                if (promptLockedState.value as Boolean) {
                    ScreenDestination.saveVideo(saveTarget, transformationViewModel, savedArguments)
                } else {
                    shareFlag.setValue(true)
                }
            }

            intent == AppComponent -> {
                // The reported prompt_locked value is the negation of promptLockedState, so a
                // state of true is sent as false. The event is sent before the boost check, so it
                // goes out even when that check fails.
                ComposeUtils.launchIntent(analytics, AbstractEncoder.toRouteWithPairs("prompt_edit", "prompt_locked" to !(promptLockedState.value as Boolean)))
                // A missing presetBoostCost defaults to 0. Missing theme and preset names stay
                // null and are passed through as they are.
                val boost = AppUtils.getIntegerExtra(savedArguments, "presetBoostCost") ?: 0
                val themeName = AppUtils.getStringExtra(savedArguments, "presetThemeName")
                val presetName = AppUtils.getStringExtra(savedArguments, "presetName")
                // A false result ends the intent here, so no message is shown and regenerateFlag
                // stays unchanged.
                if (!presetValidator.checkBoostOrShowAd(boost, themeName, presetName)) return
                // The locked-prompt message shows only when promptLockedState is false.
                // regenerateFlag is set in both cases.
                if (!(promptLockedState.value as Boolean)) {
                    (dialogs.toaster as ErrorMessageSink).showMessage(tap.photo.boost.restoration.R.string.ai_video_edit_prompt_locked_message)
                }
                regenerateFlag.setValue(true)
            }

            intent == ShareIntent -> {
                ComposeUtils.launchIntent(analytics, AbstractEncoder.toRoute("video_result_share"))
                // A missing videoUri throws IllegalArgumentException, but only after the share
                // event has already been reported.
                presetValidator.shareVideo(context, AppUtils.getUriExtra(savedArguments, "videoUri")
                    ?: throw IllegalArgumentException("MivoViaDestinationNavArguments videoUri should not be null"))
            }

            intent == RegenerateIntent -> {
                // This branch uses the same boost gate as AppComponent but sends no analytics
                // event first.
                val boost = AppUtils.getIntegerExtra(savedArguments, "presetBoostCost") ?: 0
                val themeName = AppUtils.getStringExtra(savedArguments, "presetThemeName")
                val presetName = AppUtils.getStringExtra(savedArguments, "presetName")
                if (!presetValidator.checkBoostOrShowAd(boost, themeName, presetName)) return
                val navArguments = savedArguments
                // transformationId is read only after the boost check passes. If the check fails,
                // the branch returns without throwing, even when the id is missing.
                val transformationId = AppUtils.getStringExtra(navArguments, "transformationId")
                    ?: throw IllegalArgumentException("MivoViaDestinationNavArguments transformationId should not be null")
                // The id is stored under this key in transformationPrefs before b() is called.
                putArgument(transformationPrefs, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID", transformationId)
                navigator.b()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
