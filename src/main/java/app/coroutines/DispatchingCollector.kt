/*
 * Runs one of twenty unrelated flow-collection bodies, chosen by classId, and reads the two
 * captured values with casts that only make sense for that branch. Several branches map the
 * incoming value and pass the result to a downstream collector held in capturedFirst (branches 1,
 * 9, 13, 15 and 18). Others update view models, interaction lists or animations, navigate, or
 * start ads. The classId and the captured pair must match each other, since a mismatch fails at
 * the first cast with a ClassCastException. State that lasts between emissions lives only in the
 * captured objects, such as Ref holders and interaction lists, which the branches mutate in place.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import app.ads.AdsInitListener
import app.ads.AdsStartupCallbacks
import ads2.AdManager
import ads2.AdType
import adplacement.AdPlacement
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import ripple.DefaultTweenSpec
import ripple.RippleNode
import ripple.StateLayer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import talnerix.ActionRunner
import ai.avatars.couple.TalneRixViewModel
import batching.FrameBatcher
import app.colorize2.ThumbnailCache as ColorizeState
import colorization.Failed
import colorization.Processing
import app.colorize2.Completed as TransformCompleted
import app.coroutines.EnhancedImagesViewModel as EnhanceViewModel
import app.enhance.ui.ScreenDestinationRenderer
import com.google.android.gms.ads.MobileAds
import app.content.model.ContentStatus
import app.content.model.SavedContentEntity
import encoding.ArgEncoder as UriCodec
import app.changes.ChangeEvent
import events.EventFilterHolder
import app.avatars.jobs.MainRepository
import java.util.concurrent.CancellationException
import jobs.ChangeTarget
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.LoaderAction
import logging.LoggerHolder as Logs
import mapping.ThemeMapper
import ui.model.HomeSectionUiModel
import ui.model.MeContentUiModel
import ui.model.PresetTool
import ui.model.PresetType
import ui.model.MeContentStatus as UiContentStatus
import ui.model.MeContentType as UiServiceType
import navigation.Navigator
import navigation.NavigationHelper
import pagerstate.PagerItems
import questionnaire.PageModel
import app.mediapicker.MediaPickerViewModel
import app.preview.ImagePreviewViewModel
import app.analytics.ProcessingViewModel
import routes.RouteBuilder
import screen.DestinationHolder
import home.sections.HomeSectionWithThemes
import selection.SelectionHandler
import tap.photo.boost.restoration.R
import text.TextKeys
import app.transform.TransformResult
import uris.UriUtils
import app.zenrono.ImageUtils

// One collector class for many flows; classId selects the body, the captured values depend on it.
class DispatchingCollector(
    val classId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : FlowCollector<Any?> {

    /**
     * Sends SharingCommand.START downstream once, on the first count above zero. The BooleanRef in
     * capturedFirst latches, so later counts and counts of zero or below send nothing. For counts
     * 0, 1, 2 only the 1 triggers START, and no other command is ever sent from here.
     */
    suspend fun onSubscriptionCount(count: Int) {
        if (count <= 0) return
        val started = capturedFirst as Ref.BooleanRef
        if (started.element) return
        // The latch is set before emitting, so START goes out at most once per BooleanRef even if
        // the emit throws.
        started.element = true
        (capturedSecond as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    /**
     * Any classId outside 0 to 19 falls through to the ad branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            // Branch 0 turns each colorize state into a processing flag and then navigates to the
            // result or shows an error.
            0 -> {
                val state = value as ColorizeState
                val navigator = (capturedSecond as ScreenDestinationRenderer).navigator
                val isProcessing = state is Processing
                val viewModel = capturedFirst as EnhanceViewModel
                // The flag is written for every state, so Completed, Failed or any other state
                // clears it.
                viewModel.setProcessing(isProcessing)
                if (state is TransformCompleted) {
                    val colorizedImage = state.transformedImageUri
                    val blackAndWhiteImage = viewModel.blackAndWhiteImage()
                    // Both image URIs are encoded before they go into the route, so they can
                    // travel as route arguments.
                    NavigationHelper.navigate(
                        navigator.navController,
                        RouteBuilder.build(
                            "ColorizeDestination",
                            UriCodec.encode(colorizedImage),
                            UriCodec.encode(blackAndWhiteImage)
                        )
                    )
                    // The result is stored only after the navigate call returns.
                    viewModel.colorizedImage = colorizedImage
                    viewModel.resultShown = true
                } else if (state is Failed) {
                    // Only a no-connection failure gets its own title and message, and any other
                    // failure passes nulls to showError.
                    val (title, message) = if (state.noConnection) {
                        R.string.error_no_internet_connection to R.string.error_internet_connection_required
                    } else {
                        null to null
                    }
                    navigator.showError("COLORIZE", title, message)
                }
            }
            // Branch 1 uses the value only as a trigger: each emission checks the permissions
            // again and forwards the boolean.
            1 -> {
                val collector = capturedFirst as FlowCollector<Any?>
                value as androidx.lifecycle.o_2
                val viewModel = capturedSecond as MediaPickerViewModel
                // True when at least one of the configured permissions is held, going by
                // hasAnyPermission.
                val isGranted = ImageUtils.hasAnyPermission(
                    viewModel.context,
                    viewModel.permissionConfig().permissions()
                )
                collector.emit(isGranted)
            }
            2 -> {
                // Branch 2 passes each change event on, together with the same ChangeTarget
                // captured in capturedSecond.
                val event = value as ChangeEvent
                (capturedFirst as EventFilterHolder).onChange(capturedSecond as ChangeTarget, event)
            }
            3 -> {
                // Branch 3 keeps a list of active hover, focus and press interactions and then
                // rebuilds a bit mask from that list.
                val interaction = value as Interaction
                val holder = capturedSecond as g2.x0_2
                val interactions = capturedFirst as MutableObjectList<Interaction>
                if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus || interaction is PressInteraction.Press) {
                    interactions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    // Entries are removed by the start object that the end event carries, so each
                    // exit removes only its own enter.
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    // Release and Cancel both end a press the same way.
                    interactions.remove(interaction.press)
                }
                // Bit flags: 2 hovered, 1 focused, 4 pressed
                var flags = 0
                // For example, a list holding a hover Enter and a Press gives 2 or 4 = 6, and an
                // empty list gives 0.
                interactions.forEach { tracked ->
                    if (tracked is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (tracked is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (tracked is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                // The mask is written on every emission, including for interaction types that
                // changed nothing in the list.
                holder.interactionState.intValue = flags
            }
            4 -> {
                // Branch 4 accepts only ReturnToPrev and navigates to the route of the held
                // destination, and any other action throws NoWhenBranchMatchedException.
                if (value as LoaderAction != LoaderAction.ReturnToPrev) {
                    throw NoWhenBranchMatchedException()
                }
                (capturedFirst as Navigator).navigate((capturedSecond as DestinationHolder).destination.route())
            }
            5 -> {
                // Branch 5 reads pages.value on each emission, so the latest page list is used.
                val index = (value as Number).toInt()
                val pages = capturedSecond as State<List<PageModel>>
                // Indices at or past the page count are ignored, so with 3 pages an index of 3
                // selects nothing.
                if (index < pages.value.size) {
                    SelectionHandler.select(capturedFirst as ProcessingViewModel, pages.value[index].filters())
                }
            }
            6 -> {
                // Branch 6: true starts MobileAds with a listener that carries the startup
                // callbacks and the activity, while false only logs.
                if (value as Boolean) {
                    val startupCallbacks = capturedFirst as AdsStartupCallbacks
                    val activity = capturedSecond as Activity
                    MobileAds.initialize(activity, AdsInitListener(startupCallbacks, activity))
                } else {
                    Logs.tree.log()
                }
            }
            7 -> {
                // Branch 7 hands each item to doLoad along with the value captured in
                // capturedSecond.
                val item = value as na.t_2
                (capturedFirst as na.f1_2).doLoad(capturedSecond as na.b0_2, item)
            }
            8 -> {
                val event = value as na.h0_2
                // The verbose line is written only when the "Paging" tag is loggable at VERBOSE.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val presenter = capturedFirst as oa.b_2
                val receiver = capturedSecond as na.n1_2<*>
                // withContext suspends this emit until the block finishes on
                // presenter.mainContext, so the next event waits for it.
                withContext(presenter.mainContext, lx.c_2(event, presenter, receiver, null, 9))
            }
            // Branch 9 maps a nullable saved entity to a MeContentUiModel and forwards it, and a
            // null entity is forwarded as null.
            9 -> {
                val collector = capturedFirst as FlowCollector<Any?>
                val entity = value as SavedContentEntity?
                val record = if (entity != null) {
                    val status = entity.currentStatus
                    val context = (capturedSecond as ImagePreviewViewModel).context
                    var resultPath = entity.resultPath
                    val sourcePath = entity.firstContentPath
                    // The result path is kept only for Downloaded content with a non-empty
                    // resultPath, and otherwise the source path is used. For example, Processing
                    // content with resultPath "r" and sourcePath "s" shows "s", and if the source
                    // is also null or empty the path becomes "".
                    if (status != ContentStatus.Downloaded || resultPath == null || resultPath.length <= 0) {
                        resultPath = if (sourcePath != null && sourcePath.length > 0) sourcePath else ""
                    }
                    // A null serviceType, or any name not listed here, gets the AI image tab
                    // title.
                    val label = when (entity.serviceType?.name) {
                        "ENHANCE" -> context.getString(R.string.enhance_dialog_option_enhance)
                        "COLORIZE" -> context.getString(R.string.tool_colorize)
                        "AI_VIDEO" -> context.getString(R.string.home_tab_title_ai_video)
                        "EDITED" -> context.getString(R.string.tool_colorize)
                        else -> context.getString(R.string.home_tab_title_ai_image)
                    }
                    // Status and type are converted by name with valueOf, which throws
                    // IllegalArgumentException when the UI enum has no constant of that name.
                    MeContentUiModel(
                        entity.id,
                        entity.date,
                        entity.remoteId,
                        UriUtils.parseUri(sourcePath),
                        UriUtils.parseUri(entity.secondContentPath),
                        UriUtils.parseUri(resultPath),
                        UiContentStatus.valueOf(status.name),
                        UiServiceType.valueOf(entity.type.name),
                        entity.promptId,
                        entity.prompt,
                        entity.model,
                        entity.presetId,
                        entity.themeId,
                        entity.wasViewed,
                        entity.serviceType,
                        entity.localTransformationId,
                        entity.requestId,
                        entity.presetName,
                        entity.presetThemeName,
                        entity.presetBoostCost,
                        label,
                        entity.isDismissed,
                        entity.isRegeneration,
                        entity.estimatedDurationMs,
                        // One result a record, as the Me screen's own mapping (app.mescreen) counts it.
                        1
                    )
                } else {
                    null
                }
                collector.emit(record)
            }
            10 -> {
                // Branch 10 animates an Animatable toward each new offset.
                val targetValue = value as Offset
                val animatable = capturedFirst as Animatable<Offset, AnimationVector2D>
                // The animation runs only when both offsets are specified and the y values differ.
                // Moving from (0,10) to (5,10) snaps, because the y values match. The animation is
                // launched in the captured scope so emit returns at once, while snapTo runs inside
                // emit.
                if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                    (capturedSecond as CoroutineScope).launch { animatable.animateTo(targetValue) }
                } else {
                    animatable.snapTo(targetValue)
                }
            }
            11 -> {
                // Branch 11 stores the first value that passes the predicate in the ObjectRef. It
                // then ends collection by throwing AbortFlowException, which carries this
                // collector as its owner.
                val predicate = capturedFirst as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (capturedSecond as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Branch 12 converts the value to an Int and hands it to onSubscriptionCount.
            12 -> onSubscriptionCount((value as Number).toInt())
            13 -> {
                val collector = capturedFirst as FlowCollector<Any?>
                // Branch 13 forwards only the results whose requestId equals the captured request
                // string.
                if ((value as TransformResult).requestId() == capturedSecond as String) {
                    collector.emit(value)
                }
            }
            14 -> {
                val index = (value as Number).toInt()
                // Branch 14 calls the callback only for indices from 0 up to, but not including,
                // items.size.
                if (index >= 0 && index < (capturedFirst as PagerItems).items.size) {
                    (capturedSecond as Function1<Int, Any?>).invoke(index)
                }
            }
            // Branch 15 waits on the batcher signal and then forwards the last element of the
            // batch, which is null for an empty batch.
            15 -> {
                val collector = capturedFirst as FlowCollector<Any?>
                val batch = value as List<Any?>
                // The last element is also emitted when the await fails: after a
                // CancellationException the branch returns, and after any other Throwable it
                // rethrows.
                try {
                    (capturedSecond as FrameBatcher).signal.await()
                } catch (e: CancellationException) {
                    collector.emit(batch.lastOrNull())
                    return
                } catch (e: Throwable) {
                    collector.emit(batch.lastOrNull())
                    throw e
                }
                collector.emit(batch.lastOrNull())
            }
            16 -> {
                // Branch 16 sends press interactions to the ripple node, and hover, focus and drag
                // interactions drive the alpha of the state layer.
                val interaction = value as Interaction
                val node = capturedFirst as RippleNode
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        // Presses that arrive before the node has a valid size are queued in
                        // pendingInteractions.
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = capturedSecond as CoroutineScope
                    // The state layer is created on first use, and invalidateDraw is called when
                    // it is created so the next draw can include it.
                    val stateLayer = node.stateLayer ?: StateLayer(node.bounded, node.rippleAlpha).also {
                        node.invalidateDraw()
                        node.stateLayer = it
                    }
                    val interactions = stateLayer.interactions
                    val isHover = interaction is HoverInteraction.Enter
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else {
                        // Any other interaction type returns early and leaves the alpha unchanged.
                        if (interaction !is DragInteraction.Cancel) return
                        interactions.remove(interaction.start)
                    }
                    // The most recently added interaction that is still active becomes current.
                    // For example, after a hover then a focus, an Unfocus makes the hover current
                    // again.
                    val newInteraction = interactions.lastOrNull()
                    // The animation runs only when the current interaction changes, so repeated
                    // events that leave the same top entry start no new animation.
                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = (stateLayer.rippleAlpha as () -> androidx.compose.material.ripple.RippleAlpha).invoke()
                            // The target alpha comes from the type of the interaction just
                            // received. An Exit, Unfocus, Stop or Cancel that leaves another
                            // interaction current therefore targets 0.0f.
                            val targetAlpha = if (isHover) rippleAlpha.hoveredAlpha
                            else if (interaction is FocusInteraction.Focus) rippleAlpha.focusedAlpha
                            else if (interaction is DragInteraction.Start) rippleAlpha.draggedAlpha
                            else 0.0f
                            // Fading in uses DefaultTweenSpec for hover and a 45 ms linear tween
                            // for focus or drag.
                            var incomingSpec: TweenSpec<Float> = DefaultTweenSpec
                            if (newInteraction !is HoverInteraction.Enter) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    incomingSpec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    incomingSpec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            scope.launch { stateLayer.animatedAlpha.animateTo(targetAlpha, incomingSpec) }
                        } else {
                            val previous = stateLayer.currentInteraction
                            var outgoingSpec: TweenSpec<Float> = DefaultTweenSpec
                            // Fading out uses a 150 ms linear tween only when the previous
                            // interaction was a drag start, and DefaultTweenSpec otherwise.
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                                outgoingSpec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch { stateLayer.animatedAlpha.animateTo(0.0f, outgoingSpec) }
                        }
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }
            17 -> {
                val interaction = value as Interaction
                // Branch 17 tracks focus events in a list and treats the node as focused while the
                // list is not empty.
                val focusInteractions = capturedFirst as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) {
                    focusInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    focusInteractions.remove(interaction.focus)
                }
                val focused = !focusInteractions.isEmpty()
                val node = capturedSecond as x2.u_2
                // node.focused is written and invalidateIndicator() called only when focus really flips.
                if (focused != node.focused) {
                    node.focused = focused
                    node.invalidateIndicator()
                }
            }
            18 -> {
                // Branch 18 maps home sections to UI models and forwards the list, after
                // filtering.
                val collector = capturedFirst as FlowCollector<Any?>
                val sections = (value as List<HomeSectionWithThemes>).map { sectionWithThemes ->
                    val translations = (capturedSecond as MainRepository).translations
                    val section = sectionWithThemes.section
                    val key = section.tool
                    val title = section.title
                    // The translation key is built from the title when one exists, and from the
                    // tool key otherwise. The raw title, or "" when there is none, is passed as
                    // the fallback value.
                    val translationKey = title?.let { TextKeys.toTranslationKey(it) } ?: TextKeys.toTranslationKey(key)
                    val resolvedTitle = translations.getString(translationKey, title ?: "")
                    // A tool key that is not recognised maps to PresetTool.UNKNOWN.
                    val tool = PresetTool.fromKey(key) ?: PresetTool.UNKNOWN
                    val type = PresetType.fromValue(section.uiType)
                    val themes = sectionWithThemes.themes.map { ThemeMapper.toUiModel(it, translations) }
                    // A null boostCost becomes 0.
                    HomeSectionUiModel(
                        section.id,
                        resolvedTitle,
                        section.title,
                        tool,
                        type,
                        section.analyticsName,
                        section.boostCost ?: 0,
                        themes
                    )
                }
                // A section is dropped only when both its tool and its type are UNKNOWN. A section
                // with an unknown tool but a known type stays in the list.
                val visible = sections.filter { !(it.tool == PresetTool.UNKNOWN && it.uiType == PresetType.UNKNOWN) }
                collector.emit(visible)
            }
            19 -> {
                // Branch 19 starts the view model with the activity found from the captured
                // context when the value is true, and does nothing when it is false.
                if (value as Boolean) {
                    (capturedFirst as TalneRixViewModel).start(ImageUtils.findActivity(capturedSecond as Context), null)
                }
            }
            else -> {
                // The default branch shows an interstitial for three avatar placements, each with
                // its own ActionRunner as the close callback. A null placement, or any other
                // placement, shows nothing.
                val adManager = capturedFirst as AdManager
                val placement = value as AdPlacement?
                val viewModel = capturedSecond as TalneRixViewModel
                when (placement) {
                    AdPlacement.AI_AVATAR_FIRST_IN_DAY -> adManager.showAd(
                        AdType.INTERSTITIAL, AdPlacement.AI_AVATAR_FIRST_IN_DAY, onClosed = ActionRunner(viewModel, 0)
                    )
                    AdPlacement.AI_AVATAR_THIRD_IN_DAY -> adManager.showAd(
                        AdType.INTERSTITIAL, AdPlacement.AI_AVATAR_THIRD_IN_DAY, onClosed = ActionRunner(viewModel, 1)
                    )
                    AdPlacement.AI_AVATAR_DELAYED -> adManager.showAd(
                        AdType.INTERSTITIAL, AdPlacement.AI_AVATAR_DELAYED, onClosed = ActionRunner(viewModel, 2)
                    )
                    else -> {}
                }
            }
        }
    }
}
