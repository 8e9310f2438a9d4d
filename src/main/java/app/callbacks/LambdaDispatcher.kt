/*
 * Packs many unrelated callbacks into one Function1: the kind set at construction picks a branch
 * of invoke, and primary and secondary hold the values that branch captured, cast back to its own
 * types when it runs. The branches cover lazy-grid line and item measuring, recording composition
 * writes, storing a final error at shutdown, font resolution and result caching, and text link
 * styling, clipping and placement. Others handle route registration and the intents of the
 * trimmer, crop, filter, sharpen and smooth preview screens. Kind 23 builds a kind-24 dispatcher
 * and hands it on, and kind 28 forwards to handleIntent. The dispatcher's fields are vals, so
 * every change lands in captured objects such as state flows, saved state handles and caches. The
 * file-level suppressions let branches reach library-internal members, and kinds 11 and 20 also
 * use reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import app.dispatch.c
import app.dispatch.e
import app.dispatch.u
import d5.a
import d5.d
import d5.e
import d5.f
import b2.c
import app.actions.a

import app.dispatch.i1_2
import app.dispatch.i2_2
import app.dispatch.n2_2
import app.callbacks2.ItemContentLambda
import modes.Mode as AdLoader
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.w0_2
import app.nav.NavigatorAdapter
import androidx.compose.ui.geometry.Rect
import cropimage.CropImageViewModel
import cropimage.processImages
import app.enhance.ui.ScreenDestinationRenderer
import app.mivovia.edit.StateUpdateSuspendLambda
import app.scaffold.FilterEvent
import app.scaffold.FilterOption
import app.scaffold.OnFilterIntensityChanged
import app.scaffold.OnFilterSelected
import filters.FilterSelectCoroutine
import filters.FiltersViewModel
import filters.IntensityRestoreCoroutine
import g2.u1_2
import links.LinkScreenState
import lists.ListKeyLambda
import lazylist.items
import m4.h1_2
import mvi.UiIntent
import app.navigation.screens.AppScreenDependencies
import sharpen.SharpenAutoChanged
import sharpen.SharpenBack
import sharpen.SharpenBrushChanged
import sharpen.SharpenContinue
import sharpen.SharpenControl
import sharpen.SharpenControlSelected
import sharpen.SharpenHideOriginal
import sharpen.SharpenIntensityChanged
import sharpen.SharpenMaskGenerated
import sharpen.SharpenShowOriginal
import app.drawing.SharpenViewModel
import smoothpreview.SmoothMaskSuspendLambda
import smoothpreview.SmoothPreviewAutoChanged
import smoothpreview.SmoothPreviewBack
import smoothpreview.SmoothPreviewBrushChanged
import smoothpreview.SmoothPreviewContinue
import smoothpreview.SmoothPreviewControl
import smoothpreview.SmoothPreviewControlSelected
import smoothpreview.SmoothPreviewHideOriginal
import smoothpreview.SmoothPreviewIntensityChanged
import smoothpreview.SmoothPreviewMaskGenerated
import smoothpreview.SmoothPreviewShowOriginal
import app.background.tasks.SmoothPreviewViewModel
import tap.photo.boost.restoration.R
import app.background.tasks.MultiTaskSuspendLambda
import tasks.ViewModelTaskLambda
import app.ui.compose.DeferredAction
import app.ui.compose.TrimRange
import trimmer.TrimmerBack
import trimmer.TrimmerConfirm
import app.ui.compose.VideoTrimmerState
import app.ui.compose.VideoTrimmerSuspendLambda
import app.ui.compose.VideoUpscaleTrimmerViewModel
import java.util.concurrent.CancellationException

// Anonymous functions and lambdas, dispatched on a discriminator.
class LambdaDispatcher : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke once, at construction. Any value outside 0 to 28, negative ones
     * included, reaches the final branch that opens a URL annotation.
     */
    @JvmField
    val kind: Int
    /**
     * Each branch casts these to its own types. A dispatcher built with the wrong pair for its
     * kind throws ClassCastException only when invoked, not when constructed.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?

    constructor(k: Int, p: Any?, s: Any?) {
        kind = k; primary = p; secondary = s
    }

    /**
     * Kinds 0, 1, 7, 8, 10, 18, 19, 21 and 25 return the value their last call produces, and every
     * other kind returns Unit. A caller that needs a result must use one of those kinds.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // acc is the running slot offset: each item starts at the slot where the spans
                // before it in the line end.
                var acc = 0
                val itemsProvider = primary as LazyGridSpanLayoutProvider
                val measureScope = secondary as LazyGridMeasuredLineProvider
                // p1 must be the Int line index. getLineConfiguration supplies the line's first
                // item index and the span of each of its items.
                val result = itemsProvider.getLineConfiguration(p1 as Int)
                // Output indices continue from the line's first item, one per item.
                var index = result.firstItemIndex
                val items = result.spans
                val out = ArrayList<Pair<Int, Constraints>>(items.size)
                // For example, spans 2, 1 and 3 with firstItemIndex 5 yield (5,
                // childConstraints(0, 2)), (6, childConstraints(2, 1)) and (7, childConstraints(3,
                // 3)). An empty span list yields an empty list.
                for (i in 0 until items.size) {
                    val size = items[i].currentLineSpan
                    out.add(index to measureScope.childConstraints(acc, size))
                    index++
                    acc += size
                }
                out
            }

            1 -> {
                val measureScope = secondary as LazyGridMeasuredLineProvider
                val itemMeasurer = primary as LazyGridMeasuredItemProvider
                // p1 must be an Int item index. The item is measured alone, from slot 0 with its
                // own span, unlike kind 0, which offsets each item by the spans before it.
                val index1 = p1 as Int
                val size = measureScope.spanOf(index1)
                itemMeasurer.getAndMeasure(index1, 0, size, measureScope.childConstraints(0, size))
            }

            2 -> {
                val dispatcher2 = primary as androidx.compose.runtime.ControlledComposition
                // p1 is first recorded as written on the composition and then, when the secondary
                // is non-null, added to it. A null p1 throws at the !! before either step runs.
                val callback = secondary as l1.k0_2<Any>?
                dispatcher2.recordWriteOf(p1!!)
                callback?.add(p1)
                Unit
            }

            3 -> {
                val sharedState = primary as n2_2
                val savedRoot = secondary as Throwable?
                val error = p1 as Throwable?
                synchronized(sharedState.c) {
                    // The stored value is savedRoot, with a non-cancellation p1 attached to it as
                    // suppressed. When savedRoot is null the stored value is null whatever p1 is,
                    // so p1 alone is never stored.
                    var root = savedRoot
                    if (root != null) {
                        var err = error
                        if (err != null) {
                            // Cancellation is not recorded as a suppressed cause
                            if (err is CancellationException) err = null
                            if (err != null) root.addSuppressed(err)
                        }
                    } else {
                        root = null
                    }
                    // The error is written before the state becomes ShutDown, and both writes
                    // happen inside the same lock, so code that reads them under that lock sees
                    // them together.
                    sharedState.e = root
                    sharedState.u.value = i2_2.ShutDown
                }
                Unit
            }

            4 -> {
                val navigator = primary as ja.z_2
                val viewModel = secondary as VideoUpscaleTrimmerViewModel
                // The trimmer state is read afresh at each check instead of once, so each check
                // sees the latest value.
                val stateFlow = viewModel.state
                val intent = p1
                // An intent matching no branch is ignored.
                when {
                    intent == TrimmerBack -> {
                        navigator.popBackStack()
                    }

                    intent == TrimmerConfirm -> {
                        // A confirm with a selection of at most 30000 starts trimming unless a
                        // trim is already running, so repeated confirms start only one task. A
                        // longer selection only raises the duration error dialog. This is the same
                        // limit that sets isValidSelection for TrimRange.
                        if ((stateFlow.value as VideoTrimmerState).selectedDurationMs <= 30000L) {
                            if (!(stateFlow.value as VideoTrimmerState).isTrimming) {
                                // start and end are captured before isTrimming is set and are
                                // passed to the trimming task, so later range changes do not reach
                                // a trim that has already started.
                                val start = (stateFlow.value as VideoTrimmerState).startPositionMs
                                val end = (stateFlow.value as VideoTrimmerState).endPositionMs
                                while (true) {
                                    val m = stateFlow.value
                                    // The update is rebuilt from a fresh value each time around
                                    // the loop until compareAndSet accepts it, so a concurrent
                                    // change is never overwritten with stale fields.
                                    if (stateFlow.compareAndSet(m, m.copy(isTrimming = true))) break
                                }
                                // The trimming task is handed to oq.b0_2.w only after isTrimming
                                // has been set.
                                oq.b0_2.w(
                                    w0_2.h(viewModel), null, null,
                                    { VideoTrimmerSuspendLambda(viewModel, start, end, 0)(it) }, 3
                                )
                            }
                        } else {
                            while (true) {
                                val m = stateFlow.value
                                if (stateFlow.compareAndSet(m, m.copy(showDurationErrorDialog = true))) break
                            }
                        }
                    }

                    intent is TrimRange -> {
                        // The start is clamped to 0..originalDurationMs and the end to
                        // start..originalDurationMs, so the end never precedes the start. coerceIn
                        // throws IllegalArgumentException if originalDurationMs is negative.
                        val a = intent.startMs.coerceIn(0L, viewModel.originalDurationMs)
                        val b = intent.endMs.coerceIn(a, viewModel.originalDurationMs)
                        // For example, originalDurationMs 60000 with startMs -500 and endMs 45000
                        // gives a = 0, b = 45000 and e = 45000. That exceeds 30000, so
                        // isValidSelection is false.
                        val e = b - a
                        while (true) {
                            val m = stateFlow.value
                            if (stateFlow.compareAndSet(m, m.copy(startPositionMs = a, endPositionMs = b, selectedDurationMs = e, isValidSelection = e <= 30000L))) break
                        }
                    }
                }
                Unit
            }

            5 -> {
                val viewModel = primary as CropImageViewModel
                val backPressState = secondary as i1_2
                val request = p1 as Rect
                // The secondary's value is set to false synchronously, before the crop processing
                // is handed off.
                backPressState.value = false
                oq.b0_2.w(
                    w0_2.h(viewModel), null, null,
                    { _: Any? -> with(viewModel) { processImages(request) } }, 3
                )
                Unit
            }

            6 -> {
                val escapePrimary = primary as b2.d_2
                val escapeSecondary = secondary as b2.e_2
                // Each field is read, called when non-null and then set to null, so a second
                // invocation calls nothing.
                escapePrimary.o?.b()
                escapePrimary.o = null
                escapeSecondary.b?.P(Unit)
                escapeSecondary.b = null
                Unit
            }

            7 -> {
                val escapePrimary = primary as b2.n1_2
                // The key must be non-null, since the !! throws otherwise. It is removed from
                // primary.c and then used, with the primary, to build the returned DeferredAction.
                // p1 is ignored.
                val key = secondary
                escapePrimary.c.remove(key!!)
                DeferredAction(1, escapePrimary, key)
            }

            8 -> {
                val primary0 = primary as l3.e_2
                val secondary0 = secondary as l3.b_2
                val p1Map = p1 as Map<String, List<Any?>>
                // Returns a new b2.n1_2 built from the primary, the map in p1 and the secondary.
                // This is the same type that kind 7 expects as its primary.
                b2.n1_2(primary0, p1Map, secondary0)
            }

            9 -> {
                val primary0 = primary as i1_2
                // The secondary must hold only MeasuredPage elements, and they are placed in list
                // order.
                val secondary0 = secondary as ArrayList<*>
                val scope = p1 as h1_2
                // The pager's placement: each measured page placed in the motion frame of reference (the flag is set
                // only while they are placed), then the pager's invalidator read, so a change of it places them again.
                scope.withMotionFrameOfReferencePlacement {
                    for (page in secondary0) (page as androidx.compose.foundation.pager.MeasuredPage).place(this)
                }
                primary0.value
                Unit
            }

            10 -> {
                // The resolver's typeface lambda: the font list's adapter, then the platform's (a null or default
                // family gets the system font, a generic one its name), each the real library's; with neither, it
                // throws.
                val resourceLoader = primary as d5.k
                // The second resolve is tried only when the first returns null, with the same
                // parameter, resourceLoader.a, callback and resourceLoader.f. The first non-null
                // result is returned.
                val parameter = secondary as d5.b0_2
                val onAsyncCompletion = p1 as Function1<androidx.compose.ui.text.font.TypefaceResult.Immutable, Unit>
                resourceLoader.d.resolve(parameter, resourceLoader.a, onAsyncCompletion, resourceLoader.f)
                    ?: resourceLoader.e.resolve(parameter, resourceLoader.a, onAsyncCompletion, resourceLoader.f)
                    ?: throw IllegalStateException("Could not load font")
            }

            11 -> {
                // The private field is looked up by reflection on every call, before the lock is
                // taken. Only the put or remove itself runs under cache.lock.
                val cache = primary as androidx.compose.ui.text.font.TypefaceRequestCache
                val parameter = secondary as d5.b0_2
                val loadResult = p1 as d5.e0_2
                // The cache's result map (private to the library's class).
                val results = cache.javaClass.getDeclaredField("resultCache").apply { isAccessible = true }.get(cache)
                    as androidx.collection.LruCache<d5.b0_2, d5.e0_2>
                synchronized(cache.lock) {
                    // When the result is not cacheable, the entry is removed rather than stored, so
                    // the next lookup for this parameter finds no cached result.
                    if (loadResult.cacheable) {
                        results.put(parameter, loadResult)
                    } else {
                        results.remove(parameter)
                    }
                }
                Unit
            }

            12 -> {
                val adLoader = primary as AdLoader
                val onClick = secondary as Function1<*, *>
                val listDispatcher = p1 as z1.e_2
                // declaringJavaClass gives the enum class of the primary constant, so titles holds
                // every constant of that enum in declaration order, not just the primary.
                // titles.size is passed as the item count.
                val titles = adLoader.declaringJavaClass.enumConstants.toList()
                listDispatcher.items(
                    titles.size,
                    null,
                    ListKeyLambda(titles, 2),
                    i3.r_2(
                        802480018,
                        ItemContentLambda(1, titles, adLoader, onClick),
                        true
                    )
                )
                Unit
            }

            13 -> {
                val job = primary as kotlinx.coroutines.Job
                val channel = secondary as kotlinx.coroutines.channels.SendChannel<Any?>
                // The response, the channel's element (no file names its class).
                val response = p1
                // The job is cancelled before the response is passed to the channel.
                job.cancel(null)
                // trySend does not suspend. If the channel is full or closed, the response is not
                // delivered and the returned result is ignored.
                channel.trySend(response)
                Unit
            }

            14 -> {
                val contextCallback = primary as Context
                val permissionCallback = secondary as ScreenDestinationRenderer
                // A null Uri returns Unit with no side effect.
                val uri = p1 as Uri?
                if (uri == null) {
                    Unit
                } else {
                    // The read grant is persisted before openImport runs, so the import gets a Uri
                    // whose read access lasts beyond this process. takePersistableUriPermission
                    // throws SecurityException when the Uri carries no persistable grant, and then
                    // openImport is not reached.
                    contextCallback.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    permissionCallback.openImport(uri, null)
                    Unit
                }
            }

            15 -> {
                val viewModel = primary as FiltersViewModel
                val savedStateHandle = viewModel.savedStateHandle
                val navigator = secondary as ja.z_2
                val intent = p1
                // A p1 that is not a FilterEvent throws ClassCastException here. A FilterEvent
                // matching no branch reaches the else branch, which throws m9.n_2.
                val action = intent as FilterEvent
                when {
                    action == FilterOption.Default -> {
                        oq.b0_2.w(
                            w0_2.h(viewModel), null, null,
                            FilterSelectCoroutine(viewModel, null), 3
                        )
                    }

                    action == FilterOption.Alternate -> navigator.popBackStack()
                    action is OnFilterSelected -> {
                        val i = action.selectedFilterIndex
                        // The index is saved before the restore task is handed off, and the same
                        // index is passed to that task.
                        savedStateHandle["SELECTED_FILTER_INDEX_KEY"] = i
                        oq.b0_2.w(
                            w0_2.h(viewModel), null, null,
                            IntensityRestoreCoroutine(viewModel, i, null), 3
                        )
                    }

                    // An intensity change only updates the saved state; no task is started.
                    action is OnFilterIntensityChanged ->
                        savedStateHandle["INTENSITY_KEY"] = action.intensity

                    else -> throw m9.n_2(0)
                }
                Unit
            }

            16 -> {
                val currentValue = primary as e5.u_2
                val onValueChange = secondary as Function1<Any?, Any?>
                val newValue = p1 as e5.u_2
                // The callback runs only when the new value differs by equals, so sending a value
                // equal to the current one does nothing.
                if (currentValue != newValue) {
                    onValueChange.invoke(newValue)
                }
                Unit
            }

            17 -> {
                // A legacy text field's autofill highlight: the content, then the highlight's brush over it.
                val controller = primary as androidx.compose.foundation.text.LegacyTextFieldState
                val brush = secondary as androidx.compose.ui.graphics.Brush
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.drawContent()
                // The brush is drawn only while at least one of the controller's two flags is true.
                if (controller.autofillHighlightOn || controller.justAutofilled) {
                    drawScope.drawRect(brush)
                }
                Unit
            }

            18 -> {
                val items = primary as List<*>
                val node = secondary
                val placementScope = p1 as h1_2
                // The links' placement of BasicText's measure policy: the links measured as the policy's
                // flag allows, each placed at its offset (none when the policy measures no links).
                libraryLambda("androidx.compose.foundation.text.LinksTextMeasurePolicy", "measure_3p2s80s\$lambda\$1", items, node, placementScope)
            }

            19 -> {
                // p1 is ignored; each call returns a new DeferredAction built from the two fields.
                DeferredAction(primary as i1_2, secondary as v1.k)
            }

            20 -> {
                val primary0 = primary as z4.e_2<LinkAnnotation>
                val flags = secondary as LinkStateInteractionSourceObserver
                // p1 must be non-null; the !! throws before any style is computed.
                val layoutScope = p1!!
                val styles = primary0.item
                val baseStyle: SpanStyle? = styles.styles?.style
                // Only the base style is always used. Each later level comes from styles.b() when
                // its flag (focused, hovered or pressed) is set, and is merged into the previous level. A null
                // previous level leaves the next one as it was.
                var secondStyle: SpanStyle? =
                    if (flags.isFocused) styles.styles?.focusedStyle else null
                if (baseStyle != null) {
                    secondStyle = baseStyle.merge(secondStyle)
                }
                var thirdStyle: SpanStyle? =
                    if (flags.isHovered) styles.styles?.hoveredStyle else null
                if (secondStyle != null) {
                    thirdStyle = secondStyle.merge(thirdStyle)
                }
                var fourthStyle: SpanStyle? = null
                var fallbackStyle: SpanStyle? = null
                if (flags.isPressed) {
                    val last = styles.styles
                    if (last != null) {
                        fourthStyle = last.pressedStyle
                        fallbackStyle = fourthStyle
                    }
                }
                // For example, focused and pressed but not hovered: secondStyle is base merged
                // with focused, and thirdStyle equals secondStyle because merging null returns the
                // style unchanged. The result is that style merged with pressed. With no base, not
                // focused, not hovered but pressed, thirdStyle is null and the result is the
                // pressed style alone. A null result is passed to replaceStyle as is.
                val mergedStyle = if (thirdStyle != null) thirdStyle.merge(fourthStyle) else fallbackStyle
                // The text annotator's replaceStyle (its class is private to the library).
                layoutScope.javaClass.getMethod("replaceStyle", AnnotatedString.Range::class.java, SpanStyle::class.java)
                    .invoke(layoutScope, primary0, mergedStyle)
                Unit
            }

            21 -> {
                val holder = primary as u1_2
                val textRange = secondary as z4.e_2<*>
                val graphicsLayerScope = p1 as v3.j0_2
                // A link's clip: the outline of the link's text in the layout that shows it (nothing set while the
                // layout is another one), the text link scope's own lambda.
                libraryLambda("androidx.compose.foundation.text.TextLinkScope", "clipLink\$lambda\$7", holder, textRange, graphicsLayerScope)
            }

            22 -> {
                // Either list may be null and is then skipped, and the primary's items are placed
                // first. The primary's pairs carry fixed offsets. The secondary's carry a function
                // called at placement time, or null for IntOffset.Zero, so their positions can
                // change without rebuilding the list.
                val primary0 = primary as List<*>?
                val secondary0 = secondary as List<*>?
                val placementScope = p1 as h1_2
                if (primary0 != null) {
                    for (i in 0 until primary0.size) {
                        val (first, second) = primary0[i] as Pair<*, *>
                        with(placementScope) { (first as Placeable).place(second as IntOffset) }
                    }
                }
                if (secondary0 != null) {
                    for (i in 0 until secondary0.size) {
                        val (first, second) = secondary0[i] as Pair<*, *>
                        val provider = second as Function0<*>?
                        with(placementScope) {
                            (first as Placeable).place(if (provider != null) provider.invoke() as IntOffset else IntOffset.Zero)
                        }
                    }
                }
                Unit
            }

            23 -> {
                // A null entry or a null route makes rt the home route name for registration, but
                // the kind-24 dispatcher still receives the raw routeName, null included.
                val backStackEntry = primary as ja.k?
                val themeDispatcher = secondary as AppScreenDependencies
                val lambdaRegistry = p1 as ja.d0_2
                val routeName = backStackEntry?.destination?.route
                val rt = routeName ?: themeDispatcher.homeScreenDestination.routeName
                // rt and the new kind-24 dispatcher are passed to p1's a.
                val dispatcher = LambdaDispatcher(24, routeName, themeDispatcher)
                lambdaRegistry.a(rt, dispatcher)
                Unit
            }

            24 -> {
                // Sets p1's a to false only when routeName equals the home screen's routeName. A
                // null routeName gives true unless that routeName is also null.
                val routeName = primary as String?
                val themeDispatcher = secondary as AppScreenDependencies
                (p1 as ja.n0_2).a = routeName != themeDispatcher.homeScreenDestination.routeName
                Unit
            }

            25 -> {
                val primary0 = primary as NavigatorAdapter
                val secondary0 = secondary as ja.z_2
                val clickedYes = p1 as Boolean
                // The choice is passed under "CLICKED_YES" to ao.f0_2.T0 before the back
                // navigation. The branch returns popBackStack's result rather than Unit.
                ao.f0_2.T0(primary0, "CLICKED_YES", clickedYes)
                secondary0.popBackStack()
            }

            26 -> {
                val viewModel = primary as SharpenViewModel
                val showOriginal = viewModel.showOriginal
                val selectedControl = viewModel.selectedControlFlow
                val savedStateHandle = viewModel.savedStateHandle
                val navigator = secondary as ja.z_2
                val intent = p1
                // An intent matching no branch is ignored, unlike in kind 15, which throws.
                when {
                    intent == SharpenContinue -> {
                        // The view model's save (the given call named MultiTaskSuspendLambda in a form it lacks; its
                        // kinds 1 and 2 are the dev options' and the settings' loads): MediaStoreQuery kind 1.
                        oq.b0_2.w(
                            w0_2.h(viewModel), null, null,
                            app.coroutine.MediaStoreQuery(viewModel, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3
                        )
                    }

                    intent == SharpenBack -> {
                        navigator.popBackStack()
                    }

                    intent is SharpenControlSelected -> {
                        val controlItem = intent.controlItem
                        // The control is written both to saved state, by name, and to the live
                        // flow, so the two stay in step.
                        savedStateHandle["SELECTED_CONTROL_KEY"] = controlItem.name
                        selectedControl.value = controlItem
                    }

                    intent is SharpenMaskGenerated -> {
                        val maskBitmap = intent.mask
                        // Mask processing is handed off with the view model's workContext and a
                        // final argument of 2, where the other hand-offs in this branch pass null
                        // and 3.
                        oq.b0_2.w(
                            w0_2.h(viewModel), viewModel.workContext, null,
                            ViewModelTaskLambda(viewModel, maskBitmap, null, 27), 2
                        )
                    }

                    intent is SharpenBrushChanged -> {
                        val progress = intent.progress
                        savedStateHandle["BRUSH_PROGRESS_KEY"] = progress
                        viewModel.brushProgress.value = progress
                    }

                    intent is SharpenIntensityChanged -> {
                        val intensity = intent.intensity
                        savedStateHandle["INTENSITY_KEY"] = intensity
                        viewModel.intensity.value = intensity
                    }

                    intent is SharpenAutoChanged -> {
                        val isEnabled = intent.enabled
                        // When auto is unavailable the whole intent is ignored, saved state
                        // included.
                        if (viewModel.autoAvailable.value) {
                            savedStateHandle["AUTO_ENABLED_KEY"] = isEnabled
                            viewModel.autoEnabled.value = isEnabled
                            // Moving is only possible in auto mode
                            if (!isEnabled && selectedControl.value == SharpenControl.Move) {
                                val controlItem = SharpenControl.Manual
                                // The fallback stores the literal "Manual" where control selection
                                // stores controlItem.name.
                                savedStateHandle["SELECTED_CONTROL_KEY"] = "Manual"
                                selectedControl.value = controlItem
                            }
                            // The auto flag and any control fallback are written before
                            // StateUpdateSuspendLambda kind 1 is handed off.
                            oq.b0_2.w(
                                w0_2.h(viewModel), null, null,
                                StateUpdateSuspendLambda(viewModel, isEnabled, null, 1), 3
                            )
                        }
                    }

                    intent == SharpenShowOriginal -> {
                        showOriginal.value = true
                    }

                    intent == SharpenHideOriginal -> {
                        showOriginal.value = false
                    }
                }
                Unit
            }

            27 -> {
                val context = primary as Context
                val screenState = secondary as LinkScreenState
                // Uri.parse does no validation, so any string from screenState.config.u() is
                // tried. The VIEW intent is wrapped in a chooser titled with open_with, and every
                // Throwable from startActivity is caught.
                val parse = Uri.parse(screenState.config.u())
                try {
                    context.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.VIEW", parse),
                            context.getString(R.string.open_with)
                        )
                    )
                } catch (e: Throwable) {
                    // No app can open the link
                }
                Unit
            }

            // Kind 28 runs the smooth preview intent handler, which mirrors kind 26 for that
            // screen.
            28 -> handleIntent(p1)

            else -> {
                val text = primary as androidx.compose.ui.text.AnnotatedString
                val context = secondary as Context
                val offset = p1 as Int
                // Takes the first URL-tagged string annotation that the library counts as touching
                // offset, and nothing is opened when there is none. For example, a URL annotation
                // over 10..20 with offset 15 opens that annotation's item.
                val range = text.getStringAnnotations("URL", offset, offset).firstOrNull()
                if (range != null) {
                    val parse = Uri.parse(range.item)
                    try {
                        context.startActivity(
                            Intent.createChooser(
                                Intent("android.intent.action.VIEW", parse),
                                context.getString(R.string.open_with)
                            )
                        )
                    } catch (e: Throwable) {
                        // No app can open the link
                    }
                }
                Unit
            }
        }
    }

    /**
     * Handles smooth preview intents the way kind 26 handles sharpen ones, with the same
     * saved-state keys. It passes 2 where kind 26 passes 1 to MediaStoreQuery and
     * StateUpdateSuspendLambda, and it uses SmoothMaskSuspendLambda for masks. Unmatched intents
     * are ignored and Unit is returned.
     */
    private fun handleIntent(p1: Any?): Any {
        val viewModel = primary as SmoothPreviewViewModel
        val showOriginal = viewModel.showOriginal
        val selectedControl = viewModel.selectedControlState
        val savedStateHandle = viewModel.savedStateHandle
        val navigator = secondary as ja.z_2
        val intent = p1
        when {
            intent == SmoothPreviewContinue -> {
                // The view model's save (the given call named MultiTaskSuspendLambda in a form it lacks; its
                // kinds 1 and 2 are the dev options' and the settings' loads): MediaStoreQuery kind 2.
                oq.b0_2.w(
                    w0_2.h(viewModel), null, null,
                    app.coroutine.MediaStoreQuery(viewModel, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3
                )
            }

            intent == SmoothPreviewBack -> navigator.popBackStack()
            intent is SmoothPreviewControlSelected -> {
                val controlItem = intent.controlItem
                savedStateHandle["SELECTED_CONTROL_KEY"] = controlItem.name
                selectedControl.value = controlItem
            }

            intent is SmoothPreviewMaskGenerated -> {
                val maskBitmap = intent.mask
                // As in kind 26, mask work gets the view model's workContext and a final argument
                // of 2.
                oq.b0_2.w(
                    w0_2.h(viewModel), viewModel.workContext, null,
                    SmoothMaskSuspendLambda(viewModel, maskBitmap, null, 0), 2
                )
            }

            intent is SmoothPreviewBrushChanged -> {
                val progress = intent.newProgress
                savedStateHandle["BRUSH_PROGRESS_KEY"] = progress
                viewModel.brushProgress.value = progress
            }

            intent is SmoothPreviewIntensityChanged -> {
                val intensity = intent.intensity
                savedStateHandle["INTENSITY_KEY"] = intensity
                viewModel.intensity.value = intensity
            }

            intent is SmoothPreviewAutoChanged -> {
                val isEnabled = intent.isEnabled
                // When auto is unavailable nothing changes, saved state included.
                if (viewModel.autoAvailable.value) {
                    savedStateHandle["AUTO_ENABLED_KEY"] = isEnabled
                    viewModel.autoEnabled.value = isEnabled
                    // Moving is only possible in auto mode
                    if (!isEnabled && selectedControl.value == SmoothPreviewControl.Move) {
                        val controlItem = SmoothPreviewControl.Manual
                        // The literal "Manual" is stored where control selection stores
                        // controlItem.name.
                        savedStateHandle["SELECTED_CONTROL_KEY"] = "Manual"
                        selectedControl.value = controlItem
                    }
                    oq.b0_2.w(
                        w0_2.h(viewModel), null, null,
                        StateUpdateSuspendLambda(viewModel, isEnabled, null, 2), 3
                    )
                }
            }

            intent == SmoothPreviewShowOriginal -> {
                showOriginal.value = true
            }

            intent == SmoothPreviewHideOriginal -> {
                showOriginal.value = false
            }
        }
        return Unit
    }

    internal constructor(p: LazyGridMeasuredLineProvider, s: LazyGridMeasuredItemProvider) {
        // The arguments are swapped into the fields: the item provider goes to primary and the line provider to secondary,
        // matching the casts in kind 1.
        kind = 1; primary = s; secondary = p
    }

    internal constructor(p: u1_2, s: z4.e_2<LinkAnnotation>, t: LinkStateInteractionSourceObserver) {
        // Only s and t are kept; primary is the link's range and secondary the link's state that kind 20 reads.
        kind = 20; primary = s; secondary = t
    }
}
