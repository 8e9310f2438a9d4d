/*
 * A single one-argument function object that switches on caseKind to one of nine behaviours. The
 * five captured slots, first to fifth, are cast to different types in each case, and the invoke
 * argument carries the per-call input. Cases 0 and 3 fill a lazy row from a photo list, and case 1
 * gates an enhance action behind a daily free limit. Cases 2 and 7 turn screen intents into
 * navigation, analytics and state updates. Case 4 draws a text cursor, case 5 records visible
 * navigation entries, case 6 fills a text-style holder, and the fallback case consumes one pointer
 * change during a drag.
 */
package app.photo.actions

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import app.wellevex.AiGenerationIntent
import app.wellevex.AiGenerationViewModel
import app.wellevex.IgnoredIntent
import app.wellevex.OnBack
import app.wellevex.OnDismissError
import app.wellevex.OnGenerateClick
import app.wellevex.OnHideAspectRatioSheet
import app.wellevex.OnInspirePrompt
import app.wellevex.OnShowAspectRatioSheet
import app.wellevex.SelectAspectRatio
import app.wellevex.UnhandledIntent
import app.wellevex.UpdatePromptText
import app.aigeneration.AiGenerationScreenState
import app.aigensave.AiGenerationSaver
import app.analytics.ProcessingViewModel
import app.autofill.TextFieldBinder
import app.autofill.TextInputHolder
import app.autofill.TextStyles
import app.backstack.EntryRenderer
import app.camera.DestinationContent
import app.canvas.DrawUtils
import app.compose.ui.SaveArgumentsViewModel
import app.composables.ComposableBlock
import app.detection.GestureTracker
import app.dispatch5.DispatchingFunction
import app.drawing.ContentDrawer
import app.drawing.TextMeasure
import app.enhance.callbacks.EnhanceAvailableHandler
import app.enhance.ui.EnhanceAction
import app.enhance.ui.EnhanceViewModel
import app.enhance.ui.ScreenDestinationRenderer
import app.errors.IllegalEnumException
import app.events.AnalyticsEvents
import app.fieldstate.CursorDefaults
import app.fieldstate.TextFieldStateHolder
import app.freelimit.CalendarUtils
import app.geometry.Bounds
import app.gesture.DragDelta
import app.gesture.FloatMath
import app.gesture.ScrollTracker
import app.intents.ComposableFunction
import app.lambdas.CapturingAction
import app.lambdas.ItemKeyLambda
import app.layout.LayoutOptions
import app.layout.TextLayoutCache
import app.locale.LiveValueHolder
import app.mescreen.pager.LazyRowScope
import app.mescreen.pager.Owner
import app.navigation.MediaItem
import app.navigation.ScreenNavigator
import app.navigation.destination.DestinationConfig
import app.navigation3.NavigationChannel
import app.paint.PaintBrush
import app.pointer.PointerEventSource
import app.purchase.PurchaseRoute
import app.rows.RowConfig
import app.runtime.IndexedKeyLambda
import app.runtime.SnapshotValue
import app.saved.BackPressed
import app.saved.BaseHolder
import app.saved.ErrorOccurred
import app.saved.OpenNavigation
import app.saved.ShareRequested
import app.saved.WatermarkToggled
import app.state3.ResultBox
import app.tasks.TaskScope
import app.textfield.OffsetTranslator
import app.textfield.PromptText
import app.textfield.TextSpan
import app.textrange.ProgressState
import app.textrange.TextRangeDefaults
import eldelin.PhotoUiUtils
import app.util4.ComposeUtils
import app.work.ArgumentsHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref
import app.r8.n0_2
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.firebase.remote_values.inspired_prompts.InspiredPrompts

/**
 * The slots must be supplied in the order the chosen case casts them, or invoke throws
 * ClassCastException. Any caseKind outside 0 to 7 reaches the gesture branch.
 */
class ScreenEventHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseKind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes caseKind to 3. It takes the callback third but stores it in `fifth`, which is where
     * case 3 reads it.
     */
    constructor(
        first: ResultBox,
        second: String,
        fifth: Function1<Any?, Any?>,
        third: Owner,
        fourth: TaskScope,
    ) : this(first, second, third, fourth, fifth, 3)

    /**
     * Returns Unit for cases 0 to 7; the fallback case returns a Boolean.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseKind) {
            0 -> {
                val resultBox = first as ResultBox
                val rowConfig = second as RowConfig
                val owner = third as Owner
                val scope = fourth as TaskScope
                val onItemClick = fifth as Function1<Any?, Any?>
                val lazyRow = arg as LazyRowScope
                // The list is read from the box on every call, so the row reflects whatever the
                // box holds at composition time.
                val photos = resultBox.value as List<*>
                val keySelector = ItemKeyLambda(4)
                val count = photos.size
                val key = IndexedKeyLambda(1, keySelector, photos)
                val contentType = ItemContentTypeLambda(photos, 0)
                val content = ItemContentLambda(photos, rowConfig, owner, scope, onItemClick, 0)
                // Each of the count indices is passed through the key, content-type and content
                // lambdas, which all index into the same photo list.
                lazyRow.items(count, key, contentType, ComposableBlock(2039820996, content, true))
                return Unit
            }

            1 -> {
                val renderer = first as ScreenDestinationRenderer
                val mediaItem = second as MediaItem
                val viewModel = third as EnhanceViewModel
                val context = fourth as Context
                val callback = fifth as EnhanceAvailableHandler
                val enabled = arg as Boolean

                // The action is built up front but only runs when the limit check below lets it
                // through.
                val action = EnhanceAction(0, viewModel, context, renderer, callback, enabled)

                val onLimitReached = CapturingAction(7, renderer, mediaItem)
                val config = viewModel.dailyEnhanceLimitProvider
                val prefs = viewModel.freeLimitPreferences
                // Premium users skip the limit check entirely.
                if (!viewModel.premiumHandler.isPremium()) {
                    val usedTime = prefs.getFreeEnhanceUsedTimeMs()
                    // A null timestamp means enhance has never been used, so the action runs.
                    if (usedTime != null) {
                        val lastUsed = Calendar.getInstance()
                        lastUsed.setTimeInMillis(usedTime)
                        val today = Calendar.getInstance()
                        // Blocking needs both conditions: the last use was on the same calendar
                        // day, and the stored count has reached the daily limit. With a limit of
                        // 3, a count of 3 blocks today. The same count with a last use yesterday
                        // lets the action run, because the count is never consulted then. A
                        // missing count key reads as 0.
                        if (CalendarUtils.isSameDay(lastUsed, today) &&
                            (prefs.preferences.value as SharedPreferences)
                                .getInt("FREE_ENHANCE_USED_COUNT_KEY", 0) >= config.getDailyLimit()
                        ) {
                            // The analytics event carries the limit as "allowed" and is tracked
                            // before the limit callback runs.
                            val analytics = viewModel.analytics
                            val event = AnalyticsEvents.toRouteWithParams(
                                "enhance_limit_reached",
                                mapOf("allowed" to config.getDailyLimit()),
                            )
                            analytics.track(event)
                            onLimitReached.invoke()
                        } else {
                            action.invoke()
                        }
                    } else {
                        action.invoke()
                    }
                } else {
                    action.invoke()
                }

                return Unit
            }

            2 -> {
                val nav = first as ScreenNavigator
                val vm = second as AiGenerationViewModel
                // State changes go through this holder's compareAndSet, not through a plain
                // assignment.
                val state = vm.uiState
                val showReportDialog = third as SnapshotValue
                val reportDialogState = fourth as AiGenerationSaver
                val components = fifth as DestinationContent
                val intent = arg as AiGenerationIntent
                when (intent) {
                    OnBack -> {
                        nav.navigateBack()
                    }

                    is OnGenerateClick -> {
                        // A prompt with a blocked word only raises the report dialog flag, and
                        // nothing is generated.
                        if (intent.isContainBlockedWord) {
                            showReportDialog.value = true
                        } else {
                            DestinationContent.saveAiGenerationResult(vm, reportDialogState, components)
                        }
                    }

                    OnInspirePrompt -> {
                        val inspiredPrompts = vm.inspiredPrompts
                        // Screen type ordinal 0 draws from the image prompts and ordinal 1 from
                        // the video prompts; any other ordinal throws.
                        val ordinal = (state.value as AiGenerationScreenState).type.ordinal
                        val promptList: List<*>
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw IllegalEnumException(0)
                            }
                            promptList = (inspiredPrompts.imageResolutions.value as InspiredPrompts).videoPrompts
                        } else {
                            promptList = (inspiredPrompts.imageResolutions.value as InspiredPrompts).imagePrompts
                        }
                        val collection = promptList as Collection<*>
                        // An empty prompt list leaves the state unchanged.
                        if (!collection.isEmpty()) {
                            val prompt = collection.random() as String
                            // This loop rereads the state and retries until compareAndSet
                            // succeeds, so concurrent changes to other fields are kept. The
                            // selection collapses to the end of the prompt; a 12-character prompt
                            // gets range(12, 12), which puts the cursor after the last character.
                            var oldValue: Any?
                            do {
                                oldValue = state.value
                            } while (!state.compareAndSet(
                                    oldValue,
                                    (oldValue as AiGenerationScreenState).copy(
                                        promptText = PromptText(
                                            prompt,
                                            ProgressState.range(prompt.length, prompt.length),
                                        ),
                                    ),
                                ))
                        }
                    }

                    OnShowAspectRatioSheet -> {
                        // Same retry pattern, changing only showAspectRatioSheet; the hide and
                        // dismiss-error branches below differ only in the field and value they
                        // set.
                        var oldValue: Any?
                        do {
                            oldValue = state.value
                        } while (!state.compareAndSet(
                                oldValue,
                                (oldValue as AiGenerationScreenState).copy(showAspectRatioSheet = true),
                            ))
                    }

                    OnHideAspectRatioSheet -> {
                        var oldValue: Any?
                        do {
                            oldValue = state.value
                        } while (!state.compareAndSet(
                                oldValue,
                                (oldValue as AiGenerationScreenState).copy(showAspectRatioSheet = false),
                            ))
                    }

                    OnDismissError -> {
                        var oldValue: Any?
                        do {
                            oldValue = state.value
                        } while (!state.compareAndSet(
                                oldValue,
                                (oldValue as AiGenerationScreenState).copy(showErrorDialog = false),
                            ))
                    }

                    is UpdatePromptText -> {
                        // The incoming text replaces the whole prompt value, selection included.
                        val text = intent.text
                        var oldValue: Any?
                        do {
                            oldValue = state.value
                        } while (!state.compareAndSet(
                                oldValue,
                                (oldValue as AiGenerationScreenState).copy(promptText = text),
                            ))
                    }

                    is SelectAspectRatio -> {
                        // Only the selected aspect ratio changes; the sheet visibility is left as
                        // it was.
                        val aspectRatio = intent.aspectRatio
                        var oldValue: Any?
                        do {
                            oldValue = state.value
                        } while (!state.compareAndSet(
                                oldValue,
                                (oldValue as AiGenerationScreenState).copy(selectedAspectRatio = aspectRatio),
                            ))
                    }

                    // These two intents cause no navigation and no state change.
                    UnhandledIntent, IgnoredIntent -> {
                    }

                    else -> throw IllegalEnumException(0)
                }
                return Unit
            }

            3 -> {
                val resultBox = first as ResultBox
                val text = second as String
                val onItemClick = fifth as Function1<Any?, Any?>
                val owner = third as Owner
                val scope = fourth as TaskScope
                val lazyRow = arg as LazyRowScope
                // Like case 0, except that the second slot is a String and the lambdas are built
                // with other selector numbers.
                val photos = resultBox.value as List<*>
                val keySelector = ItemKeyLambda(10)
                val count = photos.size
                val key = IndexedKeyLambda(4, keySelector, photos)
                val contentType = ItemContentTypeLambda(photos, 3)
                val content = ItemContentLambda(photos, text, onItemClick, owner, scope)
                lazyRow.items(count, key, contentType, ComposableBlock(2039820996, content, true))
                return Unit
            }

            4 -> {
                val holder = first as TextInputHolder
                val offsetTranslator = second as OffsetTranslator
                val value = third as PromptText
                val fieldState = fourth as TextFieldStateHolder
                val brush = fifth as PaintBrush
                val drawScope = arg as ContentDrawer
                // Draws the field content first so the cursor paints on top of it.
                drawScope.drawContent()
                val alpha = holder.cursorAnimation.alpha()
                // An animated alpha of exactly 0 skips all cursor drawing for this frame.
                if (alpha != 0.0f) {
                    val selection = value.selection
                    val defaultRange = TextRangeDefaults.defaultValue
                    // The selection start is mapped into the transformed text's offsets, because
                    // the cursor rectangle comes from the layout.
                    val cursorOffset = offsetTranslator.toTransformed(selection.start)
                    val layoutResult = fieldState.layoutResult()
                    val cursorMetrics: Bounds
                    // With no layout result, zero bounds are used. Top and bottom are then 0, so
                    // the line has zero height at the left edge.
                    if (layoutResult != null) {
                        cursorMetrics = layoutResult.layout.cursorRect(cursorOffset)
                    } else {
                        cursorMetrics = Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }

                    // The thickness in pixels is floored with a minimum of 1. For example, 2.6 px
                    // gives 2, and 0.4 px floors to 0 and becomes 1.
                    var cursorWidth = Math.floor(drawScope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (cursorWidth < 1.0f) {
                        cursorWidth = 1.0f
                    }

                    // Keep the cursor inside the field and snap it to the pixel grid.
                    val halfWidth = cursorWidth / 2
                    var adjustedLeft = cursorMetrics.left + halfWidth
                    // The canvas width is taken from the high 32 bits of the packed size.
                    val right = Float.fromBits((drawScope.canvasScope.size() shr 32).toInt()) - halfWidth
                    if (adjustedLeft > right) {
                        adjustedLeft = right
                    }
                    // This clamps x to the range from halfWidth to width minus halfWidth. If the
                    // canvas is narrower than the cursor, the lower bound wins. With width 100,
                    // cursor 2 and a rect left of 99.5, the adjusted value 100.5 is cut to 99.
                    val clampedX = if (adjustedLeft < halfWidth) halfWidth else adjustedLeft
                    val cursorX: Float
                    // Odd widths are centred on a half pixel, so a 1 px cursor at 10.3 becomes
                    // 10.5 and covers pixel 10 exactly. Even widths go to the nearest whole
                    // number, so a 2 px cursor at 10.6 becomes 11 and spans 10 to 12. rint sends
                    // exact halves to the even neighbour.
                    cursorX = if (cursorWidth.toInt() % 2 == 1) {
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }

                    // Each point packs x into the high 32 bits and y into the low 32 bits. Both
                    // points share x, so the line runs vertically from the rect top to the rect
                    // bottom.
                    val start = (cursorX.toRawBits().toLong() shl 32) or
                        (cursorMetrics.top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val end = (cursorX.toRawBits().toLong() shl 32) or
                        (cursorMetrics.bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                    DrawUtils.drawLine(drawScope, brush, start, end, cursorWidth, alpha, 432)
                }

                return Unit
            }

            5 -> {
                val navigated = first as Ref.BooleanRef
                val entries = second as ArrayList<Any?>
                val lastIndex = third as Ref.IntRef
                val renderer = fourth as EntryRenderer
                val args = fifth as Bundle
                val mediaItem = arg as MediaItem

                // The flag is set whether or not the item is found below.
                navigated.element = true
                // indexOf compares by equals. If the item is absent, the visible list is empty and
                // lastIndex stays unchanged.
                val index = entries.indexOf(mediaItem)
                val visibleEntries: List<Any?>
                if (index != -1) {
                    val startIndex = lastIndex.element
                    val toIndex = index + 1
                    // This takes the entries from the last recorded index through the found item
                    // inclusive. With lastIndex 2 and a match at 4, entries 2 to 4 are used and
                    // lastIndex becomes 5. If the item lies before lastIndex, startIndex exceeds
                    // toIndex and subList throws IndexOutOfBoundsException. The result is a view
                    // backed by `entries`.
                    visibleEntries = entries.subList(startIndex, toIndex)
                    lastIndex.element = toIndex
                } else {
                    visibleEntries = emptyList()
                }

                renderer.onEntryVisible(mediaItem.destination, args, mediaItem, visibleEntries)
                return Unit
            }

            6 -> {
                val state = first as PromptText
                val ref = second as TextFieldBinder
                val composition = third as TextSpan
                val extendFunc = fourth as DispatchingFunction
                val readyCallback = fifth as Function1<Any?, Any?>
                val focusRequest = arg as TextStyles

                // The four captured values are always copied in. The text-field fields become null
                // when the binder has no input holder.
                val inputHolder = ref.inputHolder
                focusRequest.state = state
                focusRequest.composition = composition
                focusRequest.extendFunc = extendFunc
                focusRequest.readyCallback = readyCallback
                focusRequest.focusRequester = inputHolder?.textFieldState
                focusRequest.textLayout =
                    if (inputHolder != null) inputHolder.textLayout else null
                focusRequest.textLayoutInstance =
                    if (inputHolder != null) TextMeasure.lookup(inputHolder, LayoutOptions.standard) as TextLayoutCache else null

                return Unit
            }

            7 -> {
                val navController = first as ScreenNavigator
                val nav = (second as DestinationContent).directions as LiveValueHolder
                val saveVm = third as SaveArgumentsViewModel
                val context = fourth as Context
                val processingViewModel = fifth as ProcessingViewModel

                val action = arg as ComposableFunction

                // Any action that is not a BaseHolder returns with no effect.
                if (action !is BaseHolder) {
                    return Unit
                }

                when (action) {
                    BackPressed -> {
                        navController.navigateBack()
                    }

                    // Navigates to the route from the destination config.
                    OpenNavigation -> {
                        (nav.navigation as NavigationChannel).navigate(
                            (nav.config as DestinationConfig).route,
                            n0_2(nav, 9),
                        )
                    }

                    ShareRequested -> {
                        val analytics = saveVm.analytics
                        val saveVmHandle = saveVm.handle
                        // A missing transformationAnalyticsName throws before any event is
                        // tracked. A stored name "restore", for example, produces the event name
                        // "restore_share".
                        val transformationStr = ArgumentsHelper.get(saveVmHandle, "transformationAnalyticsName")
                            ?: throw IllegalArgumentException("SaveArgumentsViewModel transformationAnalyticsName is null")
                        val route = "${transformationStr}_share"
                        // style_name is added only when presetName is present;
                        // shared_with_watermark is always set to "yes" or "no".
                        val extra = buildMap<String, String> {
                            val preset = ArgumentsHelper.get(saveVmHandle, "presetName")
                            if (preset != null) {
                                put("style_name", preset)
                            }
                            put("shared_with_watermark", if (saveVm.sharedWithWatermark) "yes" else "no")
                        }
                        analytics.track(AnalyticsEvents.toRouteWithParams(route, extra))
                        val imageUri = saveVm.imageUri
                        // Without an image URI the share event is still tracked, but no chooser
                        // opens.
                        if (imageUri != null) {
                            // Any Throwable while building or starting the share chooser is
                            // printed and reported to the user as a toast.
                            try {
                                val shareIntent = LiveValueHolder(context)
                                (shareIntent.payload as Intent).setType("image/*")
                                shareIntent.addStream(imageUri)
                                shareIntent.startChooser()
                            } catch (th: Throwable) {
                                th.printStackTrace()
                                saveVm.messenger.showToast(R.string.share_image_apps_not_installed)
                            }
                        }
                    }

                    WatermarkToggled -> {
                        saveVm.watermarkState.updateState(null, 0)
                        // The toggle-off event is logged after the watermark state update and
                        // before the purchase route is pushed.
                        ComposeUtils.logEvent(
                            processingViewModel,
                            AnalyticsEvents.toRoute("watermark_toggle_clicked_off"),
                        )
                        // The purchase route is copied with "share_screen" and "watermark_toggle"
                        // before being added to the navigation channel.
                        PhotoUiUtils.addDefaultItem(
                            nav.navigation as NavigationChannel,
                            (nav.payload as PurchaseRoute).copyWith("share_screen", "watermark_toggle"),
                        )
                    }

                    is ErrorOccurred -> {
                        throw NullPointerException()
                    }

                    else -> throw IllegalEnumException(0)
                }

                return Unit
            }

            else -> {
                val tracker = first as GestureTracker
                val latestDelta = second as Ref.ObjectRef<Any?>
                val axisDelta = third as Ref.FloatRef
                val scrollTracker = fourth as ScrollTracker
                val moved = fifth as Ref.BooleanRef
                val previous = arg as Float

                // A null change means no pointer event was available. The refs are left untouched
                // and false is returned.
                val change = GestureTracker.nextChange(tracker.pointerInput as PointerEventSource)
                if (change != null) {
                    // Marks the change as consumed before its movement is folded into the running
                    // delta.
                    tracker.consume(change)
                    // latestDelta accumulates every change across calls, so it always holds the
                    // total drag so far.
                    val merged = (latestDelta.element as DragDelta).merge(change)
                    latestDelta.element = merged
                    // axisDelta is the merged offset's value on the tracker's axis, with the
                    // tracker's direction applied.
                    axisDelta.element = scrollTracker.applyDirection(scrollTracker.axisValue(merged.offset))
                    // `moved` is true only when the new axis value differs from `previous` by more
                    // than the near-zero tolerance. With `previous` at 5 and a new value of 5 it
                    // stays false, while a new value of 8 sets it true.
                    moved.element = !FloatMath.isNearZero(axisDelta.element - previous)
                }

                // Returns true whenever a change was consumed, even if `moved` stayed false.
                return change != null
            }
        }
    }
}
