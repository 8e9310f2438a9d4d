/*
 * Builds the Compose views of an image before/after comparison screen, plus file, URI, drawable,
 * serializer and entity-mapping helpers. Every composable takes a composer and integer
 * changed/defaults masks, and packs one flag slot per argument. It then either bypasses its body
 * or runs it. Last, it stores an object built from its arguments on the scope from composer.s(),
 * when that scope is non-null. Values kept across passes are read from composer.M() and rebuilt
 * only when it yields the a3.q_2.a marker or a watched input flags a change. ClickableCard shares
 * one fraction, size and divider offset among its clips, effect and content; VideoPlayer owns one
 * ExoPlayer and passes it to PlayerSurface.
 */
@file:Suppress("UNCHECKED_CAST")

package app.beforeafter

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.chip.ActionChipContent
import app.chips.ActionChipRestart
import app.click.ClickLambda
import app.content.db.EntityStatus
import app.content.relation.PositionedContent
import app.content.ui.ContentItem
import app.content.ui.ContentSource
import app.content.ui.ContentState
import app.events.LifecycleEvents
import app.fade.FadeVisibility
import app.filter.FilterContent
import app.filter.FilterScreenRestart
import app.filtertitle.FilterScreenTitle
import app.image.BorderedImageRestart
import app.lambdas.StateLambda
import app.lifecycle.PlayerLifecycleLambda
import app.loop.LoopingEffect
import app.media.MediaItemEffect
import app.overlap.OverlappingImagesRestart
import app.playback.PlaybackEffect
import app.playerview.PlayerViewFactory
import app.saver.FractionSaver
import app.slider.InitialFractionLambda
import app.slider.TopBarActions
import app.state.InitialSelectionLambda
import app.text.AnnotatedTextRestart
import app.text.AppTextRestart
import app.text.TextLayoutLambda
import app.theme.AppColors
import app.state3.SpeechBubbleShape
import app.util.shared.TaggedHolder
import app.ui2.BeforeAfterContent
import app.ui2.BeforeAfterMode
import app.ui2.BeforeAfterSingletons
import app.ui2.ClickableCardRestart
import app.ui2.ClipModifierLambda
import app.ui2.LabelChipRestart
import app.ui2.ModeAnimationEffect
import app.ui2.PlayerViewFadeListener
import app.ui2.SliderHintRestart
import app.ui2.SliderTrackRestart
import app.videoplayer.VideoPlayerRestart
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KTypeProjection
import tap.photo.boost.restoration.R

@Volatile
var useVectorResources = true

const val STATE_IDLE = 0

const val STATE_READY = 0

/**
 * Returns rootPath/filename.temp as a File object only; the file itself is not created. A regular
 * file sitting at rootPath is deleted so the directory can be made there, and mkdirs also creates
 * missing parents. Example: ("/cache/out", "img") gives /cache/out/img.temp.
 */
fun tempFileIn(rootPath: String, filename: String): File {
    val dir = File(rootPath)
    if (dir.isFile) dir.delete()
    if (!dir.exists()) dir.mkdirs()
    return File(dir, "$filename.temp")
}

/**
 * Draws a clickable chip whose content is ActionChipContent (icon, text, a text measurer, the
 * Android context and one cached label style) inside qy.f0_2.h. Only icon, text and onClick are
 * compared. icon fills the slot at bits 4–5 (32 or 16), text bits 10–11 (2048 or 1024) and onClick
 * bits 25–26 (67108864 or 33554432). modifier and the four timing values are never compared.
 */
fun ActionChip(
    modifier: o3.p_2?,
    icon: Int?,
    text: String,
    repeatCount: Int,
    delayMs: Long,
    animationDurationMs: Long,
    pauseDurationMs: Long,
    onClick: qy.l_2,
    composer: a3.w_2,
    changed: Int
) {
    var repeatCountValue = repeatCount
    var delayValue = delayMs
    var animationDurationValue = animationDurationMs
    var pauseDurationValue = pauseDurationMs
    composer.a0(137831017)
    val dirty = changed or (if (composer.f(icon)) 32 else 16) or (if (composer.f(text)) 2048 else 1024) or
        (if (composer.h(onClick)) 67108864 else 33554432)
    // Mask 0x2000413 keeps bits 0, 1, 4, 10 and 25, and 33555474 is 0x2000412. So the body is
    // bypassed only when bit 0 is clear, bit 1 is set, bits 4, 10 and 25 show the lower choice for
    // icon, text and onClick, and composer.B() is true. No computed value sets bit 1, so that bit
    // has to come from changed.
    if ((0x2000413 and dirty) == 33555474 && composer.B()) {
        composer.S()
    } else {
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val textMeasurer = z4.f0_2.i(composer)
        composer.Y(1849434622)
        // The label style is created on the first pass only. While the slot still holds the
        // a3.q_2.a marker, a z4.p0 is built from size 17, letter spacing 0 and a packed line
        // height, then stored with composer.j0. Every later pass reuses it unchanged, and since
        // none of its inputs are arguments, nothing rebuilds it.
        var cached = composer.M()
        if (cached == a3.q_2.a) {
            val textColor = v3.r_2.e
            val fontWeight = d5.t_2.k
            val fontSize = qr.d_2.k0(17)
            val lineHeight = qr.d_2.o0(8589934592L, 1)
            val letterSpacing = qr.d_2.k0(0)
            val style = z4.p0(textColor, fontSize, fontWeight, d5.j_2.a, letterSpacing, null, 3, lineHeight, 16613208)
            composer.j0(style)
            cached = style
        }
        val labelStyle = cached as z4.p0
        composer.p(false)
        // The last flag word carries onClick's slot into the third position, where onClick sits in
        // this call. Shifting right by 18 moves bits 25–26 to bits 7–8, masked by 0x380: 67108864
        // shr 18 = 256 and 33554432 shr 18 = 128. 0xc06 is or-ed in unconditionally.
        qy.f0_2.h(
            modifier, 0L, onClick,
            i3.s_2.d(1355055879, ActionChipContent(icon, text, textMeasurer, context, labelStyle), composer),
            composer, ((dirty shr 18) and 0x380) or 0xc06
        )
        // When the body runs, the restart object below receives these fixed numbers instead of the
        // caller's repeatCount, delayMs, animationDurationMs and pauseDurationMs. When the body is
        // bypassed, it receives the caller's values unchanged.
        animationDurationValue = 1000L
        pauseDurationValue = 1000L
        delayValue = 1400L
        repeatCountValue = 2500
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = ActionChipRestart(
            modifier, icon, text, repeatCountValue, delayValue, animationDurationValue, pauseDurationValue,
            onClick, changed
        )
    }
}

/**
 * Shows imageBefore and imageAfter split at a divider whose position comes from a saved fraction
 * state. Flags live in two words, dirtyMain for the first ten arguments and dirty2 for the rest,
 * with each argument at bits 3i+1..3i+3 of its word. defaults has one bit per argument that may be
 * defaulted: bit 0 modifier, 0x10 initialFraction, 0x20 hintFraction, 0x40 cornerRadius, 0x80
 * showHint, 0x200 mode, 0x400 duration, 0x800 overlay, 0x4000 startWithAfter, 0x8000 hideLabels,
 * 0x10000 onDragStart, 0x20000 onDragEnd.
 */
fun ClickableCard(
    modifier: o3.p_2?,
    imageBefore: TaggedHolder,
    imageAfter: TaggedHolder,
    handleSize: Float,
    initialFraction: Float,
    hintFraction: Float,
    cornerRadius: Float,
    showHint: Boolean,
    dividerColor: Long,
    mode: BeforeAfterMode?,
    animationDurationMs: Long,
    overlayImage: TaggedHolder?,
    hintDelayMs: Int,
    resetDurationMs: Int,
    startWithAfter: Boolean,
    hideLabels: Boolean,
    onDragStart: (() -> Unit)?,
    onDragEnd: (() -> Unit)?,
    composer: a3.w_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var modifierValue = modifier
    var handleSizeValue = handleSize
    var initialFractionValue = initialFraction
    var hintFractionValue = hintFraction
    var cornerRadiusValue = cornerRadius
    var showHintValue = showHint
    var dividerColorValue = dividerColor
    var modeValue = mode
    var durationValue = animationDurationMs
    var overlayValue = overlayImage
    var hintDelayValue = hintDelayMs
    var resetDurationValue = resetDurationMs
    var startWithAfterValue = startWithAfter
    var hideLabelsValue = hideLabels
    var dragStartValue = onDragStart
    var dragEndValue = onDragEnd
    composer.a0(17815475)
    val defaultModifier = defaults and 1
    // A defaulted argument gets 6 in its slot without any comparison. A slot the caller already
    // filled (changed and 6 nonzero) is kept as is. Only otherwise is the argument compared,
    // yielding 4 or 2. The same three-way rule repeats for each argument below, each with its own
    // mask.
    var dirty: Int = if (defaultModifier != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(imageBefore)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(imageAfter)) 256 else 128)
    }
    // handleSize's slot (0xc00) is set without comparing it; the default branch later replaces
    // handleSize with 30f. 0x6c00 below is 0x6000 for a defaulted initialFraction plus that same
    // 0xc00.
    var dirtyMain = dirty or 0xc00
    val defaultInitialFraction = defaults and 0x10
    if (defaultInitialFraction != 0) {
        dirtyMain = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirtyMain = dirtyMain or (if (composer.c(initialFraction)) 16384 else 8192)
    }
    val defaultHintFraction = defaults and 0x20
    if (defaultHintFraction != 0) {
        dirtyMain = dirtyMain or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirtyMain = dirtyMain or (if (composer.c(hintFraction)) 131072 else 65536)
    }
    val defaultCornerRadius = defaults and 0x40
    if (defaultCornerRadius != 0) {
        dirtyMain = dirtyMain or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirtyMain = dirtyMain or (if (composer.c(cornerRadius)) 1048576 else 524288)
    }
    val defaultShowHint = defaults and 0x80
    if (defaultShowHint != 0) {
        dirtyMain = dirtyMain or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirtyMain = dirtyMain or (if (composer.g(showHint)) 8388608 else 4194304)
    }
    // dividerColor (bits 25–27) is never compared. Its slot gets 0x2000000 only if the caller left
    // it empty, and dirtyFirst later clears bits 25–27 again with 0xf1ffffff.
    if ((changed and 0x6000000) == 0) {
        dirtyMain = dirtyMain or 0x2000000
    }
    val defaultMode = defaults and 0x200
    if (defaultMode != 0) {
        dirtyMain = dirtyMain or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        // mode is compared by ordinal, with null mapped to -1. Switching between two different
        // modes, or between a mode and null, therefore changes the compared number.
        dirtyMain = dirtyMain or (if (composer.d(mode?.ordinal ?: -1)) 536870912 else 268435456)
    }
    val defaultDuration = defaults and 0x400
    var dirty1: Int = if (defaultDuration != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.e(animationDurationMs)) 4 else 2)
    } else {
        changed1
    }
    val defaultOverlay = defaults and 0x800
    if (defaultOverlay != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.f(overlayImage)) 32 else 16)
    }
    // 0xd80 is 0xc00 | 0x180, filling the hintDelayMs and resetDurationMs slots without comparing
    // them; the default branch replaces both with 650 and 500. When startWithAfter is defaulted,
    // 0x6d80 adds its 0x6000 slot as well.
    var dirtySecond = dirty1 or 0xd80
    val defaultStartWithAfter = defaults and 0x4000
    if (defaultStartWithAfter != 0) {
        dirtySecond = dirty1 or 0x6d80
    } else if ((changed1 and 0x6000) == 0) {
        dirtySecond = dirtySecond or (if (composer.g(startWithAfter)) 16384 else 8192)
    }
    val defaultHideLabels = defaults and 0x8000
    if (defaultHideLabels != 0) {
        dirtySecond = dirtySecond or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirtySecond = dirtySecond or (if (composer.g(hideLabels)) 131072 else 65536)
    }
    val defaultOnDragStart = defaults and 0x10000
    if (defaultOnDragStart != 0) {
        dirtySecond = dirtySecond or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirtySecond = dirtySecond or (if (composer.h(onDragStart)) 1048576 else 524288)
    }
    val defaultOnDragEnd = defaults and 0x20000
    if (defaultOnDragEnd != 0) {
        dirtySecond = dirtySecond or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirtySecond = dirtySecond or (if (composer.h(onDragEnd)) 8388608 else 4194304)
    }
    val dirty2 = dirtySecond or 0x6000000
    // Both masks keep bit 0 and the lowest bit of every slot (bits 1, 4, 7 … 28 and 1 … 25), and
    // the expected values drop only bit 0. So the body is bypassed only when bit 0 of both words
    // is clear, every slot holds its lower choice (2, 16, 128 … or a forced pattern that includes
    // it), and composer.B() is true.
    if ((dirtyMain and 0x12492493) == 306783378 && (0x2492493 and dirty2) == 38347922 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        val modifierCompanion = o3.m_2.a
        val dirtyFirst: Int
        // When bit 0 of changed is set and composer.z() is false, the default block is skipped and
        // every *Value variable keeps the caller's argument. Otherwise the defaults fill in:
        // initialFraction 0.5, hintFraction 0.75, cornerRadius 0, showHint true, duration 400, and
        // null for mode, overlay and the drag callbacks. In that case handleSize, dividerColor,
        // hintDelayMs and resetDurationMs become 30f, AppColors.primary, 650 and 500 whatever was
        // passed.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            dirtyFirst = dirtyMain and 0xf1ffffff.toInt()
        } else {
            if (defaultModifier != 0) {
                modifierValue = modifierCompanion
            }
            if (defaultInitialFraction != 0) {
                initialFractionValue = 0.5f
            }
            if (defaultHintFraction != 0) {
                hintFractionValue = 0.75f
            }
            if (defaultCornerRadius != 0) {
                cornerRadiusValue = 0f
            }
            if (defaultShowHint != 0) {
                showHintValue = true
            }
            dividerColorValue = AppColors.primary
            dirtyFirst = dirtyMain and 0xf1ffffff.toInt()
            modeValue = if (defaultMode != 0) null else mode
            if (defaultDuration != 0) {
                durationValue = 400L
            }
            overlayValue = if (defaultOverlay != 0) null else overlayImage
            dragStartValue = if (defaultOnDragStart != 0) null else onDragStart
            handleSizeValue = 30.0f
            hintDelayValue = 650
            resetDurationValue = 500
            dragEndValue = if (defaultOnDragEnd == 0) onDragEnd else null
            startWithAfterValue = if (defaultStartWithAfter != 0) false else startWithAfter
            hideLabelsValue = if (defaultHideLabels != 0) false else hideLabels
        }
        composer.q()
        var scopeHolder = composer.M()
        val empty = a3.q_2.a
        // The coroutine scope is created once from EmptyCoroutineContext and kept for later
        // passes. The reset lambda and BeforeAfterContent both receive this same scope.
        if (scopeHolder == empty) {
            scopeHolder = a3.l_2.s(EmptyCoroutineContext, composer)
            composer.j0(scopeHolder)
        }
        val coroutineScope = scopeHolder as oq.z_2
        val layoutDirection = composer.j(p4.g1_2.n)
        // isRtl is captured by both clip lambdas and also passed to BeforeAfterContent. Each clip
        // lambda is rebuilt when composer.g(isRtl) reports true.
        val isRtl = layoutDirection == l5.m_2.Rtl
        val selectionInputs = arrayOfNulls<Any>(0)
        composer.Y(-1633490746)
        val startWithAfterDirty = dirty2 and 0xe000
        val modeDirty = dirtyFirst and 0x70000000
        // The selection factory is rebuilt in two cases: startWithAfter's slot (0xe000 of dirty2)
        // equals 16384, meaning composer.g reported true for it, or mode's slot (0x70000000)
        // equals 536870912. Its result goes to l3.j_2.d with an empty inputs array.
        val selectionInvalid = (startWithAfterDirty == 16384) or (modeDirty == 536870912)
        var selectionFactory = composer.M()
        if (selectionInvalid || selectionFactory == empty) {
            selectionFactory = InitialSelectionLambda(4, modeValue, startWithAfterValue)
            composer.j0(selectionFactory)
        }
        val initialSelection = selectionFactory as () -> Any?
        composer.p(false)
        val selection = l3.j_2.d(selectionInputs, initialSelection, composer, 0) as a3.i1_2
        composer.Y(1849434622)
        var sizeHolder = composer.M()
        if (sizeHolder == empty) {
            // The container size starts as l5.l_2(0L) and is created only once. The same object is
            // shared by the divider offset and BeforeAfterContent.
            sizeHolder = a3.l_2.A(l5.l_2(0L))
            composer.j0(sizeHolder)
        }
        val containerSize = sizeHolder as a3.i1_2
        composer.p(false)
        val fractionInputs = arrayOfNulls<Any>(0)
        composer.Y(-1633490746)
        // The fraction factory is rebuilt when mode's slot flags a change or when
        // initialFraction's slot (0xe000 of dirtyFirst) equals 16384. The fraction is then
        // obtained through l3.j_2.e with FractionSaver.saver. That one fraction object flows into
        // the divider offset, the mode effect, the reset lambda and the content.
        val fractionInvalid = (modeDirty == 536870912) or ((dirtyFirst and 0xe000) == 16384)
        var fractionFactory = composer.M()
        if (fractionInvalid || fractionFactory == empty) {
            fractionFactory = InitialFractionLambda(modeValue, initialFractionValue)
            composer.j0(fractionFactory)
        }
        val initialFractionFactory = fractionFactory as () -> Any?
        composer.p(false)
        val fraction = l3.j_2.e(fractionInputs, FractionSaver.saver, initialFractionFactory, composer, 0) as o1.c_2
        composer.Y(1849434622)
        var offsetHolder = composer.M()
        if (offsetHolder == empty) {
            // dividerOffset is built once from the fraction and containerSize objects themselves,
            // not from their current values. It feeds both clip lambdas and BeforeAfterContent, so
            // the before and after layers are cut at one shared offset.
            offsetHolder = a3.l_2.v(qy.l_2(10, fraction, containerSize))
            composer.j0(offsetHolder)
        }
        val dividerOffset = offsetHolder as a3.o3_2
        composer.p(false)
        composer.Y(-1633490746)
        val beforeClipInvalid = composer.g(isRtl)
        var beforeClipHolder = composer.M()
        if (beforeClipInvalid || beforeClipHolder == empty) {
            // Index 0 builds the clip for the before layer, and index 1 below builds the one for
            // the after layer; both read the same dividerOffset.
            beforeClipHolder = ClipModifierLambda(isRtl, dividerOffset, 0)
            composer.j0(beforeClipHolder)
        }
        val beforeClip = beforeClipHolder as (Any?) -> Unit
        composer.p(false)
        val beforeModifier = s3.g_2.f(modifierCompanion, beforeClip)
        composer.Y(-1633490746)
        val afterClipInvalid = composer.g(isRtl)
        var afterClipHolder = composer.M()
        if (afterClipInvalid || afterClipHolder == empty) {
            afterClipHolder = ClipModifierLambda(isRtl, dividerOffset, 1)
            composer.j0(afterClipHolder)
        }
        val afterClip = afterClipHolder as (Any?) -> Unit
        composer.p(false)
        val afterModifier = s3.g_2.f(modifierCompanion, afterClip)
        composer.Y(-1224400529)
        // The mode effect is rebuilt when any captured input may differ. That covers mode's slot,
        // duration's slot ((dirty2 and 0xe) == 4), a new fraction or selection object,
        // startWithAfter's slot, or onDragEnd's slot ((0x1c00000 and dirty2) == 8388608). a3.l_2.g
        // then runs it with modeValue as key.
        val modeEffectInvalid = (modeDirty == 536870912) or ((dirty2 and 0xe) == 4) or composer.h(fraction) or
            (startWithAfterDirty == 16384) or composer.f(selection) or ((0x1c00000 and dirty2) == 8388608)
        var modeEffectHolder = composer.M()
        if (modeEffectInvalid || modeEffectHolder == empty) {
            modeEffectHolder = ModeAnimationEffect(
                modeValue, durationValue, fraction, startWithAfterValue, dragEndValue, selection, null
            )
            composer.j0(modeEffectHolder)
        }
        val modeEffect = modeEffectHolder as Function2<Any?, Any?, Any?>
        composer.p(false)
        a3.l_2.g(composer, modeValue, modeEffect)
        composer.Y(-1746271574)
        val resetInvalid = composer.h(coroutineScope) or composer.h(fraction) or ((dirty2 and 0x1c00) == 2048)
        var resetHolder = composer.M()
        if (resetInvalid || resetHolder == empty) {
            // The reset lambda captures the shared scope, the fraction and resetDurationValue. It
            // is handed to BeforeAfterContent as onReset.
            resetHolder = a3.f2_2(coroutineScope, fraction, resetDurationValue, 4)
            composer.j0(resetHolder)
        }
        val onReset = resetHolder as (Any?) -> Unit
        composer.p(false)
        // All derived pieces meet in BeforeAfterContent: both images, the two clip modifiers, the
        // shared scope, fraction, selection, size and offset, plus onReset. The flag (dirtyFirst
        // and 0xe) or 0xc00 passes modifier's slot through unchanged.
        x1.d_2.a(
            modifierValue, null,
            i3.s_2.d(
                596619933,
                BeforeAfterContent(
                    imageAfter, handleSizeValue, overlayValue, hintDelayValue, beforeModifier, afterModifier,
                    hideLabelsValue, showHintValue, hintFractionValue, dividerColorValue, isRtl, coroutineScope,
                    fraction, selection, dragStartValue, containerSize, imageBefore, cornerRadiusValue, onReset,
                    dividerOffset
                ),
                composer
            ),
            composer, (dirtyFirst and 0xe) or 0xc00, 6
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        // The restart object gets the resolved *Value variables, together with the original
        // changed, changed1 and defaults. After the body has run, it therefore carries 30f, 650,
        // 500 and AppColors.primary rather than the caller's values.
        updateScope.d = ClickableCardRestart(
            modifierValue, imageBefore, imageAfter, handleSizeValue, initialFractionValue, hintFractionValue,
            cornerRadiusValue, showHintValue, dividerColorValue, modeValue, durationValue, overlayValue,
            hintDelayValue, resetDurationValue, startWithAfterValue, hideLabelsValue, dragStartValue, dragEndValue,
            changed, changed1, defaults
        )
    }
}

/**
 * Reads the state's value as a Number and converts it to Float, so Int, Float and Double values
 * all work. Any other value type makes the cast throw ClassCastException.
 */
fun readFloat(state: a3.o3_2): Float {
    return (state.value as Number).toFloat()
}

/**
 * Unwraps the Long field a of the l5.l_2 held in the state, like the l5.l_2(0L) sizes created in
 * ClickableCard and BeforeAfterSlider. Any other value type makes the cast throw.
 */
fun readSize(state: a3.i1_2): Long {
    return (state.value as l5.l_2).a
}

/**
 * Builds a screen through s2.z2_2.a. The title comes from FilterScreenTitle.content, the top-bar
 * actions from TopBarActions(onBackClick, onDoneClick), and the body from FilterContent driven by
 * provideImage, provideIntensity and onIntensityChange.
 */
fun FilterIntensityScreen(
    provideImage: () -> Any?,
    provideIntensity: () -> Float,
    onIntensityChange: (Float) -> Unit,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    composer: a3.w_2,
    changed: Int
) {
    composer.a0(-1194513361)
    // The five lambdas fill slots at bits 1–2, 4–5, 7–8, 10–11 and 13–14. Mask 0x2493 keeps bit 0
    // and each slot's lower bit, and 9362 is 0x2492. So the body is bypassed only when composer.h
    // reported false for all five, bit 0 of changed is clear, and composer.B() is true.
    if (((changed or (if (composer.h(provideImage)) 4 else 2) or (if (composer.h(provideIntensity)) 32 else 16) or
            (if (composer.h(onIntensityChange)) 256 else 128) or (if (composer.h(onBackClick)) 2048 else 1024) or
            (if (composer.h(onDoneClick)) 16384 else 8192)) and 0x2493) == 9362 && composer.B()
    ) {
        composer.S()
    } else {
        s2.z2_2.a(
            ic.c_2.u(x1.p1_2.c), null, FilterScreenTitle.content,
            i3.s_2.d(431057781, TopBarActions(onBackClick, onDoneClick, 2), composer),
            null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            i3.s_2.d(303436141, FilterContent(provideImage, provideIntensity, onIntensityChange, 1), composer),
            composer, 3456, 131058
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = FilterScreenRestart(provideImage, provideIntensity, onIntensityChange, onBackClick, onDoneClick, changed, 1)
    }
}

/**
 * Draws a horizontal drag area holding a centred bar, a tinted thumb placed from trackWidth *
 * fraction, and a fading label, and sends drag deltas to onDragDelta. The modifier and thumbSize
 * slots are forced (6 and 0x6000), and provideOffset's slot (bits 4–5) is left to changed. The
 * others are compared: showLabel 256/128, trackWidth 2048/1024, fraction 131072/65536, thumbTint
 * 1048576/524288, highlighted 8388608/4194304, onDragDelta 67108864/33554432.
 */
fun BeforeAfterSlider(
    modifier: o3.p_2?,
    provideOffset: () -> Any?,
    showLabel: Boolean,
    trackWidth: Int,
    thumbSize: Float,
    fraction: Float,
    thumbTint: Long,
    highlighted: Boolean,
    onDragDelta: (Float) -> Unit,
    composer: a3.w_2,
    changed: Int
) {
    val half: Float = 0.5f
    var thumbSizeValue = thumbSize
    composer.a0(-363250251)
    val dirty = changed or 6 or (if (composer.g(showLabel)) 256 else 128) or (if (composer.d(trackWidth)) 2048 else 1024) or
        0x6000 or (if (composer.c(fraction)) 131072 else 65536) or (if (composer.e(thumbTint)) 1048576 else 524288) or
        (if (composer.g(highlighted)) 8388608 else 4194304) or (if (composer.h(onDragDelta)) 67108864 else 33554432)
    val modifierValue: o3.p_2?
    if ((0x2492493 and dirty) == 38347922 && composer.B()) {
        composer.S()
        modifierValue = modifier
    } else {
        // Once the body runs, thumbSize is replaced by 40f and, at the end, modifier by o3.m_2.a.
        // The restart object stores these replaced values instead of the caller's.
        thumbSizeValue = 40f
        val density = composer.j(p4.g1_2.h) as l5.c_2
        composer.Y(1849434622)
        var trackSizeHolder = composer.M()
        val empty = a3.q_2.a
        if (trackSizeHolder == empty) {
            trackSizeHolder = a3.l_2.A(l5.l_2(0L))
            composer.j0(trackSizeHolder)
        }
        val trackSize = trackSizeHolder as a3.i1_2
        var thumbSizeHolder = fd.a_2.f(1849434622, composer, false)
        if (thumbSizeHolder == empty) {
            thumbSizeHolder = a3.l_2.A(l5.l_2(0L))
            composer.j0(thumbSizeHolder)
        }
        val thumbSizeState = thumbSizeHolder as a3.i1_2
        composer.p(false)
        composer.Y(-1746271574)
        val offsetInvalid = ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072)
        var offsetHolder = composer.M()
        if (offsetInvalid || offsetHolder == empty) {
            // Thumb start position: the track position for fraction, minus half the converted
            // thumb size, truncated by toInt. If density.p0(40f) returned 120, then trackWidth
            // 1000 and fraction 0.3 give 300 − 60 = 240. It is recomputed only when trackWidth's
            // slot equals 2048 or fraction's slot equals 131072.
            offsetHolder = (trackWidth * fraction - density.p0(thumbSizeValue) / 2).toInt()
            composer.j0(offsetHolder)
        }
        val thumbOffset = (offsetHolder as Number).toInt()
        composer.p(false)
        val topStart = o3.c_2.a
        val boxPolicy = x1.p_2.d(topStart, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val modifierCompanion = o3.m_2.a
        val materialized = o3.a_2.c(composer, modifierCompanion)
        val constructor = o4.g_2.b
        // Opens the outer box node. When composer.S is true a node is created with o4.g_2.b;
        // otherwise composer.m0() is called. The a3.l_2 calls that follow then apply the measure
        // policy, local map, composite key, initialization and materialized modifier, in that
        // order. The other nodes in this file are opened with the same sequence, sometimes with
        // r1.z_2.o covering the key and initialization steps.
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = o4.g_2.d
        a3.l_2.I(composer, localMap, setLocalMap)
        val setCompositeKey = o4.g_2.f
        a3.l_2.y(composer, compositeKey, setCompositeKey)
        val setInitialized = o4.g_2.g
        a3.l_2.D(composer, setInitialized)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, materialized, setModifier)
        composer.Y(5004770)
        var trackSizedHolder = composer.M()
        if (trackSizedHolder == empty) {
            // The track-size callback is created once with index 25 and writes into trackSize. The
            // positioned callback captures provideOffset and that same trackSize, so both work on
            // one shared size.
            trackSizedHolder = StateLambda(trackSize, 25)
            composer.j0(trackSizedHolder)
        }
        val onTrackSized = trackSizedHolder as (Any?) -> Unit
        composer.p(false)
        val trackModifier = m4.b0_2.o(modifierCompanion, onTrackSized)
        composer.Y(-1633490746)
        var positionedHolder = composer.M()
        if (positionedHolder == empty) {
            positionedHolder = t1.d2_2(2, provideOffset, trackSize)
            composer.j0(positionedHolder)
        }
        val onPositioned = positionedHolder as (Any?) -> Unit
        composer.p(false)
        val positionedModifier = x1.d_2.q(trackModifier, onPositioned)
        val orientation = t1.l1_2.Horizontal
        // Drag runs along the horizontal orientation. The flag (dirty shr 24) and 0xe moves
        // onDragDelta's slot from bits 25–26 to bits 1–2 for t1.p0.b: 67108864 becomes 4 and
        // 33554432 becomes 2.
        val dragModifier = t1.p0.a(
            positionedModifier, t1.p0.b(onDragDelta, composer, (dirty shr 24) and 0xe), orientation,
            false, null, false, null, false, 252
        )
        val dragPolicy = x1.p_2.d(topStart, false)
        val dragCompositeKey = composer.T.hashCode()
        val dragLocalMap = composer.l()
        val dragMaterialized = o3.a_2.c(composer, dragModifier)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, dragPolicy, setMeasurePolicy)
        a3.l_2.I(composer, dragLocalMap, setLocalMap)
        r1.z_2.o(dragCompositeKey, composer, setCompositeKey, composer, setInitialized)
        a3.l_2.I(composer, dragMaterialized, setModifier)
        // The bar's inner size call gets 1f when highlighted and 2f otherwise, then 1.0f from
        // x1.p1_2.c. The bar is then aligned to o3.c_2.e inside the box.
        val barModifier = x1.p1_2.c(
            x1.p1_2.o(s3.g_2.i(modifierCompanion, 4f, null, 30), if (highlighted) 1f else 2f), 1.0f
        )
        val center = o3.c_2.e
        val centeredBar = x1.t_2.a.a(barModifier, center)
        val brush: v3.b0_2
        // The highlighted case uses n3.e_2.g with stops at 0.4 and 0.88. Otherwise the brush is
        // assembled by hand from two stops that both sit at offset 0.5.
        if (highlighted) {
            val stops = arrayOf(r1.z_2.l(v3.r_2.e, 0.4f), r1.z_2.l(v3.r_2.h, 0.88f))
            brush = n3.e_2.g(*stops)
        } else {
            val stops = arrayOf(r1.z_2.l(v3.r_2.b, half), r1.z_2.l(v3.r_2.e, half))
            // Each point packs x's float bits into the high 32 bits of a Long and y's into the low
            // 32. Since 0f has raw bits 0, start is 0L. end holds positive infinity's raw bits in
            // the high word and 0 in the low word, so the points differ only in x.
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            // The two loops split the (offset, color) pairs into parallel color and offset lists,
            // keeping their order, for the v3.b0_2 constructor.
            val colors = ArrayList<v3.r_2>(stops.size)
            for (index in stops.indices) {
                val color = (stops[index].second as v3.r_2).a
                colors.add(v3.r_2(color))
            }
            val offsets = ArrayList<Float>(stops.size)
            for (index in stops.indices) {
                offsets.add((stops[index].first as Number).toFloat())
            }
            brush = v3.b0_2(colors, offsets, start, end)
        }
        x1.p_2.a(r1.n_2.g(centeredBar, brush), composer, 0)
        val thumbPainter = qj.b0_2.p(R.drawable.before_after_track_thumb, 0, composer)
        val thumbModifier = x1.d_2.x(modifierCompanion, 20f, 0.0f, 2)
        composer.Y(5004770)
        // thumbOffset is an Int captured by value, so its lambda is rebuilt whenever composer.d
        // reports a different offset. The label lambda below is rebuilt on the same offset change
        // or on a density change.
        val thumbOffsetChanged = composer.d(thumbOffset)
        var thumbOffsetHolder = composer.M()
        if (thumbOffsetChanged || thumbOffsetHolder == empty) {
            thumbOffsetHolder = a2.f0_2(thumbOffset, 3)
            composer.j0(thumbOffsetHolder)
        }
        val applyThumbOffset = thumbOffsetHolder as (Any?) -> Unit
        composer.p(false)
        val offsetThumbModifier = x1.d_2.q(thumbModifier, applyThumbOffset)
        val circle = f2.g_2.a
        // The flags are 0x38 plus thumbTint's slot moved from bits 19–21 to bits 10–12 by shr 9,
        // so 1048576 becomes 2048 and 524288 becomes 1024.
        qy.b_2.e(
            thumbPainter, null,
            r1.n_2.h(
                s3.g_2.b(x1.p1_2.j(s3.g_2.i(offsetThumbModifier, 6f, circle, 28), thumbSizeValue), circle),
                v3.r_2.e, v3.x_2.b
            ),
            thumbTint, composer, 0x38 or ((dirty shr 9) and 0x1c00), 0
        )
        var thumbSizedHolder = fd.a_2.f(5004770, composer, true)
        val thumbState = thumbSizeState
        if (thumbSizedHolder == empty) {
            // Index 26 writes the label's measured size into thumbState. The label offset lambda
            // then reads it together with provideOffset and thumbOffset.
            thumbSizedHolder = StateLambda(thumbState, 26)
            composer.j0(thumbSizedHolder)
        }
        val onThumbSized = thumbSizedHolder as (Any?) -> Unit
        composer.p(false)
        val labelModifier = m4.b0_2.o(modifierCompanion, onThumbSized)
        composer.Y(-1224400529)
        val labelInvalid = composer.f(density) or composer.d(thumbOffset)
        var labelOffsetHolder = composer.M()
        if (labelInvalid || labelOffsetHolder == empty) {
            labelOffsetHolder = a3.k0_2(density, provideOffset, thumbOffset, thumbState, 3)
            composer.j0(labelOffsetHolder)
        }
        val applyLabelOffset = labelOffsetHolder as (Any?) -> Unit
        composer.p(false)
        // showLabel's slot moves from bits 7–8 to bits 4–5 by shr 3 (256 → 32, 128 → 16), matching
        // its second position in FadeVisibility.show.
        FadeVisibility.show(
            x1.d_2.q(labelModifier, applyLabelOffset), showLabel, BeforeAfterSingletons.thumbLabel, composer,
            ((dirty shr 3) and 0x70) or 0x180, 0
        )
        composer.p(true)
        modifierValue = modifierCompanion
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = SliderTrackRestart(
            modifierValue, provideOffset, showLabel, trackWidth, thumbSizeValue, fraction, thumbTint, highlighted,
            onDragDelta, changed
        )
    }
}

/**
 * Lays out a full-width column with a title text, an x1.d_2.e element sized 16f, and a full-width
 * clickable box 64f high with corner 8f. The box holds a hint text at the top start and a 24f add
 * icon aligned to o3.c_2.i. modifier's slot is 4/2 and onClick's is 32/16. Mask 0x13 with 18
 * bypasses the body only when both compared false, bit 0 of changed is clear, and composer.B() is
 * true.
 */
fun CreateWithTextSection(modifier: o3.p_2, onClick: () -> Unit, composer: a3.w_2, changed: Int) {
    composer.a0(-1384665056)
    if (((changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)) and 0x13) == 18 &&
        composer.B()
    ) {
        composer.S()
    } else {
        val filledModifier = x1.p1_2.d(modifier, 1.0f)
        val columnPolicy = x1.v_2.a(x1.j_2.b, o3.c_2.m, composer, 0)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = o3.a_2.c(composer, filledModifier)
        val constructor = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = o4.g_2.d
        a3.l_2.I(composer, localMap, setLocalMap)
        val setCompositeKey = o4.g_2.f
        a3.l_2.y(composer, compositeKey, setCompositeKey)
        val setInitialized = o4.g_2.g
        a3.l_2.D(composer, setInitialized)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, materialized, setModifier)
        val title = qo.b_2.u(R.string.create_with_text, composer)
        val titleSize = qr.d_2.k0(18)
        val semiBold = d5.t_2.j
        val white = v3.r_2.e
        // defaults 131026 is 0x1FFD2. Bit 1 defaults the modifier, and bits 2, 3 and 5 are clear,
        // so the color, size and weight given here are used. Bit 0x80 and the bits above it
        // default the rest, including style (0x10000).
        AppText(title, null, white, titleSize, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
        val modifierCompanion = o3.m_2.a
        x1.d_2.e(composer, x1.p1_2.e(modifierCompanion, 16f))
        val inputSize = x1.p1_2.e(x1.p1_2.d(modifierCompanion, 1.0f), 64f)
        val background = AppColors.surface
        val corner = 8f
        val backgroundModifier = r1.n_2.h(inputSize, background, f2.g_2.b(corner))
        val outline = AppColors.outline
        val clippedModifier = s3.g_2.b(r1.n_2.i(1f, outline, backgroundModifier, f2.g_2.b(corner)), f2.g_2.b(corner))
        // The background, the one-unit outline border and the clip all use f2.g_2.b(8f).
        // ClickLambda(1, onClick) is attached through o3.a_2.a with p4.r1_2.a.
        val click = ClickLambda(1, onClick)
        val clickableModifier = o3.a_2.a(clippedModifier, p4.r1_2.a, click)
        val topStart = o3.c_2.a
        val boxPolicy = x1.p_2.d(topStart, false)
        val boxCompositeKey = composer.T.hashCode()
        val boxLocalMap = composer.l()
        val boxMaterialized = o3.a_2.c(composer, clickableModifier)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
        a3.l_2.I(composer, boxLocalMap, setLocalMap)
        r1.z_2.o(boxCompositeKey, composer, setCompositeKey, composer, setInitialized)
        a3.l_2.I(composer, boxMaterialized, setModifier)
        val hint = qo.b_2.u(R.string.type_anything_to_generate_art, composer)
        val hintSize = qr.d_2.k0(13)
        val normal = d5.t_2.c
        val boxScope = x1.t_2.a
        // Unlike the title, 131024 (0x1FFD0) leaves bit 1 clear. The modifier that aligns the hint
        // to topStart and applies x1.d_2.v with 8f is therefore used, not replaced.
        AppText(
            hint, x1.d_2.v(boxScope.a(modifierCompanion, topStart), corner), outline, hintSize, normal, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024
        )
        val addModifier = x1.d_2.v(boxScope.a(modifierCompanion, o3.c_2.i), corner)
        val iconSize = 24f
        val addBackground = r1.n_2.h(x1.p1_2.j(addModifier, iconSize), white, f2.g_2.a)
        val addPolicy = x1.p_2.d(topStart, false)
        val addCompositeKey = composer.T.hashCode()
        val addLocalMap = composer.l()
        val addMaterialized = o3.a_2.c(composer, addBackground)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, addPolicy, setMeasurePolicy)
        a3.l_2.I(composer, addLocalMap, setLocalMap)
        r1.z_2.o(addCompositeKey, composer, setCompositeKey, composer, setInitialized)
        a3.l_2.I(composer, addMaterialized, setModifier)
        val addIcon = qz.b_2.t()
        val black = v3.r_2.b
        x2.r_2.b(addIcon, "Add", x1.p1_2.j(modifierCompanion, iconSize), black, composer, 3504)
        fd.a_2.t(composer, true, true, true)
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = a2.g_2(modifier, onClick, changed, 20)
    }
}

/**
 * Shows image.value as a bitmap whose size follows its own aspect ratio. modifier (4/2) and image
 * (32/16) are the only compared arguments, checked with mask 0x13 and 18.
 */
fun AspectImage(modifier: o3.p_2, image: TaggedHolder, composer: a3.w_2, changed: Int) {
    composer.a0(-210830028)
    if ((((if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(image)) 32 else 16)) and 0x13) == 18 &&
        composer.B()
    ) {
        composer.S()
    } else {
        // The ratio passed to x1.d_2.g is the bitmap's width divided by its height in Float: 1200
        // × 800 gives 1.5. A height of 0 gives Infinity, or NaN for 0 / 0. image.value must be a
        // v3.e_2, otherwise the cast throws.
        val bitmap = image.value as v3.e_2
        qy.m_2.i(
            bitmap,
            x1.d_2.g(modifier, bitmap.a.width.toFloat() / (image.value as v3.e_2).a.height),
            null, m4.j_2.b, 0.0f, null, composer, 24624, 104
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = a2.g_2(modifier, image, changed, 28)
    }
}

/**
 * Draws image in a box sized by size, clipped to f2.g_2.b(cornerRadius) and bordered with that
 * same shape. Slots run in argument order: image 4/2, size 32/16, borderWidth 256/128, borderColor
 * 2048/1024, cornerRadius 16384/8192, and modifier 131072/65536 (or 0x30000 when defaults bit 0x20
 * is set). Mask 0x12493 with 74898 (0x12492) bypasses the body only when every slot holds its
 * lower value, bit 0 is clear, and composer.B() is true.
 */
fun BorderedImage(
    image: TaggedHolder,
    size: Float,
    borderWidth: Float,
    borderColor: Long,
    cornerRadius: Float,
    modifier: o3.p_2?,
    composer: a3.w_2,
    changed: Int,
    defaults: Int
) {
    composer.a0(-876050830)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.f(image)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(size)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(borderWidth)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.e(borderColor)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(cornerRadius)) 16384 else 8192)
    }
    val defaultModifier = defaults and 0x20
    var modifierValue = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composer.B()) {
        composer.S()
    } else {
        // A defaulted modifier becomes o3.m_2.a, and that value is what the restart object stores.
        // OverlappingImages passes null with defaults 32, which takes this path.
        if (defaultModifier != 0) {
            modifierValue = o3.m_2.a
        }
        qo.b_2.a(
            image,
            r1.n_2.i(
                borderWidth, borderColor,
                s3.g_2.b(x1.p1_2.j(modifierValue, size), f2.g_2.b(cornerRadius)),
                f2.g_2.b(cornerRadius)
            ),
            m4.j_2.a, composer, (dirty and 0xe) or 0x180
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = BorderedImageRestart(image, size, borderWidth, borderColor, cornerRadius, modifierValue, changed, defaults)
    }
}

/**
 * Shows label with size 12 over a background of v3.r_2.b(v3.r_2.b, 0.2f), clipped with
 * f2.g_2.a(50). x1.d_2.w pads the given modifier with (12f, 12f + extraPadding). Slots: modifier
 * 4/2, extraPadding 32/16, label 256/128, onClick 2048/1024. Mask 0x493 with 1170 (0x492) bypasses
 * the body only when all four compared false, bit 0 of changed is clear, and composer.B() is true.
 */
fun LabelChip(
    modifier: o3.p_2,
    extraPadding: Float,
    label: String,
    onClick: () -> Unit,
    composer: a3.w_2,
    changed: Int
) {
    composer.a0(2128064012)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.c(extraPadding)) 32 else 16) or
        (if (composer.f(label)) 256 else 128) or (if (composer.h(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.S()
    } else {
        val white = v3.r_2.e
        val fontSize = qr.d_2.k0(12)
        val fontWeight = d5.t_2.k
        val horizontal = 12f
        val chipModifier = s3.g_2.b(
            r1.n_2.h(
                x1.d_2.w(modifier, horizontal, horizontal + extraPadding),
                v3.r_2.b(v3.r_2.b, 0.2f), f2.g_2.a(50)
            ),
            f2.g_2.a(50)
        )
        val click = ClickLambda(6, onClick)
        // The text modifier adds the click handler and a second x1.d_2.w(12f, 8f). Shifting dirty
        // right by 6 moves label's slot from bits 7–8 to bits 1–2 (256 → 4, 128 → 2), because
        // label is AppText's first argument. 0x30d80 fills the color, size and weight slots.
        AppText(
            label, x1.d_2.w(o3.a_2.a(chipModifier, p4.r1_2.a, click), horizontal, 8f), white, fontSize, fontWeight,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, ((dirty shr 6) and 0xe) or 0x30d80, 0, 131024
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = LabelChipRestart(modifier, extraPadding, label, onClick, changed)
    }
}

/**
 * Resolves defaults and hands everything to x2.j2_2.a after al.a_2.a wraps the modifier. Slots
 * follow argument positions across two words, and several of them (such as 0x6000 and 0x180000)
 * are set without any comparison. Defaults bits: 2 modifier, 4 color, 8 fontSize, 0x20 fontWeight,
 * 0x80 letterSpacing, 0x100 decoration, 0x200 align, 0x400 lineHeight, 0x800 overflow, 0x2000
 * minLines, 0x4000 maxLines, 0x10000 style.
 */
fun AppText(
    text: String,
    modifier: o3.p_2?,
    color: Long,
    fontSize: Long,
    fontWeight: d5.t_2?,
    letterSpacing: Long,
    decoration: k5.l_2?,
    align: k5.k?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: ((Any?) -> Unit)?,
    style: z4.p0?,
    composer: a3.w_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var modifierValue = modifier
    var colorValue = color
    var fontSizeValue = fontSize
    var fontWeightValue = fontWeight
    var letterSpacingValue = letterSpacing
    var decorationValue = decoration
    var alignValue = align
    var lineHeightValue = lineHeight
    var overflowValue = overflow
    var softWrapValue = softWrap
    var minLinesValue = minLines
    var maxLinesValue = maxLines
    var onTextLayoutValue = onTextLayout
    var styleValue = style
    composer.a0(517734427)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    val defaultColor = defaults and 4
    if (defaultColor != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(color)) 256 else 128)
    }
    val defaultFontSize = defaults and 8
    if (defaultFontSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.e(fontSize)) 2048 else 1024)
    }
    var dirtyWeight = dirty or 0x6000
    val defaultFontWeight = defaults and 0x20
    if (defaultFontWeight != 0) {
        dirtyWeight = 0x36000 or dirty
    } else if ((changed and 0x30000) == 0) {
        dirtyWeight = dirtyWeight or (if (composer.f(fontWeight)) 131072 else 65536)
    }
    var dirtyMain = dirtyWeight or 0x180000
    val defaultLetterSpacing = defaults and 0x80
    if (defaultLetterSpacing != 0) {
        dirtyMain = dirtyWeight or 0xd80000
    } else if ((0xc00000 and changed) == 0) {
        dirtyMain = dirtyMain or (if (composer.e(letterSpacing)) 8388608 else 4194304)
    }
    val defaultDecoration = defaults and 0x100
    if (defaultDecoration != 0) {
        dirtyMain = dirtyMain or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirtyMain = dirtyMain or (if (composer.f(decoration)) 67108864 else 33554432)
    }
    val defaultAlign = defaults and 0x200
    if (defaultAlign != 0) {
        dirtyMain = dirtyMain or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirtyMain = dirtyMain or (if (composer.f(align)) 536870912 else 268435456)
    }
    val defaultLineHeight = defaults and 0x400
    var dirty1: Int = if (defaultLineHeight != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.e(lineHeight)) 4 else 2)
    } else {
        changed1
    }
    val defaultOverflow = defaults and 0x800
    if (defaultOverflow != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.d(overflow)) 32 else 16)
    }
    var dirtySecond = dirty1 or 0x180
    val defaultMinLines = defaults and 0x2000
    if (defaultMinLines != 0) {
        dirtySecond = dirty1 or 0xd80
    } else if ((changed1 and 0xc00) == 0) {
        dirtySecond = dirtySecond or (if (composer.d(minLines)) 2048 else 1024)
    }
    val defaultMaxLines = defaults and 0x4000
    if (defaultMaxLines != 0) {
        dirtySecond = dirtySecond or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirtySecond = dirtySecond or (if (composer.d(maxLines)) 16384 else 8192)
    }
    var dirty2 = dirtySecond or 0x30000
    if ((changed1 and 0x180000) == 0) {
        // style is compared only when defaults bit 0x10000 is clear; a defaulted style always gets
        // 524288. Bits 0x380000 are cleared again in whichever branch runs, once the defaulted
        // style is settled.
        dirty2 = dirty2 or (if ((defaults and 0x10000) == 0 && composer.f(style)) 1048576 else 524288)
    }
    if ((dirtyMain and 0x12492493) == 306783378 && (0x92493 and dirty2) == 599186 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            dirty2 = if ((defaults and 0x10000) != 0) dirty2 and 0x380000.inv() else dirty2
        } else {
            // Default resolution: color v3.r_2.i; fontSize, letterSpacing and lineHeight l5.o_2.c;
            // overflow 1; minLines 1; maxLines Int.MAX_VALUE. softWrap is set to true and
            // onTextLayout to one remembered s2.m3_2(29) whether or not they were passed. Callers'
            // values for those two therefore have no effect on this path.
            modifierValue = if (defaultModifier != 0) o3.m_2.a else modifier
            colorValue = if (defaultColor != 0) v3.r_2.i else color
            if (defaultFontSize != 0) {
                fontSizeValue = l5.o_2.c
            }
            alignValue = null
            fontWeightValue = if (defaultFontWeight != 0) null else fontWeight
            if (defaultLetterSpacing != 0) {
                letterSpacingValue = l5.o_2.c
            }
            decorationValue = if (defaultDecoration != 0) null else decoration
            if (defaultAlign == 0) {
                alignValue = align
            }
            if (defaultLineHeight != 0) {
                lineHeightValue = l5.o_2.c
            }
            overflowValue = if (defaultOverflow != 0) 1 else overflow
            if (defaultMinLines != 0) {
                minLinesValue = 1
            }
            if (defaultMaxLines != 0) {
                maxLinesValue = Int.MAX_VALUE
            }
            composer.Y(1849434622)
            var layoutHolder = composer.M()
            if (layoutHolder == a3.q_2.a) {
                layoutHolder = s2.m3_2(29)
                composer.j0(layoutHolder)
            }
            onTextLayoutValue = layoutHolder as (Any?) -> Unit
            composer.p(false)
            if ((defaults and 0x10000) != 0) {
                styleValue = composer.j(x2.j2_2.a) as z4.p0
                dirty2 = dirty2 and 0x380000.inv()
                softWrapValue = true
            } else {
                softWrapValue = true
                styleValue = style
            }
        }
        composer.q()
        val textModifier = al.a_2.a(modifierValue)
        // Repacking for x2.j2_2.a: bits kept by 0x38e stay in place, and slots from bit 13 upward
        // move up 3 bits. align's slot at bits 28–30 moves to bits 1–3 of the second word via shr
        // 27. That second word shifts dirty2's slots up by 3, moves bits 10–12 up by 6, and forces
        // 0xc00 and 0x180000.
        val shiftedMain = dirtyMain shl 3
        val shiftedSecond = dirty2 shl 3
        x2.j2_2.a(
            text, textModifier, colorValue, fontSizeValue, fontWeightValue, letterSpacingValue, decorationValue,
            alignValue, lineHeightValue, overflowValue, softWrapValue, maxLinesValue, minLinesValue,
            onTextLayoutValue, styleValue, composer,
            (dirtyMain and 0x38e) or (shiftedMain and 0xe000) or (shiftedMain and 0x70000) or
                (shiftedMain and 0x380000) or (shiftedMain and 0x1c00000) or (shiftedMain and 0xe000000) or
                (shiftedMain and 0x70000000),
            ((dirtyMain shr 27) and 0xe) or (shiftedSecond and 0x70) or (shiftedSecond and 0x380) or 0xc00 or
                (dirty2 and 0xe000) or ((dirty2 shl 6) and 0x70000) or 0x180000 or (shiftedSecond and 0x1c00000),
            8
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = AppTextRestart(
            text, modifierValue, colorValue, fontSizeValue, fontWeightValue, letterSpacingValue, decorationValue,
            alignValue, lineHeightValue, overflowValue, softWrapValue, minLinesValue, maxLinesValue,
            onTextLayoutValue, styleValue, changed, changed1, defaults, 0
        )
    }
}

/**
 * Does AppText's job for a z4.g_2 text and passes it to x2.j2_2.b. modifier, color and fontSize
 * are always used as passed. Only fontWeight (0x20), letterSpacing (0x80), align (0x200) and
 * lineHeight (0x400) honour defaults. When the default block runs, overflow 1, softWrap true,
 * minLines 1, maxLines Int.MAX_VALUE, the style from x2.j2_2.a and a remembered
 * TextLayoutLambda(0) replace the caller's values.
 */
fun AppAnnotatedText(
    text: z4.g_2,
    modifier: o3.p_2,
    color: Long,
    fontSize: Long,
    fontWeight: d5.t_2?,
    letterSpacing: Long,
    align: k5.k?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: ((Any?) -> Unit)?,
    style: z4.p0?,
    composer: a3.w_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var fontWeightValue = fontWeight
    var letterSpacingValue = letterSpacing
    var alignValue = align
    var lineHeightValue = lineHeight
    var overflowValue = overflow
    var softWrapValue = softWrap
    var minLinesValue = minLines
    var maxLinesValue = maxLines
    var onTextLayoutValue = onTextLayout
    var styleValue = style
    composer.a0(-193520457)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(color)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.e(fontSize)) 2048 else 1024)
    }
    var dirtyWeight = dirty or 0x6000
    val defaultFontWeight = defaults and 0x20
    if (defaultFontWeight != 0) {
        dirtyWeight = 0x36000 or dirty
    } else if ((0x30000 and changed) == 0) {
        dirtyWeight = dirtyWeight or (if (composer.f(fontWeight)) 131072 else 65536)
    }
    var dirtySpacing = 0x180000 or dirtyWeight
    val defaultLetterSpacing = defaults and 0x80
    if (defaultLetterSpacing != 0) {
        dirtySpacing = 0xd80000 or dirtyWeight
    } else if ((0xc00000 and changed) == 0) {
        dirtySpacing = dirtySpacing or (if (composer.e(letterSpacing)) 8388608 else 4194304)
    }
    var dirtyMain = dirtySpacing or 0x6000000
    val defaultAlign = defaults and 0x200
    if (defaultAlign != 0) {
        dirtyMain = dirtySpacing or 0x36000000
    } else if ((0x30000000 and changed) == 0) {
        dirtyMain = dirtyMain or (if (composer.f(align)) 536870912 else 268435456)
    }
    val defaultLineHeight = defaults and 0x400
    // A defaulted lineHeight sets dirty1 to exactly 6, dropping any other bits of changed1.
    // 0xb6db0 then fills the remaining second-word slots without comparing them.
    val dirty1: Int = if (defaultLineHeight != 0) {
        6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.e(lineHeight)) 4 else 2)
    } else {
        changed1
    }
    val dirtySecond = dirty1 or 0xb6db0
    if ((dirtyMain and 0x12492493) == 306783378 && (dirtySecond and 0x92493) == 599186 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        val dirty2: Int
        // When this branch is taken, the *Value variables keep the caller's arguments. Bits
        // 0x380000 of the second word are cleared in both branches.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            dirty2 = dirtySecond and 0x380000.inv()
        } else {
            if (defaultFontWeight != 0) {
                fontWeightValue = null
            }
            if (defaultLetterSpacing != 0) {
                letterSpacingValue = l5.o_2.c
            }
            if (defaultAlign != 0) {
                alignValue = null
            }
            lineHeightValue = if (defaultLineHeight != 0) l5.o_2.c else lineHeight
            composer.Y(1849434622)
            var layoutHolder = composer.M()
            if (layoutHolder == a3.q_2.a) {
                layoutHolder = TextLayoutLambda(0)
                composer.j0(layoutHolder)
            }
            onTextLayoutValue = layoutHolder as (Any?) -> Unit
            composer.p(false)
            styleValue = composer.j(x2.j2_2.a) as z4.p0
            overflowValue = 1
            softWrapValue = true
            minLinesValue = 1
            maxLinesValue = Int.MAX_VALUE
            dirty2 = dirtySecond and 0x380000.inv()
        }
        composer.q()
        val textModifier = al.a_2.a(modifier)
        val shiftedMain = dirtyMain shl 3
        x2.j2_2.b(
            text, textModifier, color, fontSize, fontWeightValue, letterSpacingValue, alignValue, lineHeightValue,
            overflowValue, softWrapValue, maxLinesValue, minLinesValue, null, onTextLayoutValue, styleValue, composer,
            (dirtyMain and 0x38e) or (0xe000 and shiftedMain) or (0x70000 and shiftedMain) or
                (0x380000 and shiftedMain) or (0x1c00000 and shiftedMain) or (0xe000000 and shiftedMain) or
                (shiftedMain and 0x70000000),
            ((dirtyMain shr 27) and 0xe) or ((dirty2 shl 3) and 0x70) or 0xc36d80
        )
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = AnnotatedTextRestart(
            text, modifier, color, fontSize, fontWeightValue, letterSpacingValue, alignValue, lineHeightValue,
            overflowValue, softWrapValue, minLinesValue, maxLinesValue, onTextLayoutValue, styleValue,
            changed, changed1, defaults
        )
    }
}

/**
 * Stacks two bordered images, the second one moved by x1.d_2.z(offset, offset, …). A badge box of
 * badgeSize sits at that same offset and shows the overlapping_images_plus drawable. image1 and
 * image2 are compared (4/2, 32/16) and modifier's slot is forced to 0x180. Mask 0x93 with 146
 * (0x92) bypasses the body only when both images compared false, bit 0 of changed is clear, and
 * composer.B() is true.
 */
fun OverlappingImages(
    image1: TaggedHolder,
    image2: TaggedHolder,
    modifier: o3.p_2?,
    composer: a3.w_2,
    changed: Int
) {
    composer.a0(1534176393)
    val dirty = changed or (if (composer.f(image1)) 4 else 2) or (if (composer.f(image2)) 32 else 16) or 0x180
    val modifierValue: o3.p_2?
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.S()
        modifierValue = modifier
    } else {
        val borderWidth = 2f
        val white = v3.r_2.e
        val corner = 12f
        composer.Y(1169739770)
        // screenWidth is density.i0 applied to the high 32 bits of the packed value read from
        // p4.g1_2.t.
        val screenWidth = (composer.j(p4.g1_2.h) as l5.c_2).i0(
            (((composer.j(p4.g1_2.t) as p4.o2_2) as p4.t1_2).a() shr 32).toInt()
        )
        composer.p(false)
        composer.Y(5004770)
        val screenWidthChanged = composer.c(screenWidth)
        var imageSizeHolder = composer.M()
        val empty = a3.q_2.a
        if (screenWidthChanged || imageSizeHolder == empty) {
            // Each size is remembered and recomputed only when its own input changes: imageSize =
            // 0.45 × screenWidth, badgeSize = 0.33 × imageSize, offset = imageSize − badgeSize.
            // With screenWidth 400 these are 180, 59.4 and 120.6.
            imageSizeHolder = l5.f_2(screenWidth * 0.45f)
            composer.j0(imageSizeHolder)
        }
        val imageSize = (imageSizeHolder as l5.f_2).a
        composer.p(false)
        composer.Y(5004770)
        val imageSizeChanged = composer.c(imageSize)
        var badgeSizeHolder = composer.M()
        if (imageSizeChanged || badgeSizeHolder == empty) {
            badgeSizeHolder = l5.f_2(0.33f * imageSize)
            composer.j0(badgeSizeHolder)
        }
        val badgeSize = (badgeSizeHolder as l5.f_2).a
        composer.p(false)
        composer.Y(-1633490746)
        val offsetInvalid = composer.c(imageSize) or composer.c(badgeSize)
        var offsetHolder = composer.M()
        if (offsetInvalid || offsetHolder == empty) {
            offsetHolder = l5.f_2(imageSize - badgeSize)
            composer.j0(offsetHolder)
        }
        val offset = (offsetHolder as l5.f_2).a
        var badgeShapeHolder = fd.a_2.f(5004770, composer, false)
        if (badgeShapeHolder == empty) {
            val zero = 0f
            // f2.g_2.c receives corner, 0, corner, 0, so two of the badge shape's four values use
            // the 12f radius and two use 0. The shape is built once and reused.
            badgeShapeHolder = f2.g_2.c(corner, zero, corner, zero)
            composer.j0(badgeShapeHolder)
        }
        val badgeShape = badgeShapeHolder as f2.f_2
        composer.p(false)
        val topStart = o3.c_2.a
        val boxPolicy = x1.p_2.d(topStart, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val modifierCompanion = o3.m_2.a
        val materialized = o3.a_2.c(composer, modifierCompanion)
        val constructor = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = o4.g_2.d
        a3.l_2.I(composer, localMap, setLocalMap)
        val setCompositeKey = o4.g_2.f
        a3.l_2.y(composer, compositeKey, setCompositeKey)
        val setInitialized = o4.g_2.g
        a3.l_2.D(composer, setInitialized)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, materialized, setModifier)
        // image1's slot passes through from bits 1–2, and image2's moves down from bits 4–5 by shr
        // 3. 0x6d80 fills the border width, border color and corner radius slots, while size is
        // still compared. Only the first call uses defaults 32, so only it falls back to o3.m_2.a
        // as its modifier.
        BorderedImage(image1, imageSize, borderWidth, white, corner, null, composer, (dirty and 0xe) or 0x6d80, 32)
        BorderedImage(
            image2, imageSize, borderWidth, white, corner,
            x1.d_2.z(modifierCompanion, offset, offset, 0.0f, 0.0f, 12), composer,
            ((dirty shr 3) and 0xe) or 0x6d80, 0
        )
        val badgeModifier = x1.d_2.v(
            r1.n_2.h(
                r1.n_2.i(
                    borderWidth, white,
                    s3.g_2.b(x1.p1_2.j(x1.d_2.z(modifierCompanion, offset, offset, 0.0f, 0.0f, 12), badgeSize), badgeShape),
                    badgeShape
                ),
                v3.r_2.b(v3.r_2.b, 0.6f), v3.x_2.b
            ),
            16f
        )
        val badgePolicy = x1.p_2.d(topStart, false)
        val badgeCompositeKey = composer.T.hashCode()
        val badgeLocalMap = composer.l()
        val badgeMaterialized = o3.a_2.c(composer, badgeModifier)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, badgePolicy, setMeasurePolicy)
        a3.l_2.I(composer, badgeLocalMap, setLocalMap)
        r1.z_2.o(badgeCompositeKey, composer, setCompositeKey, composer, setInitialized)
        a3.l_2.I(composer, badgeMaterialized, setModifier)
        val fillSize = x1.p1_2.c
        r1.n_2.c(
            qj.b0_2.p(R.drawable.overlapping_images_plus, 0, composer), null, fillSize, null, null, 0.0f, null,
            composer, 440, 120
        )
        composer.p(true)
        composer.p(true)
        modifierValue = modifierCompanion
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = OverlappingImagesRestart(image1, image2, modifierValue, changed, 19)
    }
}

/**
 * Plays videoUri through one ExoPlayer that is created on the first pass and kept in a state
 * object. Later argument changes reach it only through the keyed effects below, and the player is
 * handed to PlayerSurface inside a TaggedHolder. Defaults bits: 4 loop, 8 autoPlay and 0x10
 * showControls, each defaulting to true, plus 0x20 for an extra slot compared with
 * composer.f(null).
 */
fun VideoPlayer(
    modifier: o3.p_2,
    videoUri: Uri,
    loop: Boolean,
    autoPlay: Boolean,
    showControls: Boolean,
    composer: a3.w_2,
    changed: Int,
    defaults: Int
) {
    var loopValue = loop
    var autoPlayValue = autoPlay
    var showControlsValue = showControls
    composer.a0(1044579622)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(videoUri)) 32 else 16)
    }
    val defaultLoop = defaults and 4
    if (defaultLoop != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(loop)) 256 else 128)
    }
    val defaultAutoPlay = defaults and 8
    if (defaultAutoPlay != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(autoPlay)) 2048 else 1024)
    }
    val defaultShowControls = defaults and 0x10
    if (defaultShowControls != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(showControls)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(null)) 131072 else 65536)
    }
    val dirtyAll = dirty or 0x180000
    // 0x92493 keeps bit 0 and the lower bit of each slot up to bits 19–21, and 599186 is 0x92492.
    // Because 0x180000 is always set, that last slot never blocks the bypass.
    if ((0x92493 and dirtyAll) == 599186 && composer.B()) {
        composer.S()
    } else {
        if (defaultLoop != 0) {
            loopValue = true
        }
        if (defaultAutoPlay != 0) {
            autoPlayValue = true
        }
        if (defaultShowControls != 0) {
            showControlsValue = true
        }
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        composer.Y(1849434622)
        var playerHolder = composer.M()
        val empty = a3.q_2.a
        if (playerHolder == empty) {
            // W1 receives 2 when looping and 0 otherwise, and V1 receives autoPlay. Both are set
            // only when the player is created; later changes to loop and autoPlay go to the
            // effects below instead.
            val exoPlayer = j8.l_2(context).a()
            exoPlayer.W1(if (loopValue) 2 else 0)
            exoPlayer.V1(autoPlayValue)
            playerHolder = a3.l_2.A(exoPlayer)
            composer.j0(playerHolder)
        }
        val playerState = playerHolder as a3.i1_2
        composer.p(false)
        val autoPlayKey: Boolean = autoPlayValue
        composer.Y(-1633490746)
        // autoPlay's slot (bits 10–12) equal to 2048 means composer.g reported true. LoopingEffect
        // is then rebuilt with the new autoPlay and run with autoPlayKey as key.
        val autoPlayChanged = (dirtyAll and 0x1c00) == 2048
        var autoPlayEffectHolder = composer.M()
        if (autoPlayChanged || autoPlayEffectHolder == empty) {
            autoPlayEffectHolder = LoopingEffect(autoPlayValue, playerState, null, 1)
            composer.j0(autoPlayEffectHolder)
        }
        val autoPlayEffect = autoPlayEffectHolder as Function2<Any?, Any?, Any?>
        composer.p(false)
        a3.l_2.g(composer, autoPlayKey, autoPlayEffect)
        val currentPlayer = playerState.value as ExoPlayer
        composer.Y(-1746271574)
        // The effect built from s2.e3_2 captures playerState and loopValue. It is run by a3.l_2.e
        // with the current player as key, and is rebuilt when loop's slot equals 256.
        val loopChanged = ((dirtyAll and 0x380) == 256) or ((0x380000 and dirtyAll) == 1048576)
        var loopEffectHolder = composer.M()
        if (loopChanged || loopEffectHolder == empty) {
            loopEffectHolder = s2.e3_2(1, playerState, loopValue)
            composer.j0(loopEffectHolder)
        }
        val loopEffect = loopEffectHolder as (Any?) -> Any?
        composer.p(false)
        a3.l_2.e(currentPlayer, loopEffect, composer)
        val boxPolicy = x1.p_2.d(o3.c_2.a, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = o3.a_2.c(composer, modifier)
        val constructor = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, boxPolicy, o4.g_2.e)
        a3.l_2.I(composer, localMap, o4.g_2.d)
        a3.l_2.y(composer, compositeKey, o4.g_2.f)
        a3.l_2.D(composer, o4.g_2.g)
        a3.l_2.I(composer, materialized, o4.g_2.c)
        // ON_RESUME, ON_PAUSE and ON_STOP each get a PlayerLifecycleLambda over the same
        // playerState, with indices 18, 19 and 20. Each one is created once and registered through
        // LifecycleEvents.onEvent.
        val onResume = androidx.lifecycle.o_2.ON_RESUME
        composer.Y(5004770)
        var resumeHolder = composer.M()
        if (resumeHolder == empty) {
            resumeHolder = PlayerLifecycleLambda(playerState, 18)
            composer.j0(resumeHolder)
        }
        val resumeAction = resumeHolder as () -> Unit
        composer.p(false)
        LifecycleEvents.onEvent(onResume, null, resumeAction, composer, 390)
        val onPause = androidx.lifecycle.o_2.ON_PAUSE
        composer.Y(5004770)
        var pauseHolder = composer.M()
        if (pauseHolder == empty) {
            pauseHolder = PlayerLifecycleLambda(playerState, 19)
            composer.j0(pauseHolder)
        }
        val pauseAction = pauseHolder as () -> Unit
        composer.p(false)
        LifecycleEvents.onEvent(onPause, null, pauseAction, composer, 390)
        val onStop = androidx.lifecycle.o_2.ON_STOP
        composer.Y(5004770)
        var stopHolder = composer.M()
        if (stopHolder == empty) {
            stopHolder = PlayerLifecycleLambda(playerState, 20)
            composer.j0(stopHolder)
        }
        val stopAction = stopHolder as () -> Unit
        composer.p(false)
        LifecycleEvents.onEvent(onStop, null, stopAction, composer, 390)
        composer.Y(5004770)
        var releaseHolder = composer.M()
        if (releaseHolder == empty) {
            // Two StateLambda effects work on playerState. Index 27 is keyed by the constant Unit
            // and index 28 by videoUri. MediaItemEffect is then rebuilt when composer.h(videoUri)
            // reports true and run keyed by videoUri as well.
            releaseHolder = StateLambda(playerState, 27)
            composer.j0(releaseHolder)
        }
        val releaseEffect = releaseHolder as (Any?) -> Any?
        composer.p(false)
        a3.l_2.e(Unit, releaseEffect, composer)
        composer.Y(5004770)
        var uriDisposeHolder = composer.M()
        if (uriDisposeHolder == empty) {
            uriDisposeHolder = StateLambda(playerState, 28)
            composer.j0(uriDisposeHolder)
        }
        val uriDisposeEffect = uriDisposeHolder as (Any?) -> Any?
        composer.p(false)
        a3.l_2.e(videoUri, uriDisposeEffect, composer)
        composer.Y(-1633490746)
        val uriChanged = composer.h(videoUri)
        var mediaEffectHolder = composer.M()
        if (uriChanged || mediaEffectHolder == empty) {
            mediaEffectHolder = MediaItemEffect(videoUri, playerState, null, 6)
            composer.j0(mediaEffectHolder)
        }
        val mediaEffect = mediaEffectHolder as Function2<Any?, Any?, Any?>
        composer.p(false)
        a3.l_2.g(composer, videoUri, mediaEffect)
        val modifierCompanion = o3.m_2.a
        val fillModifier = x1.t_2.a.b(modifierCompanion)
        val boundPlayer = playerState.value as ExoPlayer
        // ((dirtyAll shl 6) and 0xe000) moves loop's slot from bits 7–9 to PlayerSurface's looping
        // slot at bits 13–15 (256 → 16384). ((dirtyAll shr 6) and 0x1f80) moves showControls' slot
        // from bits 13–15 to bits 7–9 (16384 → 256). The same shift moves the extra slot at bits
        // 16–18 to the tag slot at bits 10–12, where null is passed.
        PlayerSurface(
            fillModifier, TaggedHolder(boundPlayer), showControlsValue, null, loopValue, composer,
            ((dirtyAll shl 6) and 0xe000) or ((dirtyAll shr 6) and 0x1f80), 0
        )
        composer.p(true)
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = VideoPlayerRestart(modifier, videoUri, loopValue, autoPlayValue, showControlsValue, changed, defaults)
    }
}

/**
 * Hosts a view produced by PlayerViewFactory(tag, player, showControls), updated by
 * app.r8.n0_2(player, 28), and shown by o5.o_2.a with modifier.G(x1.p1_2.c). A PlaybackEffect over
 * player and looping runs beside it. Defaults: bit 8 sets tag to null and bit 0x10 sets looping to
 * false.
 */
fun PlayerSurface(
    modifier: o3.p_2,
    player: TaggedHolder?,
    showControls: Boolean,
    tag: String?,
    looping: Boolean,
    composer: a3.w_2,
    changed: Int,
    defaults: Int
) {
    var tagValue = tag
    var loopingValue = looping
    composer.a0(-1763146944)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(player)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(showControls)) 256 else 128)
    }
    val defaultTag = defaults and 8
    if (defaultTag != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(tag)) 2048 else 1024)
    }
    val defaultLooping = defaults and 0x10
    if (defaultLooping != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(looping)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.S()
    } else {
        if (defaultTag != 0) {
            tagValue = null
        }
        if (defaultLooping != 0) {
            loopingValue = false
        }
        // player may be null, in which case exoPlayer is null too and the playback effect is keyed
        // by (null, looping). A non-null holder must hold an ExoPlayer, or the cast throws.
        val exoPlayer = if (player != null) player.value as ExoPlayer else null
        val loopingKey: Boolean = loopingValue
        composer.Y(-1633490746)
        val playerDirty = dirty and 0x70
        // player's slot (0x70) equal to 32 means composer.f reported true for it. That, or
        // looping's slot equal to 16384, rebuilds PlaybackEffect, which a3.l_2.i runs keyed by
        // exoPlayer and loopingKey.
        val playbackInvalid = (playerDirty == 32) or ((dirty and 0xe000) == 16384)
        var playbackHolder = composer.M()
        val empty = a3.q_2.a
        if (playbackInvalid || playbackHolder == empty) {
            playbackHolder = PlaybackEffect(player, loopingValue, null, 6)
            composer.j0(playbackHolder)
        }
        val playbackEffect = playbackHolder as Function2<Any?, Any?, Any?>
        composer.p(false)
        a3.l_2.i(exoPlayer, loopingKey, playbackEffect, composer)
        val viewModifier = modifier.G(x1.p1_2.c)
        composer.Y(-1746271574)
        // The factory captures showControls, tagValue and player. It is rebuilt when any of their
        // slots shows the higher value (256, 2048 or 32). The update lambda below depends on
        // player only.
        val factoryInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or (playerDirty == 32)
        var factoryHolder = composer.M()
        if (factoryInvalid || factoryHolder == empty) {
            factoryHolder = PlayerViewFactory(tagValue, player, showControls)
            composer.j0(factoryHolder)
        }
        val viewFactory = factoryHolder as (Any?) -> Any?
        composer.p(false)
        composer.Y(5004770)
        val updateInvalid = playerDirty == 32
        var updateHolder = composer.M()
        if (updateInvalid || updateHolder == empty) {
            updateHolder = app.r8.n0_2(player, 28)
            composer.j0(updateHolder)
        }
        val viewUpdate = updateHolder as (Any?) -> Unit
        composer.p(false)
        o5.o_2.a(viewFactory, viewModifier, viewUpdate, composer, 0, 0)
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = s2.p3_2(modifier, player, showControls, tagValue, loopingValue, changed, defaults)
    }
}

/**
 * Shows the before_after_component_move_the_slider text in a shape from SpeechBubbleShape. The
 * three arrow sizes are replaced by 6f, 20f and 14f whenever the body runs, and modifier by
 * o3.m_2.a. The caller's values therefore reach the restart object only when the body is bypassed.
 */
fun SliderHint(
    modifier: o3.p_2?,
    arrowOffset: Float,
    arrowWidth: Float,
    arrowHeight: Float,
    composer: a3.w_2,
    changed: Int
) {
    var arrowOffsetValue = arrowOffset
    var arrowWidthValue = arrowWidth
    var arrowHeightValue = arrowHeight
    composer.a0(1960034500)
    val modifierValue: o3.p_2?
    if (((changed or 0xdb6) and 0x493) == 1170 && composer.B()) {
        composer.S()
        modifierValue = modifier
    } else {
        arrowOffsetValue = 6f
        arrowWidthValue = 20f
        arrowHeightValue = 14f
        val density = composer.j(p4.g1_2.h) as l5.c_2
        composer.Y(1849434622)
        // The shape is built on the first pass from the three sizes converted by density.p0,
        // stored, and reused on later passes.
        var shapeHolder = composer.M()
        if (shapeHolder == a3.q_2.a) {
            val offsetPx = density.p0(arrowOffsetValue)
            val widthPx = density.p0(arrowWidthValue)
            val heightPx = density.p0(arrowHeightValue)
            val shape = f2.d_2(SpeechBubbleShape(heightPx, offsetPx, widthPx))
            composer.j0(shape)
            shapeHolder = shape
        }
        val bubbleShape = shapeHolder as f2.d_2
        composer.p(false)
        val hint = qo.b_2.u(R.string.before_after_component_move_the_slider, composer)
        val fontWeight = d5.t_2.l
        val black = v3.r_2.b
        val modifierCompanion = o3.m_2.a
        // x1.p1_2.b receives arrowWidth + arrowOffset = 26f. In the text padding below, the fourth
        // value is 8f + arrowHeight = 22f, while the second is plain 8f.
        val bubbleModifier = r1.n_2.h(
            s3.g_2.b(x1.p1_2.b(modifierCompanion, arrowWidthValue + arrowOffsetValue, 0.0f, 2), bubbleShape),
            v3.r_2.e, v3.x_2.b
        )
        val vertical = 8f
        val horizontal = 16f
        AppText(
            hint, x1.d_2.y(bubbleModifier, horizontal, vertical, horizontal, vertical + arrowHeightValue), black, 0L,
            fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131032
        )
        modifierValue = modifierCompanion
    }
    val updateScope = composer.s()
    if (updateScope != null) {
        updateScope.d = SliderHintRestart(modifierValue, arrowOffsetValue, arrowWidthValue, arrowHeightValue, changed)
    }
}

// True when any pixel is not fully transparent black.
fun invertBitmap(bitmap: Bitmap): Boolean {
    // One IntArray holds every pixel, so memory grows with the image: 4000 × 3000 needs 12,000,000
    // ints, about 48 MB. If the array is empty, any returns false.
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    // getPixels fills packed ARGB ints. ushr 24 isolates alpha without sign extension, and the
    // 0xFFFFFF mask isolates the color bits. 0x00000000 fails both tests, while 0x00FF0000 passes
    // the second even though its alpha is 0.
    return pixels.any { it ushr 24 != 0 || it and 0xFFFFFF != 0 }
}

/**
 * Tries themedDrawable first and otherwise falls back to resources.getDrawable, using theme or,
 * when that is null, obtainedStyles.theme. NoClassDefFoundError turns the themed path off for
 * good, and Resources.NotFoundException is swallowed and leads to the same fallback.
 * IllegalStateException, which themedDrawable throws from its wrapper checks, is rethrown when
 * both contexts report the same package name. Otherwise it is answered by
 * k6.a_2.getDrawable(obtainedStyles, resId).
 */
fun getCompatDrawable(context: Context, obtainedStyles: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    try {
        if (useVectorResources) return themedDrawable(obtainedStyles, resId, theme)
    } catch (e: NoClassDefFoundError) {
        useVectorResources = false
    } catch (e: IllegalStateException) {
        if (context.getPackageName() == obtainedStyles.getPackageName()) {
            throw e
        }
        return k6.a_2.getDrawable(obtainedStyles, resId)
    } catch (e: Resources.NotFoundException) {
    }
    val resolvedTheme = theme ?: obtainedStyles.theme
    val resources = obtainedStyles.resources
    return resources.getDrawable(resId, resolvedTheme)
}

fun String?.toUri(): Uri {
    return when {
        this?.startsWith("content://", ignoreCase = true) == true -> Uri.parse(this)
        this?.startsWith("http", ignoreCase = true) == true      -> Uri.parse(this)
        this != null && isNotEmpty()             -> Uri.fromFile(File(this))
        else                                     -> Uri.EMPTY
    }
}

/**
 * Prepares the directory the same way as tempFileIn, deleting a regular file at rootPath and
 * creating missing directories. It returns rootPath/filename with no suffix, and the child file is
 * not created.
 */
fun childFile(rootPath: String, filename: String): File {
    val parent = File(rootPath)
    if (parent.isFile) parent.delete()
    if (!parent.exists()) parent.mkdirs()
    return File(parent, filename)
}

/**
 * With a theme, wraps context in androidx.appcompat.view.a_2, puts the theme in field b and a copy
 * of the theme's resources configuration in field d. Fields e and d must both still be null;
 * otherwise IllegalStateException is thrown, which getCompatDrawable handles. Without a theme,
 * context is used as given. Either way qr.d_2.f0 loads resId.
 */
fun themedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    var drawableContext = context
    if (theme != null) {
        val wrapper = androidx.appcompat.view.a_2(context)
        wrapper.b = theme
        val configuration = theme.resources.configuration
        if (wrapper.e != null) {
            throw IllegalStateException("getResources() or getAssets() has already been called")
        }
        if (wrapper.d != null) {
            throw IllegalStateException("Override configuration has already been set")
        }
        wrapper.d = Configuration(configuration)
        drawableContext = wrapper
    }
    return qr.d_2.f0(drawableContext, resId)
}

fun mainAxisSize(placeable: a2.a0_2, orientationIndependentConstraints: t1.l1_2): Int {
    // placeable.u packs two Ints into one Long. Vertical takes the low 32 bits through toInt, and
    // every other orientation takes the high 32 bits. For u = (300L shl 32) or 500L, Vertical
    // gives 500 and Horizontal gives 300.
    return if (orientationIndependentConstraints == t1.l1_2.Vertical) placeable.u.toInt()
    else (placeable.u shr 32).toInt()
}

/**
 * Finds a serializer for a Kotlin type in two rounds. First come the caches: with no type
 * arguments it picks zq.i_2.a or zq.i_2.b by nullability, skipped when dr.d1_2.g holds and a5.k.r
 * finds an entry. With arguments it picks zq.i_2.c or zq.i_2.d and treats an hn.t_2 result as a
 * miss. A cache hit is returned as it is; only a lookup result is wrapped with pk.m0_2.j0 for
 * nullable types.
 */
fun serializerForType(module: a5.k, type: ao.u_2, strict: Boolean): zq.a_2? {
    val kClass = dr.d1_2.h(type)
    val nullable = type.d()
    val arguments = type.a() as Iterable<KTypeProjection>
    val typeArguments = ArrayList<ao.u_2>(if (arguments is Collection<*>) arguments.size else 10)
    // Every type argument must carry a type. A projection whose b is null aborts with
    // IllegalArgumentException, so a star projection such as List<*> is rejected rather than
    // resolved.
    for (projection in arguments) {
        val argumentType = projection.b
            ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had " + projection.b)
        typeArguments.add(argumentType)
    }
    val cachedSerializer: zq.a_2?
    if (typeArguments.isEmpty()) {
        cachedSerializer = if (dr.d1_2.g(kClass) && a5.k.r(module, kClass) != null) {
            null
        } else if (!nullable) zq.i_2.a.l(kClass) else zq.i_2.b.l(kClass)
    } else {
        val cached: Any? = if (!nullable) {
            zq.i_2.c.w(kClass, typeArguments)
        } else {
            zq.i_2.d.w(kClass, typeArguments)
        }
        cachedSerializer = (if (cached is hn.t_2) null else cached) as zq.a_2?
    }
    if (cachedSerializer != null) {
        return cachedSerializer
    }
    val serializer: zq.a_2?
    if (typeArguments.isEmpty()) {
        // Without arguments, qy.m_2.y is tried first, then the module's a5.k.r entry, then zq.d_2
        // for classes passing dr.d1_2.g. Anything else yields null.
        val found = qy.m_2.y(kClass)
        if (found == null) {
            serializer = a5.k.r(module, kClass) as zq.a_2? ?: if (dr.d1_2.g(kClass)) zq.d_2(kClass) else null
        } else {
            serializer = found
        }
    } else {
        // When qy.m_2.z yields null, the whole function returns null before the class itself is
        // tried; strict is only passed through to that call. ys.a_2(typeArguments, 6) goes to
        // qy.m_2.w alongside the argument serializers.
        val argumentSerializers = qy.m_2.z(module, typeArguments, strict) ?: return null
        val found = qy.m_2.w(kClass, argumentSerializers, ys.a_2(typeArguments, 6))
        if (found == null) {
            // On a miss, the module's contextual serializer is used; failing that, only classes
            // passing dr.d1_2.g get a zq.d_2, and all others end in null.
            serializer = module.q(kClass, argumentSerializers) as zq.a_2? ?: if (dr.d1_2.g(kClass)) zq.d_2(kClass) else null
        } else {
            serializer = found
        }
    }
    if (serializer != null) {
        if (nullable) {
            return pk.m0_2.j0(serializer)
        }
        return serializer
    }
    return null
}

fun ko.j1_2.toVisibility(): ko.p_2 {
    // Looks the receiver up in the map to.t_2.d and uses that entry when it is non-null. A missing
    // key or a null entry falls back to ko.q_2.f(this).
    return to.t_2.d[this] as ko.p_2? ?: ko.q_2.f(this)
}

/**
 * Maps a positioned entity to a ContentItem. The three path strings become Uris through toUri, the
 * other entity fields are copied in constructor order, and position goes last.
 */
fun PositionedContent.toDownloadItem(): ContentItem {
    val entity = this.entity
    val position = this.position
    val status = entity.status
    var effectiveLocalPath = entity.localPath
    val remoteUrl = entity.remoteUrl
    // The local path is kept only when status is Downloaded and the path is non-empty. Otherwise
    // localUri falls back to the remote URL, or to "" and thus Uri.EMPTY when there is none. A
    // non-Downloaded item with both values set therefore has its remote URL in both remoteUri and
    // localUri.
    if (status != EntityStatus.Downloaded || effectiveLocalPath == null || effectiveLocalPath.length <= 0) {
        effectiveLocalPath = if (remoteUrl != null && remoteUrl.length > 0) remoteUrl else ""
    }
    val remoteUri = remoteUrl.toUri()
    val localUri = effectiveLocalPath.toUri()
    // Both enums are matched by constant name through valueOf. valueOf throws
    // IllegalArgumentException when the entity's name has no counterpart in ContentSource or
    // ContentState.
    val source = ContentSource.valueOf(entity.source.name)
    val state = ContentState.valueOf(entity.status.name)
    val thumbnailUri = entity.thumbnailPath.toUri()
    // kindName is null when kind is null, and kind itself is also passed on unchanged.
    val kindName = entity.kind?.name
    return ContentItem(
        entity.id,
        entity.createdAt,
        entity.title,
        remoteUri,
        thumbnailUri,
        localUri,
        state,
        source,
        entity.description,
        entity.originalName,
        entity.mimeType,
        entity.duration,
        entity.fileSize,
        entity.favorite,
        entity.kind,
        entity.requestId,
        entity.taskId,
        entity.errorMessage,
        entity.errorCode,
        entity.progress,
        kindName,
        entity.uploaded,
        entity.hidden,
        entity.retryCount,
        position
    )
}
