/*
 * Handles values emitted by several flows, with kind deciding how the four untyped fields are cast
 * and used. The branches toggle a selection session, react to ad status for one screen, keep three
 * in-flight counters that drive the press, hover and focus flags of a ProcessorState, relaunch a
 * block for each new value after cancelling the previous one, and navigate to a result route once
 * an image is saved. The same field means a different thing in each kind, so whoever builds an
 * instance must pass holder, source, target and extra in the types that kind casts them to.
 */
package app.flow2

import android.net.Uri
import app.ads.AdShownStatus
import app.avatars.AvatarsHost
import app.avatars.nav.TalneRixNavigator
import ai.avatars.couple.TalneRixViewModel
import app.destinations.AppDestination
import app.flow.latest.Hub
import app.flow.latest.LatestEmitBlock
import app.flow.latest.SinkCancel
import app.input.ConfigKind
import app.input.ImageTransform
import app.media.parse.ActionEvent
import app.media.parse.FailureEvent
import app.media.parse.ImageResult
import app.media.parse.ItemEvent
import app.media.parse.ProgressEvent
import app.media.parse.StepEvent
import app.media.parse.SuccessEvent
import app.media.parse.TitleEvent
import app.navsetup.NavOptionsSetup
import app.notify.Notifier
import ui.model.PresetUiModel
import app.render.ProcessorState
import app.saveable.StateValue
import app.dispatch.ValueHolder
import app.selection.SelectionSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Flow collector shared by several screens; [kind] selects which handler runs.
 */
class EventCollector(
    val holder: Any?,
    val source: Any?,
    val target: Any?,
    val extra: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(p0: Any?) {
        when (kind) {
            0 -> {
                val value2 = p0 as Boolean
                val settings = target as SelectionSettings
                val controller = holder as SelectionController
                // A session starts only when true is emitted and the controller is selectable.
                // Every other case, including true on a non-selectable controller, ends it.
                if (value2 && controller.isSelectable) {
                    SelectionSupport.startSession(
                        source as ImageTransform,
                        controller,
                        settings.options,
                        extra as ConfigKind,
                        settings.listener
                    )
                } else {
                    SelectionSupport.endSession(controller)
                }
            }

            1 -> {
                val adEvent = p0 as AdShownStatus
                // Only status events whose screenId equals this string are handled, and all others
                // are ignored.
                val requestedScreenId = holder as String
                @Suppress("UNCHECKED_CAST")
                val onComplete = source as ((Any?) -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val discardDialog = target as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val onRepeat = extra as (() -> Unit)?

                if (requestedScreenId == adEvent.screenId) {
                    if (adEvent.isClosed) {
                        // On close, onComplete gets the payload first. Then a successful ad runs
                        // discardDialog and an unsuccessful one runs onRepeat, so exactly one of
                        // the two follows.
                        onComplete?.invoke(adEvent.payload)

                        if (adEvent.isSuccess) {
                            discardDialog?.invoke()
                        } else {
                            onRepeat?.invoke()
                        }
                    } else {
                        val showing = adEvent.isShowing
                    }
                }
            }

            2 -> {
                val actionEvent = p0 as ActionEvent
                val counter = target as Ref.IntRef
                val counter2 = source as Ref.IntRef
                val counter3 = holder as Ref.IntRef
                // Each counter pairs a start event with its end events: ImageResult and
                // Success/Failure move holder's counter, Item and Title move source's, and
                // Progress and Step move target's. Any other ActionEvent leaves all three
                // unchanged.
                when (actionEvent) {
                    is ImageResult -> {
                        counter3.element++
                    }

                    is SuccessEvent -> {
                        counter3.element--
                    }

                    is FailureEvent -> {
                        counter3.element--
                    }

                    is ItemEvent -> {
                        counter2.element++
                    }

                    is TitleEvent -> {
                        counter2.element--
                    }

                    is ProgressEvent -> {
                        counter.element++
                    }

                    is StepEvent -> {
                        counter.element--
                    }
                }

                // A flag is on while its counter is above zero. For example ImageResult,
                // ImageResult, SuccessEvent leaves holder's counter at 1, so pressActive is true,
                // and a following FailureEvent drops it to 0 and turns it off.
                val hasProtocols = counter3.element > 0
                val hasAnalytics = counter2.element > 0
                val hasCacheRead = counter.element > 0

                val uiStateClone = extra as ProcessorState
                // Only flags whose value differs are written, and notifyChanged fires once per
                // emission, however many flags changed, or not at all.
                var hasChanged = false
                if (uiStateClone.pressActive != hasProtocols) {
                    uiStateClone.pressActive = hasProtocols
                    hasChanged = true
                }
                if (uiStateClone.hoverActive != hasAnalytics) {
                    uiStateClone.hoverActive = hasAnalytics
                    hasChanged = true
                }
                if (uiStateClone.focusActive != hasCacheRead) {
                    uiStateClone.focusActive = hasCacheRead
                    hasChanged = true
                }

                if (hasChanged) {
                    Notifier.notifyChanged(uiStateClone)
                }
            }

            3 -> {
                // Cancels the previous block and waits for it before starting one for the new value
                @Suppress("UNCHECKED_CAST")
                val previousJob = holder as Ref.ObjectRef<Job?>
                val downloadState = previousJob.element
                if (downloadState != null) {
                    downloadState.cancel(SinkCancel())
                    downloadState.join()
                }
                // The new job is stored back in the ref so the next emission can cancel it.
                // UNDISPATCHED makes the block start running in the caller before launch returns,
                // until its first suspension.
                @Suppress("UNCHECKED_CAST")
                previousJob.element = (source as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestEmitBlock(target as Hub, extra as FlowCollector<Any?>, p0, null)
                )
            }

            else -> {
                val uri = p0 as Uri
                val presetState = target as ValueHolder<*>
                val viewModel = holder as TalneRixViewModel
                // Navigation is skipped entirely when either the saved image URI or the
                // transformation id is missing.
                val savedLocalUri = viewModel.savedImageUri ?: return
                val transformationId = viewModel.transformationId ?: return

                val originalUri = viewModel.originalImageUri
                val secondaryUri = viewModel.secondaryImageUri
                // A missing preset or group becomes -1L, and a missing preset model becomes
                // "kontext".
                val presetId = (presetState.value as PresetUiModel?)?.id ?: -1L
                val groupId = viewModel.currentGroup?.id ?: -1L
                val transformationTitle = viewModel.transformationTitle
                val presetModel = (presetState.value as PresetUiModel?)?.model ?: "kontext"

                // extra's value must be a Boolean; a null or other value throws here before any
                // navigation.
                val selectedModel = (extra as StateValue<*>).value as Boolean
                val navigator = (source as AvatarsHost).navigator as TalneRixNavigator

                // The route combines the navigator's args with the values gathered above and the
                // fixed source string "ai_avatars".
                navigator.router.navigate(
                    AppDestination.buildResultRoute(
                        navigator.args,
                        originalUri,
                        secondaryUri,
                        savedLocalUri,
                        "ai_avatars",
                        selectedModel,
                        null,
                        transformationId,
                        transformationTitle,
                        presetId,
                        groupId,
                        presetModel,
                        true,
                        null,
                        null,
                        24608
                    ),
                    NavOptionsSetup(27)
                )
            }
        }
    }
}
