package app.callbacks

import app.dispatch.i1_2
import app.dispatch.i2_2
import app.dispatch.n2_2
import app.callbacks2.ItemContentLambda
import ads.AdLoader
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.w0_2
import app.nav.NavigatorAdapter
import app.cropimage.CropSaveCoroutine
import app.cropimage.CropViewModel
import app.enhance.ui.ScreenDestinationRenderer
import app.mivovia.edit.StateUpdateSuspendLambda
import filtering.FilterAction
import filtering.FilterIntensityChanged
import filtering.FilterIntent
import filtering.FilterSelected
import app.filters.ui.FilterEffectViewModel
import app.flow2.c1_2
import app.flow2.t1_2
import app.flow2.u1_2
import app.flow2.x0_2
import app.flow2.y0_2
import links.LinkScreenState
import lists.ListKeyLambda
import m4.h1_2
import mvi.UiIntent
import oq.s1_2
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
import trimmer.LaunchedSuspendLambda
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
     * kind picks the branch in invoke, and primary and secondary are cast to that branch's types
     * only there. A constructor call whose values don't fit its kind fails with ClassCastException
     * on the first invoke, not at construction.
     */
    @JvmField
    val kind: Int
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?

    constructor(k: Int, p: Any?, s: Any?) {
        kind = k; primary = p; secondary = s
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // acc is the running sum of earlier item sizes, so each item starts where the
                // previous one ended. With a start index of 5 and sizes 2 and 3, the pairs are (5,
                // a(0, 2)) and (6, a(2, 3)).
                var acc = 0
                val itemsProvider = primary as j0_2
                val measureScope = secondary as w_2
                val result = itemsProvider.c(p1 as Int)
                // Output indices continue from result.a, one per item.
                var index = result.a
                val items = result.b
                val out = ArrayList<Pair<Int, l5.a_2>>(items.size)
                for (i in 0 until items.size) {
                    val size = (items[i] as c_2).a.toInt()
                    out.add(index to l5.a_2(measureScope.a(acc, size)))
                    index++
                    acc += size
                }
                out
            }

            1 -> {
                val measureScope = secondary as w_2
                val itemMeasurer = primary as v_2
                val index1 = p1 as Int
                val itemsProvider = measureScope.h as j0_2
                val firstItemIndex = itemsProvider.f
                val size = itemsProvider.g(index1)
                itemMeasurer.p1(
                    index1, 0, size,
                    measureScope.a(0, size), itemMeasurer.e
                )
            }

            2 -> {
                val dispatcher2 = primary as a3.e0_2
                val callback = secondary as l1.k0_2?
                dispatcher2.A(p1)
                callback?.a(p1)
                Unit
            }

            3 -> {
                val sharedState = primary as n2_2
                val savedRoot = secondary as Throwable?
                val error = p1 as Throwable?
                synchronized(sharedState.c) {
                    var root = savedRoot
                    if (root != null) {
                        var err = error
                        if (err != null) {
                            // Cancellation is not recorded as a suppressed cause
                            if (err is CancellationException) err = null
                            if (err != null) hn.f_2.a(root, err)
                        }
                    } else {
                        root = null
                    }
                    sharedState.e = root
                    sharedState.u.n(null, i2_2.ShutDown)
                }
                Unit
            }

            4 -> {
                val navigator = primary as ja.z_2
                val viewModel = secondary as VideoUpscaleTrimmerViewModel
                val stateFlow = viewModel.uiState
                val intent = p1 as UiIntent
                when {
                    intent == TrimmerBack -> {
                        navigator.b()
                    }

                    intent == TrimmerConfirm -> {
                        // 30000 ms is the longest selection Confirm accepts. A longer one only
                        // updates state and launches nothing.
                        if ((stateFlow.value as VideoTrimmerState).selectedDurationMs <= 30000L) {
                            // A confirm while processing is already set does nothing, so the same
                            // trim is not launched twice.
                            if (!(stateFlow.value as VideoTrimmerState).isProcessing) {
                                // start and end are read before the state update, and the launched
                                // coroutine gets these values, not whatever the state holds later.
                                val start = (stateFlow.value as VideoTrimmerState).startMs
                                val end = (stateFlow.value as VideoTrimmerState).endMs
                                while (true) {
                                    val m = stateFlow.value
                                    // The update is rebuilt from a fresh value each time around
                                    // the loop until stateFlow.l accepts it, so a concurrent
                                    // change is never overwritten with stale fields.
                                    if (stateFlow.l(m, VideoTrimmerState.copy(m as VideoTrimmerState, 0L, 0L, 0L, false, null, false, true, false, 383))) break
                                }
                                oq.b0_2.w(
                                    w0_2.h(viewModel), null, null,
                                    VideoTrimmerSuspendLambda(viewModel, start, end, null, 0), 3
                                )
                            }
                        } else {
                            while (true) {
                                val m = stateFlow.value
                                if (stateFlow.l(m, VideoTrimmerState.copy(m as VideoTrimmerState, 0L, 0L, 0L, false, null, false, false, true, 255))) break
                            }
                        }
                    }

                    intent is TrimRange -> {
                        val a = zn.f_2.d(intent.start, 0L, viewModel.videoDurationMs)
                        val b = zn.f_2.d(intent.end, a, viewModel.videoDurationMs)
                        // e is the selected length. The flag passed next is whether it fits the
                        // same 30000 ms limit that Confirm checks.
                        val e = b - a
                        while (true) {
                            val m = stateFlow.value
                            if (stateFlow.l(m, VideoTrimmerState.copy(m as VideoTrimmerState, a, b, e, e <= 30000L, null, false, false, false, 496))) break
                        }
                    }
                }
                Unit
            }

            5 -> {
                val viewModel = primary as CropViewModel
                val backPressState = secondary as i1_2
                val request = p1 as u3.c_2
                // The flag is cleared before the save coroutine is launched.
                backPressState.value = false
                oq.b0_2.w(
                    w0_2.h(viewModel), null, null,
                    CropSaveCoroutine(viewModel, request, null), 3
                )
                Unit
            }

            6 -> {
                val escapePrimary = primary as b2.d_2
                val escapeSecondary = secondary as b2.e_2
                // Each reference is cleared right after use, so a second invoke finds nulls and
                // calls nothing again.
                escapePrimary.o?.b()
                escapePrimary.o = null
                escapeSecondary.b?.P(Unit)
                escapeSecondary.b = null
                Unit
            }

            7 -> {
                val escapePrimary = primary as b2.n1_2
                val key = secondary
                escapePrimary.c.i(key)
                DeferredAction(1, escapePrimary, key)
            }

            8 -> {
                val primary0 = primary as l3.e_2
                val secondary0 = secondary as l3.b_2
                val p1Map = p1 as Map<*, *>
                b2.n1_2(primary0, p1Map, secondary0)
            }

            9 -> {
                val primary0 = primary as i1_2
                val secondary0 = secondary as ArrayList<*>
                val scope = p1 as h1_2
                val items = c2.u_2(0, secondary0)
                // scope.a is true only while items.invoke runs and is reset right after.
                scope.a = true
                items.invoke(scope)
                scope.a = false
                primary0.value
                Unit
            }

            10 -> {
                val resourceLoader = primary as d5.k
                val parameter = secondary as d5.b0_2
                val onAsyncCompletion = p1 as Function1<*, *>
                val fontListLoader = resourceLoader.d
                val platformFontLoader = resourceLoader.a
                val fallbackLoader = resourceLoader.f
                val fontFamily = parameter.a
                var result: Any?
                if (fontFamily !is d5.m_2) {
                    result = null
                } else {
                    val fonts = fontFamily.c
                    val weight = parameter.b
                    val style = parameter.c
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        // A font is kept only when its weight equals the requested one and the
                        // requested style is 0.
                        if ((font as d5.y_2).a == weight && style == 0) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        val styleMatching = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                styleMatching.add(font)
                            }
                        }
                        // If the style pass finds nothing, the weight search runs over all fonts
                        // of the family.
                        val candidates: List<*> = if (!styleMatching.isEmpty()) styleMatching else fonts
                        val targetWeight = weight.a
                        // Each weight search below keeps the closest lighter and closest heavier
                        // candidate, and an exact weight match ends the search at once. In this
                        // branch the lighter one wins: with a target of 500 and candidates 300,
                        // 400 and 700, it picks 400. It falls back to the heavier one only when
                        // nothing is lighter.
                        if (weight.a(d5.t_2.c) < 0) {
                            // Closest weight, lighter ones first
                            var lighter: d5.t_2? = null
                            var heavier: d5.t_2? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as d5.y_2).a
                                val value = candidate.a
                                if (value < targetWeight) {
                                    if (lighter == null || value > lighter.a) lighter = candidate
                                } else {
                                    if (value <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.a) heavier = candidate
                                }
                            }
                            if (lighter == null) lighter = heavier
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                // Every candidate with the chosen weight is kept; only the first
                                // one is loaded at 379.
                                if ((font as d5.y_2).a == lighter) matching.add(font)
                            }
                        } else {
                            val normal = d5.t_2.d
                            if (weight.a(normal) > 0) {
                                // Closest weight, heavier ones first
                                var lighter: d5.t_2? = null
                                var heavier: d5.t_2? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as d5.y_2).a
                                    val value = candidate.a
                                    if (value < targetWeight) {
                                        if (lighter == null || value > lighter.a) lighter = candidate
                                    } else {
                                        if (value <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.a) heavier = candidate
                                    }
                                }
                                // Here the heavier one wins: with the same target of 500 and
                                // candidates 300, 400 and 700, it picks 700. It falls back to the
                                // lighter one only when nothing is heavier.
                                if (heavier != null) lighter = heavier
                                matching = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as d5.y_2).a == lighter) matching.add(font)
                                }
                            } else {
                                // Weights up to normal first, then heavier ones
                                var lighter: d5.t_2? = null
                                var heavier: d5.t_2? = null
                                // Only candidates at or below normal's weight are searched first.
                                // If that leaves no match, 346 searches the candidates at or above
                                // normal instead.
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as d5.y_2).a
                                    if (candidate.a <= normal.a) {
                                        val value = candidate.a
                                        if (value < targetWeight) {
                                            if (lighter == null || value > lighter.a) lighter = candidate
                                        } else {
                                            if (value <= targetWeight) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.a) heavier = candidate
                                        }
                                    }
                                }
                                if (heavier != null) lighter = heavier
                                matching = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as d5.y_2).a == lighter) matching.add(font)
                                }
                                if (matching.isEmpty()) {
                                    val lowerBound = d5.t_2.d
                                    var lighter2: d5.t_2? = null
                                    var heavier2: d5.t_2? = null
                                    for (i in 0 until candidates.size) {
                                        val candidate = (candidates[i] as d5.y_2).a
                                        if (lowerBound == null || candidate.a >= lowerBound.a) {
                                            val value = candidate.a
                                            if (value < targetWeight) {
                                                if (lighter2 == null || value > lighter2.a) lighter2 = candidate
                                            } else {
                                                if (value <= targetWeight) {
                                                    lighter2 = candidate
                                                    heavier2 = lighter2
                                                    break
                                                }
                                                if (heavier2 == null || value < heavier2.a) heavier2 = candidate
                                            }
                                        }
                                    }
                                    if (heavier2 != null) lighter2 = heavier2
                                    matching = ArrayList(candidates.size)
                                    for (i in 0 until candidates.size) {
                                        val font = candidates[i]
                                        if ((font as d5.y_2).a == lighter2) matching.add(font)
                                    }
                                }
                            }
                        }
                    }
                    val cache = fontListLoader.a
                    val pair: Pair<List<*>?, Any?>
                    if (matching.size > 0) {
                        val font = matching[0] as d5.y_2
                        var loaded: Any? = null
                        var cached = false
                        // The cache is checked under the lock, but the platform load at 395 runs
                        // outside it. Two callers missing on the same font can both load it, and
                        // the later put overwrites the earlier one.
                        synchronized(cache.b as fh.e_2) {
                            val key = d5.f_2(font)
                            var entry = (cache.c as l1.t_2).get(key) as d5.e_2?
                            if (entry == null) {
                                entry = (cache.d as l1.j0_2).g(key) as d5.e_2?
                            }
                            if (entry != null) {
                                loaded = entry.a
                                cached = true
                            }
                        }
                        if (!cached) {
                            loaded = try {
                                platformFontLoader.e(font)
                            } catch (e: Exception) {
                                fallbackLoader.invoke(parameter)
                            }
                            val key = d5.f_2(font)
                            synchronized(cache.b as fh.e_2) {
                                // A null load is recorded in cache.d as an entry holding null. A
                                // later lookup at 386 finds it, sets cached to true and goes
                                // straight to the fallback at 408, so that font is not loaded
                                // again.
                                if (loaded == null) {
                                    (cache.d as l1.j0_2).m(key, d5.e_2(null))
                                } else {
                                    (cache.c as l1.t_2).put(key, d5.e_2(loaded))
                                }
                            }
                        }
                        val typeface = loaded ?: fallbackLoader.invoke(parameter)
                        pair = Pair(null, ri.t1_2.a0(parameter.d, typeface, font, parameter.b, parameter.c))
                    } else {
                        pair = Pair(null, fallbackLoader.invoke(parameter))
                    }
                    val asyncFonts = pair.first
                    val typeface = pair.second
                    if (asyncFonts == null) {
                        result = d5.d0_2(typeface, true)
                    } else {
                        val asyncLoader = d5.d_2(asyncFonts, typeface, parameter, fontListLoader.a, onAsyncCompletion, platformFontLoader)
                        oq.b0_2.w(fontListLoader.b, null, oq.a0_2.UNDISPATCHED, LaunchedSuspendLambda(3, asyncLoader, null), 1)
                        result = d5.c0_2(asyncLoader)
                    }
                }
                // Reached only when the family is not a d5.m_2. A null family or a d5.g_2 gets the
                // default system font, and a d5.v_2 gets "sans-serif". Any other family type
                // throws.
                if (result == null) {
                    val platformState = resourceLoader.e.b
                    val family = parameter.a
                    val style = parameter.c
                    val weight = parameter.b
                    val systemFont: d5.d0_2?
                    if (family != null && family !is d5.g_2) {
                        systemFont = if (family !is d5.v_2) {
                            null
                        } else {
                            d5.d0_2(sj.d_2.s("sans-serif", weight, style), true)
                        }
                    } else {
                        systemFont = d5.d0_2(sj.d_2.s(null, weight, style), true)
                    }
                    if (systemFont == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = systemFont
                }
                result
            }

            11 -> {
                val cache = primary as d1.p_2
                val parameter = secondary as d5.b0_2
                val loadResult = p1 as d5.e0_2
                synchronized(cache.b as fh.e_2) {
                    // When loadResult.a() is false, the entry is removed rather than stored, so
                    // the next lookup for this parameter finds no cached result.
                    if (loadResult.a()) {
                        (cache.c as l1.t_2).put(parameter, loadResult)
                    } else {
                        (cache.c as l1.t_2).remove(parameter)
                    }
                }
                Unit
            }

            12 -> {
                val adLoader = primary as AdLoader
                val onClick = secondary as Function1<*, *>
                val listDispatcher = p1 as z1.e_2
                // toList takes a snapshot, so the item count and the key lambda work from the same
                // list.
                val titles = AdLoader.items.toList()
                listDispatcher.q(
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
                val job = primary as s1_2
                val channel = secondary as qq.z_2
                val response = p1 as ec.c_2
                // job.a(null) runs before the response is passed to the channel.
                job.a(null)
                (channel as qq.y_2).e(response)
                Unit
            }

            14 -> {
                val contextCallback = primary as Context
                val permissionCallback = secondary as ScreenDestinationRenderer
                val uri = p1 as Uri?
                if (uri == null) {
                    Unit
                } else {
                    // Read access is persisted before the callback sees the Uri. The platform
                    // throws SecurityException if the provider does not offer persistable
                    // permission for it.
                    contextCallback.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    permissionCallback.onUriSelected(uri, null)
                    Unit
                }
            }

            15 -> {
                val viewModel = primary as FilterEffectViewModel
                val savedStateHandle = viewModel.savedStateHandle
                val navigator = secondary as ja.z_2
                val intent = p1 as UiIntent
                val action = intent as FilterIntent
                when {
                    action == FilterAction.Continue -> {
                        oq.b0_2.w(
                            w0_2.h(viewModel), null, null,
                            ViewModelTaskLambda(9, viewModel, null), 3
                        )
                    }

                    action == FilterAction.Back -> navigator.b()
                    action is FilterSelected -> {
                        val i = action.index
                        // The index is written to the saved state before the coroutine that uses
                        // it is launched.
                        savedStateHandle.c(i, "SELECTED_FILTER_INDEX_KEY")
                        oq.b0_2.w(
                            w0_2.h(viewModel), null, null,
                            b2.l1_2(viewModel, i, null, 1), 3
                        )
                    }

                    action is FilterIntensityChanged ->
                        savedStateHandle.c(action.intensity, "INTENSITY_KEY")

                    else -> throw hn.p_2(0)
                }
                Unit
            }

            16 -> {
                val currentValue = primary as e5.u_2
                val onValueChange = secondary as Function1<Any?, Any?>
                val newValue = p1 as e5.u_2
                // The callback fires only when the new value differs from the current one.
                if (currentValue != newValue) {
                    onValueChange.invoke(newValue)
                }
                Unit
            }

            17 -> {
                val controller = primary as g2.w0_2
                val path = secondary as v3.n_2
                val drawScope = p1 as o4.i0
                drawScope.b()
                // The path is drawn only while at least one of the controller's two flags is true.
                if (controller.s.value as Boolean || controller.t.value as Boolean) {
                    x3.d_2.r0(drawScope, path, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }

            18 -> {
                val items = primary as List<*>
                val node = secondary as y0_2
                val placementScope = p1 as h1_2
                // When g2.s0_2.o returns null, nothing is placed.
                val placements = g2.s0_2.o(items, node.a)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val (placeable, offsetProvider) = placements[i] as Pair<*, *>
                        val provider = offsetProvider as Function0<*>?
                        h1_2.o(
                            placementScope, placeable as m4.i1_2,
                            if (provider != null) (provider.invoke() as l5.j_2).a else 0L
                        )
                    }
                }
                Unit
            }

            19 -> {
                DeferredAction(primary as i1_2, secondary as v1.k)
            }

            20 -> {
                val primary0 = primary as z4.e_2
                val flags = (secondary as x0_2).b
                val layoutScope = p1 as c1_2
                val styles = primary0.a as z4.n_2
                val baseStyle: z4.g0_2? = styles.b()?.a
                // Only the base style is always used. Each later level comes from styles.b() when
                // its flag bit (1, 2 or 4) is set, and is passed to the previous level's c. A null
                // previous level leaves the next one as it was.
                var secondStyle: z4.g0_2? =
                    if ((flags.h() and 1) != 0) styles.b()?.b else null
                if (baseStyle != null) {
                    secondStyle = baseStyle.c(secondStyle)
                }
                var thirdStyle: z4.g0_2? =
                    if ((flags.h() and 2) != 0) styles.b()?.c else null
                if (secondStyle != null) {
                    thirdStyle = secondStyle.c(thirdStyle)
                }
                var fourthStyle: z4.g0_2? = null
                var fallbackStyle: Any? = null
                if ((flags.h() and 4) != 0) {
                    val last = styles.b()
                    if (last != null) {
                        fourthStyle = last.d
                        fallbackStyle = fourthStyle
                    }
                }
                // If no third level exists, the fourth is used alone, and it is null when bit 4 is
                // clear.
                val mergedStyle = if (thirdStyle != null) thirdStyle.c(fourthStyle) else fallbackStyle
                val ref = kotlin.jvm.internal.a0_2(0)
                layoutScope.b = layoutScope.a.c(c10.a_2(ref, primary0, mergedStyle, 6))
                Unit
            }

            21 -> {
                val holder = primary as u1_2
                val textRange = secondary as z4.e_2
                val graphicsLayerScope = p1 as v3.j0_2
                val selectableId = holder.b
                val layoutState = holder.a
                val currentLayout = layoutState.value as z4.l0_2?
                val currentId = currentLayout?.a?.a
                var segmentPath: v3.g_2? = null
                // The outline is built only when the holder's id matches the layout currently in
                // layoutState. Otherwise segmentPath stays null and nothing is set on the layer.
                if (selectableId == currentId) {
                    val documentPage = layoutState.value as z4.l0_2?
                    if (documentPage != null) {
                        val paragraphs = documentPage.b
                        val renderRegion = u1_2.c(textRange, documentPage)
                        if (renderRegion != null) {
                            val end = renderRegion.c
                            val offs = renderRegion.b
                            segmentPath = documentPage.j(offs, end)
                            val p0 = documentPage.b(offs)
                            // end is exclusive, so the last character of the range is at end - 1.
                            val lastIndex = end - 1
                            val pLast = documentPage.b(lastIndex)
                            val x = if (paragraphs.d(offs) == paragraphs.d(lastIndex))
                                // x is the smaller of the two positions when the first and last
                                // offsets fall in the same paragraphs.d group; otherwise it is 0.
                                Math.min(pLast.a, p0.a)
                            else
                                0.0f
                            // Shifts the path by (-x, -top), packed as an offset
                            segmentPath.i(
                                ((java.lang.Float.floatToRawIntBits(p0.b).toLong() and 0xffffffffL)
                                        or (java.lang.Float.floatToRawIntBits(x).toLong() shl 32)) xor -0x7fffffff80000000L
                            )
                        }
                    }
                }
                val outline = if (segmentPath != null) t1_2(segmentPath) else null
                if (outline != null) {
                    graphicsLayerScope.v(outline)
                    graphicsLayerScope.g(true)
                }
                Unit
            }

            22 -> {
                val primary0 = primary as List<*>?
                val secondary0 = secondary as List<*>?
                val placementScope = p1 as h1_2
                // Items in primary are placed at fixed offsets before the provider-based items in
                // secondary.
                if (primary0 != null) {
                    for (i in 0 until primary0.size) {
                        val (first, second) = primary0[i] as Pair<*, *>
                        h1_2.o(placementScope, first as m4.i1_2, (second as l5.j_2).a)
                    }
                }
                if (secondary0 != null) {
                    for (i in 0 until secondary0.size) {
                        val (first, second) = secondary0[i] as Pair<*, *>
                        val provider = second as Function0<*>?
                        h1_2.o(
                            placementScope, first as m4.i1_2,
                            if (provider != null) (provider.invoke() as l5.j_2).a else 0L
                        )
                    }
                }
                Unit
            }

            23 -> {
                val backStackEntry = primary as ja.k?
                val themeDispatcher = secondary as AppScreenDependencies
                val lambdaRegistry = p1 as ja.d0_2
                val routeName = backStackEntry?.b?.let { it.b.e as String? }
                // With no route name on the entry, the home route is used as the registry key.
                val rt = routeName ?: themeDispatcher.homeRoute.h()
                val dispatcher = LambdaDispatcher(24, routeName, themeDispatcher)
                lambdaRegistry.a(rt, dispatcher)
                Unit
            }

            24 -> {
                val routeName = primary as String?
                val themeDispatcher = secondary as AppScreenDependencies
                (p1 as ja.n0_2).a = routeName != themeDispatcher.rootRoute.h()
                Unit
            }

            25 -> {
                val primary0 = primary as NavigatorAdapter
                val secondary0 = secondary as ja.z_2
                val clickedYes = p1 as Boolean
                // The answer is stored before b() is called.
                ao.f0_2.T0(primary0, "CLICKED_YES", clickedYes)
                secondary0.b()
            }

            26 -> {
                val viewModel = primary as SharpenViewModel
                val showOriginal = viewModel.showOriginal
                val selectedControl = viewModel.selectedControl
                val savedStateHandle = viewModel.savedStateHandle
                val navigator = secondary as ja.z_2
                val intent = p1 as UiIntent
                when {
                    intent == SharpenContinue -> {
                        oq.b0_2.w(
                            w0_2.h(viewModel), null, null,
                            MultiTaskSuspendLambda(viewModel, null, 1), 3
                        )
                    }

                    intent == SharpenBack -> {
                        navigator.b()
                    }

                    intent is SharpenControlSelected -> {
                        val controlItem = intent.controlItem
                        // The control is saved by its name, and the live state is updated after
                        // it.
                        savedStateHandle.c(controlItem.name, "SELECTED_CONTROL_KEY")
                        selectedControl.n(null, controlItem)
                    }

                    intent is SharpenMaskGenerated -> {
                        val maskBitmap = intent.maskBitmap
                        oq.b0_2.w(
                            w0_2.h(viewModel), viewModel.workContext, null,
                            ViewModelTaskLambda(viewModel, maskBitmap, null, 27), 2
                        )
                    }

                    intent is SharpenBrushChanged -> {
                        val progress = intent.progress
                        savedStateHandle.c(progress, "BRUSH_PROGRESS_KEY")
                        viewModel.brushProgress.n(null, progress)
                    }

                    intent is SharpenIntensityChanged -> {
                        val intensity = intent.intensity
                        savedStateHandle.c(intensity, "INTENSITY_KEY")
                        viewModel.intensity.n(null, intensity)
                    }

                    intent is SharpenAutoChanged -> {
                        val isEnabled = intent.isEnabled
                        // While auto is not available the intent is ignored entirely; nothing is
                        // saved or launched.
                        if (viewModel.autoAvailable.value as Boolean) {
                            savedStateHandle.c(isEnabled, "AUTO_ENABLED_KEY")
                            viewModel.autoEnabled.n(null, isEnabled)
                            // Moving is only possible in auto mode
                            if (!isEnabled && selectedControl.value == SharpenControl.Move) {
                                val controlItem = SharpenControl.Manual
                                // The literal "Manual" is written in the same form as
                                // controlItem.name in the selection branch.
                                savedStateHandle.c("Manual", "SELECTED_CONTROL_KEY")
                                selectedControl.n(null, controlItem)
                            }
                            oq.b0_2.w(
                                w0_2.h(viewModel), null, null,
                                StateUpdateSuspendLambda(viewModel, isEnabled, null, 1), 3
                            )
                        }
                    }

                    intent == SharpenShowOriginal -> {
                        showOriginal.n(null, true)
                    }

                    intent == SharpenHideOriginal -> {
                        showOriginal.n(null, false)
                    }
                }
                Unit
            }

            27 -> {
                val context = primary as Context
                val screenState = secondary as LinkScreenState
                val parse = Uri.parse(screenState.config.u())
                // Any Throwable from starting the chooser is swallowed, so a link no app can open
                // leaves the screen unchanged.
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

            28 -> handleIntent(p1)

            else -> {
                val text = primary as z4.g_2
                val context = secondary as Context
                val offset = p1 as Int
                // Only the first URL annotation covering the tapped offset is opened; with none,
                // the tap does nothing.
                val range = text.b(offset, offset, "URL").firstOrNull() as z4.e_2?
                if (range != null) {
                    val parse = Uri.parse(range.a as String)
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
     * The smooth-preview counterpart of kind 26. It mirrors each branch, including the saved-state
     * keys and the auto-mode fallback to Manual.
     */
    private fun handleIntent(p1: Any?): Any {
        val viewModel = primary as SmoothPreviewViewModel
        val showOriginal = viewModel.showOriginal
        val selectedControl = viewModel.selectedControl
        val savedStateHandle = viewModel.savedStateHandle
        val navigator = secondary as ja.z_2
        val intent = p1 as UiIntent
        when {
            intent == SmoothPreviewContinue -> {
                oq.b0_2.w(
                    w0_2.h(viewModel), null, null,
                    MultiTaskSuspendLambda(viewModel, null, 2), 3
                )
            }

            intent == SmoothPreviewBack -> navigator.b()
            intent is SmoothPreviewControlSelected -> {
                val controlItem = intent.controlItem
                savedStateHandle.c(controlItem.name, "SELECTED_CONTROL_KEY")
                selectedControl.n(null, controlItem)
            }

            intent is SmoothPreviewMaskGenerated -> {
                val maskBitmap = intent.maskBitmap
                // Like the sharpen mask, this runs with viewModel.workContext.
                oq.b0_2.w(
                    w0_2.h(viewModel), viewModel.workContext, null,
                    SmoothMaskSuspendLambda(viewModel, maskBitmap, null, 0), 2
                )
            }

            intent is SmoothPreviewBrushChanged -> {
                val progress = intent.progress
                savedStateHandle.c(progress, "BRUSH_PROGRESS_KEY")
                viewModel.brushProgress.n(null, progress)
            }

            intent is SmoothPreviewIntensityChanged -> {
                val intensity = intent.intensity
                savedStateHandle.c(intensity, "INTENSITY_KEY")
                viewModel.intensity.n(null, intensity)
            }

            intent is SmoothPreviewAutoChanged -> {
                val isEnabled = intent.isEnabled
                // While auto is not available the intent is ignored entirely.
                if (viewModel.autoAvailable.value as Boolean) {
                    savedStateHandle.c(isEnabled, "AUTO_ENABLED_KEY")
                    viewModel.autoEnabled.n(null, isEnabled)
                    // Moving is only possible in auto mode
                    if (!isEnabled && selectedControl.value == SmoothPreviewControl.Move) {
                        val controlItem = SmoothPreviewControl.Manual
                        savedStateHandle.c("Manual", "SELECTED_CONTROL_KEY")
                        selectedControl.n(null, controlItem)
                    }
                    oq.b0_2.w(
                        w0_2.h(viewModel), null, null,
                        StateUpdateSuspendLambda(viewModel, isEnabled, null, 2), 3
                    )
                }
            }

            intent == SmoothPreviewShowOriginal -> {
                showOriginal.n(null, true)
            }

            intent == SmoothPreviewHideOriginal -> {
                showOriginal.n(null, false)
            }
        }
        return Unit
    }

    constructor(p: w_2, s: v_2) {
        // The arguments are swapped into the fields: v_2 goes to primary and w_2 to secondary,
        // matching the casts in kind 1.
        kind = 1; primary = s; secondary = p
    }

    constructor(p: u1_2, s: z4.e_2, t: x0_2) {
        // Only s and t are kept; primary is the z4.e_2 and secondary the x0_2 that kind 20 reads.
        kind = 20; primary = s; secondary = t
    }
}
