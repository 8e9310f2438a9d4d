/*
 * Runs one of several three-argument callbacks chosen by an integer kind, with two stored values
 * whose types depend on that kind. One branch picks a paging snap target from a fling velocity and
 * a scroll fraction. Three branches build composable content. They store values in the composer's
 * slots one after another, each made only when the slot returns the empty marker or its inputs
 * changed, and each replace group they start is closed before returning. The rest apply a resolved
 * typeface as a span over a text range, or record a loaded interstitial or rewarded ad, mark it
 * loaded, notify the caller and log an event.
 */
package app.layout

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import ads.InterstitialAdManager
import app.ads.AdLoadState
import app.ads.FloorPrice
import app.animation.AnimatableValue
import app.beforeafter.isForwardFling
import app.beforeafter.scrollDistance
import app.coroutines.TaskScope
import app.density.LayoutDirection
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import app.dispatch.MutableState
import app.dispatch.ValueHolder
import app.effects.EffectLambda
import app.encoding.AbstractEncoder
import app.fling.ThresholdConstants
import app.flow2.EnhanceViewModel
import app.geometry.PackedOffset
import app.gesture.Orientation
import app.interaction.InteractionSource
import app.locale.LiveValueHolder
import app.modifier.EmptyModifier
import app.modifier.Modifier2
import app.motion.OffsetAnimationDefaults
import app.pointer.PointerInputModifiers
import app.providers.StateReader
import app.rewardedads.RewardedAdManager
import app.scope.ColumnScope
import app.span.FontSpan
import app.tasks.SuspendBlock
import app.text.TextSpanData
import app.textstyle.FontState
import app.textstyle.SpannableState
import app.toolbar.ActionCollector
import app.toolbar.BarConfig
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.EmptyCoroutineContext
import typeface.FontResolver
import typeface.FontWeightHolder
import typeface.ResolvedFontSuccess

/**
 * As with the other dispatcher, the casts in each branch assume the stored values match the kind;
 * a mismatch throws ClassCastException.
 */
class DispatchFunction3(val kind: Int, val first: Any?, val second: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = first as GridLayoutResult
                val layoutDirection = second as LayoutDirection
                val velocity = p0 as Float
                var lowerBound = p1 as Float
                val upperBound = p2 as Float
                // The bounds are the two candidate targets, and the branch returns whichever one
                // it picks.
                var forward = isForwardFling(state, velocity)
                val orientation = state.layoutInfo().orientation
                // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
                var direction = 0
                // In horizontal layouts that are not left-to-right, the forward sense is inverted
                // so snapping follows the visual direction.
                if (orientation != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    forward = !forward
                }
                val pageSize = state.layoutInfo().pageSize
                // A zero page size gives an offset of 0, which avoids a division by zero.
                // Otherwise the offset is a page count, and fraction is its part after the decimal
                // point.
                val offset: Float = if (pageSize == 0) {
                    0.0f
                } else {
                    scrollDistance(state) / pageSize
                }
                val fraction = offset - offset.toInt()
                val density = state.density
                // Only a velocity at least as large as the threshold in pixels counts as a fling;
                // its sign alone then decides the direction.
                if (!(Math.abs(velocity) < density.toPx(ThresholdConstants.velocityThreshold))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    // Example: an offset of 2.7 has a fraction of 0.7, which is over half a page,
                    // so the forward flag picks the bound. At 2.3 the fraction is 0.3, so the
                    // offset is compared with the smaller of the positional threshold and half a
                    // page, divided by the page size with spacing. That ratio is at most 0.5, so
                    // 2.3 passes and the opposite of forward picks it. Only when neither test
                    // holds does the bound with the larger absolute value win.
                    val takeUpper = if (Math.abs(fraction) > 0.5f) {
                        forward
                    } else if (Math.abs(offset) >= Math.abs(
                            Math.min(
                                state.density.toPx(SnapConstants.positionalThreshold),
                                state.pageSizeWithSpacing() / 2.0f
                            ) / state.pageSizeWithSpacing()
                        )
                    ) {
                        !forward
                    } else {
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    if (takeUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    // A positive fling always takes the upper bound; a negative one keeps the
                    // lower bound unchanged.
                    lowerBound = upperBound
                }
                lowerBound
            }

            1 -> {
                val onInteraction = first as Function1<*, *>
                val interactionSource = second as InteractionSource
                p0 as Modifier2
                val composer = p1 as Composer2
                composer.startReplaceGroup(-102778667)
                val empty = ComposerEmpty.marker
                // The coroutine scope and the pressed state start out null. Each is made once, on
                // the first call when the slot holds the empty marker, and reused afterwards.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = ComposeRuntime.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as TaskScope
                var pressedValue = composer.rememberedValue()
                if (pressedValue === empty) {
                    pressedValue = ComposeRuntime.newMutableState(null)
                    composer.updateRememberedValue(pressedValue)
                }
                val pressedState = pressedValue as MutableState<*>
                // Wrapping the callback in updated state lets the handler see a newer callback
                // without being rebuilt for each new lambda instance.
                val callbackState = ComposeRuntime.updatedState(onInteraction, composer)
                val sourceChanged = composer.changed(interactionSource)
                var disposeValue = composer.rememberedValue()
                // The disposable effect is keyed on the interaction source, and its body is
                // rebuilt only when that source changes.
                if (sourceChanged || disposeValue === empty) {
                    disposeValue = EffectLambda(19, pressedState, interactionSource)
                    composer.updateRememberedValue(disposeValue)
                }
                ComposeRuntime.disposableEffect(interactionSource, disposeValue as Function1<*, *>, composer)
                val changed = composer.changedInstance(coroutineScope) or
                    composer.changed(interactionSource) or
                    composer.changed(callbackState)
                var handlerValue = composer.rememberedValue()
                // The pointer handler is rebuilt when the scope, the source or the callback state
                // changes, so it never keeps stale references to any of them.
                if (changed || handlerValue === empty) {
                    handlerValue = EnhanceViewModel(coroutineScope, pressedState, interactionSource, callbackState)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                val gesturesModifier = PointerInputModifiers.pointerInput(EmptyModifier, interactionSource, handler)
                // Closes the replace group opened at the start of this branch; the two calls must
                // pair.
                composer.end(false)
                gesturesModifier
            }

            2 -> {
                val spannable = first as Spannable
                val spannableState = second as SpannableState
                val textSpanData = p0 as TextSpanData
                val start = p1 as Int
                val end = p2 as Int
                val fontFamily = textSpanData.fontFamily
                // A missing weight falls back to normal and a missing style to 0; a missing
                // synthesis falls back to 65535.
                val fontWeight = textSpanData.fontWeight ?: FontWeightHolder.normal
                val fontStyle: Int = textSpanData.fontStyle?.value ?: 0
                val fontSynthesis: Int = textSpanData.fontSynthesis?.value ?: 65535
                val fontState = spannableState.fontState as FontState
                val resolvedFont = (fontState.resolver as FontResolver).resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                )
                val typeface: Typeface
                // A result that is not a success is wrapped in a new holder chained to the
                // previous one and stored back on the font state, and the typeface comes from that
                // holder.
                if (resolvedFont !is ResolvedFontSuccess) {
                    val previous = fontState.typefaceHolder
                    val holder = LiveValueHolder(resolvedFont, previous)
                    fontState.typefaceHolder = holder
                    typeface = holder.typeface as Typeface
                } else {
                    typeface = resolvedFont.value as Typeface
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range does not take this font.
                spannable.setSpan(FontSpan(typeface, 1), start, end, 33)
                Unit
            }

            3 -> {
                val offsetProvider = first as Function0<*>
                val modifierFactory = second as Function1<Function0<*>, Any?>
                p0 as Modifier2
                val composer = p1 as Composer2
                composer.startReplaceGroup(759876635)
                val empty = ComposerEmpty.marker
                var offsetValue = composer.rememberedValue()
                if (offsetValue === empty) {
                    // The derived state re-reads the offset provider whenever the values it reads
                    // change. The animatable is seeded once from its packed value and then driven
                    // toward later values by the launched effect.
                    offsetValue = ComposeRuntime.deriveState(offsetProvider)
                    composer.updateRememberedValue(offsetValue)
                }
                val offsetState = offsetValue as ValueHolder<*>
                var animatableValue = composer.rememberedValue()
                if (animatableValue === empty) {
                    val packed = (offsetState.value as PackedOffset).packed
                    val initial = PackedOffset(packed)
                    val converter = OffsetAnimationDefaults.converter
                    val threshold = PackedOffset(OffsetAnimationDefaults.threshold)
                    animatableValue = AnimatableValue(initial, converter, threshold, 8)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as AnimatableValue<*, *>
                val animatableChanged = composer.changedInstance(animatable)
                var effectValue = composer.rememberedValue()
                if (animatableChanged || effectValue === empty) {
                    effectValue = SuspendBlock(offsetState, animatable, null, 22)
                    composer.updateRememberedValue(effectValue)
                }
                // The Unit key means the effect is not restarted by key changes; a new block is
                // stored only when the animatable instance changes.
                ComposeRuntime.launchedEffect(composer, Unit, effectValue as Function2<*, *, *>)
                val animatedState = animatable.state
                val stateChanged = composer.changed(animatedState)
                var readerValue = composer.rememberedValue()
                if (stateChanged || readerValue === empty) {
                    readerValue = StateReader(animatedState, 12)
                    composer.updateRememberedValue(readerValue)
                }
                // The factory gets a lambda that reads the animated state, not the value itself,
                // so the read happens whenever the modifier calls it.
                val modifier = modifierFactory.invoke(readerValue as Function0<*>) as Modifier2
                composer.end(false)
                modifier
            }

            4 -> {
                val content = first as Function1<ActionCollector, Any?>
                val config = second as BarConfig
                p0 as ColumnScope
                val composer = p1 as Composer2
                val changedFlags = p2 as Int
                // Bit 0 marks a forced run, and bits 0x11 equal to 16 mean nothing changed. For
                // example, flags of 16 give false for both arguments, which allows a skip, while
                // 17 gives true for both.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    var collectorValue = composer.rememberedValue()
                    if (collectorValue === ComposerEmpty.marker) {
                        collectorValue = ActionCollector()
                        composer.updateRememberedValue(collectorValue)
                    }
                    val collector = collectorValue as ActionCollector
                    // The collector is reused across runs, so its items are cleared before content
                    // refills them; otherwise actions from an earlier run would be added again.
                    collector.items.clear()
                    content.invoke(collector)
                    collector.render(config, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val manager = first as InterstitialAdManager
                val onLoaded = second as Function0<*>
                val interstitialAd = p0 as InterstitialAd
                val adUnit = p1 as String
                val floorPrice = p2 as FloorPrice
                // The ad is stored and the state set to Loaded before onLoaded runs, so the
                // callback already sees a loaded manager.
                manager.interstitialAd = interstitialAd
                manager.loadState.updateState(null, AdLoadState.Loaded)
                onLoaded.invoke()
                manager.analyticsProvider.logEvent(
                    AbstractEncoder.toRouteWithParams(
                        "ad_loaded",
                        mapOf(
                            "type" to "interstitial",
                            "ad_unit_id" to adUnit,
                            "ad_floor_price" to floorPrice.value
                        )
                    )
                )
                Unit
            }

            else -> {
                val manager = first as RewardedAdManager
                val onLoaded = second as Function0<*>
                val rewardedAd = p0 as RewardedAd
                val adUnit = p1 as String
                val floorPrice = p2 as FloorPrice
                manager.rewardedAd = rewardedAd
                manager.loadState.updateState(null, AdLoadState.Loaded)
                // Unlike the interstitial branch, this also records the load time in milliseconds
                // since the epoch.
                manager.lastLoadTime = System.currentTimeMillis()
                onLoaded.invoke()
                // Logs the same event as the interstitial branch, with the type set to rewarded
                // and the ad unit and floor price as parameters.
                manager.analytics.logEvent(
                    AbstractEncoder.toRouteWithParams(
                        "ad_loaded",
                        mapOf(
                            "type" to "rewarded",
                            "ad_unit_id" to adUnit,
                            "ad_floor_price" to floorPrice.value
                        )
                    )
                )
                Unit
            }
        }
    }
}
