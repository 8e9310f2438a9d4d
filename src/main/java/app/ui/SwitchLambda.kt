/*
 * Turns one integer code into one of twenty-one call shapes behind a single two-argument function.
 * Each instance stores the code and three untyped values, all fixed at construction. On invoke,
 * the code picks a branch, which casts the stored values and invoke's arguments to that branch's
 * types. The branch then forwards them to a screen or component function, emits a layout node step
 * by step, applies one scroll step, updates drag state, or calls a reflected measure method. No
 * cast is checked at construction, so a wrong pairing of code and values fails only when invoke
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import a3.i1_2
import app.dispatch.l_2
import app.dispatch.o3_2
import app.dispatch.q_2
import app.dispatch.w_2
import a3.*
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import app.ui.compose.StateSetterAdapter
import ads.AdHost
import android.net.Uri
import beforeafter.ArgsState
import app.beforeafter.BeforeAfterKt
import app.beforeafter.ToolUiComponents
import app.beforeafter.UiComponents
import app.codec.AbstractDecoder
import app.colorize.ApplyPreviewJob
import app.common.SupportUtils
import decoder.DecoderUiState
import encoding.ArgEncoder
import app.flow2.KeyCodeMatcher
import home.EnhanceFilter
import i3.r_2
import i3.s_2
import eldelin.PhotoUiUtils
import loader.HomeLoaderRow
import media.MediaItem
import o3.p_2
import app.ui.purchase.PurchaseUi
import app.presets.ui.PresetComponents
import app.purchase.boost.PurchaseBoostPackUiModel
import app.state3.ResultBox
import screens.ScreenContent
import app.work2.SelectionListener
import app.settings.AppLanguage
import uistate.ScreenState

/**
 * Instances never change after construction; the only state invoke writes lives in objects passed
 * to it or stored in it, such as the holders in kinds 15 and 17.
 */
class SwitchLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke; 0 to 19 have their own branches and every other value,
     * negative ones included, falls to the ToolPanel branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: for example ScreenState for kind 0, a one-argument callback for
     * kind 8 and a float holder for kinds 15 and 17.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    // The int before the kind is not used.
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    // The int before the kind is not used.
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Function0<*>?, ignored: Int, kind: Int) {
        // Parameters arrive in first, third, second order, so the value typed Function0 ends up in
        // secondArg, where kinds such as 1, 4, 5, 7 and 16 cast it to a no-argument callback.
        this.kind = kind
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    // Always kind 8; the int is not used.
    constructor(secondArg: Function0<*>?, thirdArg: Function0<*>?, firstArg: Function1<*, *>?, ignored: Int) {
        // The parameter types match what the kind 8 branch casts: two no-argument callbacks in
        // secondArg and thirdArg and a one-argument callback in firstArg.
        this.kind = 8
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * Most kinds read p1 as w_2 and ignore p2; kinds 10, 13 and 14 also read p2 as an Int, kind 3
     * reads p1 as Int and p2 as Boolean, and kind 17 uses only p2. Kinds 3 and 18 return their
     * call's result and every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val position = firstArg as ScreenState
                val updatePosition = secondArg as Function0<Unit>
                val targetPosition = thirdArg as Function0<Unit>
                // Here and in most later kinds, p1 must be a w_2 or the cast throws
                // ClassCastException before any UI call is made.
                val flag = p1 as w_2
                ScreenContent.Screen(
                    position,
                    updatePosition,
                    targetPosition,
                    flag,
                    l_2.M(1)
                )
                return Unit
            }
            1 -> {
                val photo1Mirror = firstArg as p_2
                // PhotoPreview gets the stored values in first, third, second order: the p_2, then
                // the Uri, then the callback.
                val backupPhotoToken = thirdArg as Uri
                val normalizedCaptureTitleResultAndroidx = secondArg as Function0<Unit>
                val colorValue = p1 as w_2
                PhotoUiUtils.PhotoPreview(
                    photo1Mirror,
                    backupPhotoToken,
                    normalizedCaptureTitleResultAndroidx,
                    colorValue,
                    l_2.M(1)
                )
                return Unit
            }
            2 -> {
                val pointerInput = firstArg as ArgsState
                val mainPointerInput = secondArg as ArgsState
                val fixedPointer = thirdArg as r_2
                val pointerInputSynthetic = p1 as w_2
                // Unlike kinds 0 and 1, this call passes l_2.M(385) rather than l_2.M(1) as its
                // last argument.
                AdHost.AdFrame(
                    pointerInput,
                    mainPointerInput,
                    fixedPointer,
                    pointerInputSynthetic,
                    l_2.M(385)
                )
                return Unit
            }
            // Both invoke arguments are used: p1 becomes the job's first Int argument and p2 its
            // Boolean third argument.
            3 -> {
                val dragTargetPosition = firstArg as oq.z_2
                val targetPositionAction = secondArg as o1.c_2
                val controllerUpdate = thirdArg as i1_2<*>
                val density = p1 as Int
                val preview = p2 as Boolean
                // The value from oq.b0_2.w is returned as is instead of Unit, so callers of this
                // kind receive that result.
                return oq.b0_2.w(
                    dragTargetPosition,
                    null, null, ApplyPreviewJob(
                        density,
                        targetPositionAction,
                        preview,
                        controllerUpdate,
                        null
                    ), 3
                )
            }
            4 -> {
                val monitor = firstArg as PurchaseBoostPackUiModel
                val onPurchaseClick = thirdArg as p_2
                val onlyHandlePurchaseSetter = secondArg as Function0<Unit>
                // The callback in secondArg is passed before the p_2 in thirdArg, even though
                // thirdArg is read first above.
                PurchaseUi.BoostPackOffer(
                    monitor,
                    onlyHandlePurchaseSetter,
                    onPurchaseClick,
                    p1 as w_2,
                    l_2.M(1)
                )
                return Unit
            }
            5 -> {
                val leadingVisibility = firstArg as DecoderUiState
                val onAfterClickTouched = thirdArg as Function1<Any?, Unit>
                val onGestureEnd = secondArg as Function0<Unit>
                val position = p1 as w_2
                // DecoderScreen receives the state, then the one-argument callback from thirdArg,
                // then the no-argument callback from secondArg.
                AbstractDecoder.DecoderScreen(
                    leadingVisibility,
                    onAfterClickTouched,
                    onGestureEnd,
                    position,
                    l_2.M(1)
                )
                return Unit
            }
            6 -> {
                val code = firstArg as p_2
                val items = secondArg as SelectionListener
                val state = thirdArg as r_2
                val props = p1 as w_2
                KeyCodeMatcher.KeyCodeArea(
                    code,
                    items,
                    state,
                    props,
                    l_2.M(385)
                )
                return Unit
            }
            7 -> {
                val baseline = firstArg as AppLanguage
                val position = thirdArg as Function1<Any?, Unit>
                val targetPosition = secondArg as Function0<Unit>
                val result = p1 as w_2
                // As in kind 5, the one-argument callback from thirdArg comes before the
                // no-argument one from secondArg.
                ArgEncoder.LanguageSelector(
                    baseline,
                    position,
                    targetPosition,
                    result,
                    l_2.M(385)
                )
                return Unit
            }
            8 -> {
                val positionAction = secondArg as Function0<Unit>
                val applyDragHintToUiState = thirdArg as Function0<Unit>
                val dragPositionState = firstArg as Function1<Any?, Unit>
                val dragPositionTarget = p1 as w_2
                // The callbacks reach AdActions in the order the kind 8 constructor takes them:
                // secondArg, thirdArg, then firstArg.
                AdHost.AdActions(
                    positionAction,
                    applyDragHintToUiState,
                    dragPositionState,
                    dragPositionTarget,
                    l_2.M(1)
                )
                return Unit
            }
            9 -> {
                // Same call shape as kind 3, but p1 is a Float and the result of oq.b0_2.w is
                // dropped, so this kind returns Unit.
                val loader = firstArg as oq.z_2
                val state = secondArg as o1.y0_2
                val isTimeUp = thirdArg as MediaItem
                val height = p1 as Float
                oq.b0_2.w(
                    loader,
                    null, null, HomeLoaderRow(
                        height,
                        state,
                        isTimeUp,
                        null
                    ), 3
                )
                return Unit
            }
            10 -> {
                val baselinePosition = firstArg as p_2
                val content = secondArg as i1_2<Any?>
                val updatePosition = thirdArg as r_2
                val writers = p1 as w_2
                val flags = p2 as Int
                // P receives bit 0 of p2 and whether its low two bits differ from 2; for example
                // p2 = 2 gives (0, false) and p2 = 3 gives (1, true). When P returns false, only
                // S() is called and nothing below runs.
                if (writers.P(flags and 1, (flags and 3) != 2)) {
                    val composer2 = writers
                    var userSelected = composer2.M()
                    val registrationCallbacks = q_2.a
                    // The modifier callback is created once and kept in the composition.
                    if (userSelected == registrationCallbacks) {
                        userSelected = StateSetterAdapter(content, 14)
                        composer2.j0(userSelected)
                    }
                    // Joins the stored p_2 with the cached callback, so the same callback object
                    // is reused for as long as the cache holds it.
                    val baselineModifier = m4.b0_2.n(
                        baselinePosition,
                        userSelected as Function1<Any?, Unit>
                    )
                    val measurePolicy = x1.p_2.d(o3.c_2.a, true)
                    // These values are read before c0() is called, and the calls after c0() pass
                    // them to l_2.I and l_2.y.
                    val registryIdentifier = composer2.T.hashCode()
                    val layoutInfo = composer2.l()
                    val modifierMapper = o3.a_2.c(composer2, baselineModifier)
                    val setMeasurePolicy = o4.g_2.b
                    // The order matters: c0(), then k or m0 depending on S, then the five l_2
                    // setter calls, then the content, then p(true). The content must run before
                    // p(true) is called.
                    composer2.c0()
                    if (composer2.S) {
                        composer2.k(setMeasurePolicy)
                    } else {
                        composer2.m0()
                    }
                    l_2.I(composer2, measurePolicy, o4.g_2.e)
                    l_2.I(composer2, layoutInfo, o4.g_2.d)
                    l_2.y(composer2, registryIdentifier, o4.g_2.f)
                    l_2.D(composer2, o4.g_2.g)
                    l_2.I(composer2, modifierMapper, o4.g_2.c)
                    // The slot content is called with this same w_2 and a zero int, so whatever it
                    // emits goes between c0() and p(true).
                    updatePosition.invoke(composer2, 0)
                    composer2.p(true)
                } else {
                    writers.S()
                }
                return Unit
            }
            11 -> {
                val returnTypeCurrent = firstArg as p_2
                val viewOnly = secondArg as EnhanceFilter
                val onViewClick = thirdArg as Function1<Any?, Unit>
                val aicGuarded = p1 as w_2
                UiComponents.FilterOption(
                    returnTypeCurrent,
                    viewOnly,
                    onViewClick,
                    aicGuarded,
                    l_2.M(1)
                )
                return Unit
            }
            12 -> {
                // Only the List type is checked at runtime; the element type is erased, so wrong
                // elements would fail only where they are used.
                val resolvers = firstArg as List<Nothing>
                val options = secondArg as p_2
                val content = thirdArg as Function1<Any?, Unit>
                val composed = p1 as w_2
                val bindResolvedApplyPreviewDoubleValueColor = l_2.M(1)
                PresetComponents.PresetList(
                    resolvers,
                    options,
                    content,
                    composed,
                    bindResolvedApplyPreviewDoubleValueColor
                )
                return Unit
            }
            13 -> {
                val state: o3_2<*> = firstArg as i1_2<*>
                val dpSize = secondArg as x1.f1_2
                val pressKeysPositions = thirdArg as r_2
                val pair = p1 as w_2
                val param = p2 as Int
                // Same gate on p2 as kind 10: when P returns false, only S() is called.
                if (pair.P(param and 1, (param and 3) != 2)) {
                    // The state's current value must be a Color, or this line throws
                    // ClassCastException each time the branch runs.
                    val awairList = androidx.compose.material3.LocalContentColor provides (state.value as androidx.compose.ui.graphics.Color)
                    val formatParams: @androidx.compose.runtime.Composable () -> Unit = {
                        androidx.compose.material3.ProvideTextStyle(androidx.compose.material3.MaterialTheme.typography.labelLarge) {
                            // defaultMinSize comes before padding, so the button minimum width and
                            // height include the dpSize padding. The children are centered in both
                            // directions, and the stored content is called with the RowScope and
                            // the current composer.
                            androidx.compose.foundation.layout.Row(
                                androidx.compose.ui.Modifier.defaultMinSize(androidx.compose.material3.ButtonDefaults.MinWidth, androidx.compose.material3.ButtonDefaults.MinHeight).padding(dpSize),
                                androidx.compose.foundation.layout.Arrangement.Center,
                                androidx.compose.ui.Alignment.CenterVertically
                            ) { pressKeysPositions.invoke(this, androidx.compose.runtime.currentComposer, 0) }
                        }
                    }
                    // The text style, row and content are wrapped by s_2.d with a fixed key and
                    // given to l_2.a together with the content color binding.
                    l_2.a(awairList, s_2.d(-869936862, formatParams, pair), pair, 56)
                } else {
                    pair.S()
                }
                return Unit
            }
            14 -> {
                val context = firstArg as p_2
                val scanState = secondArg as androidx.compose.foundation.ScrollState
                val scanComplete = thirdArg as r_2
                val propagatedKey = p1 as w_2
                val isVisible = p2 as Int
                if (propagatedKey.P(isVisible and 1, (isVisible and 3) != 2)) {
                    // The modifier chain is built from the stored p_2, the Material dropdown
                    // vertical padding value, x1.t0_2.Max and the given ScrollState, in that
                    // nesting.
                    val restored = r1.n_2.v(
                        x1.d_2.C(
                            x1.d_2.x(
                                context,
                                0.0f,
                                androidx.compose.material3.DropdownMenuVerticalPadding.value,
                                1
                            ), x1.t0_2.Max
                        ), scanState
                    )
                    val score = x1.v_2.a(
                        x1.j_2.b,
                        o3.c_2.m,
                        propagatedKey,
                        0
                    )
                    val hashCode = propagatedKey.T.hashCode()
                    val attrs = propagatedKey.l()
                    val log = o3.a_2.c(propagatedKey, restored)
                    val pro = o4.g_2.b
                    propagatedKey.c0()
                    if (propagatedKey.S) {
                        propagatedKey.k(pro)
                    } else {
                        propagatedKey.m0()
                    }
                    l_2.I(propagatedKey, score, o4.g_2.e)
                    l_2.I(propagatedKey, attrs, o4.g_2.d)
                    val v = o4.g_2.f
                    // Unlike kind 10, which always calls l_2.y, this branch calls r1.z_2.n only
                    // when S is true or M() differs from the hash.
                    if (propagatedKey.S || propagatedKey.M() != hashCode) {
                        r1.z_2.n(hashCode, propagatedKey, hashCode, v)
                    }
                    l_2.I(propagatedKey, log, o4.g_2.c)
                    // The slot content gets x1.x_2.a as its receiver, this w_2, and 6 as its int
                    // argument, before p(true) closes the node.
                    scanComplete.invoke(x1.x_2.a, propagatedKey, 6)
                    propagatedKey.p(true)
                } else {
                    val currentSourceIdForResult = propagatedKey
                    currentSourceIdForResult.S()
                }
                return Unit
            }
            15 -> {
                val consumed = firstArg as kotlin.jvm.internal.b0_2
                val dragScrollState = secondArg as androidx.compose.foundation.gestures.ScrollingLogic
                val scrollScope = thirdArg as androidx.compose.foundation.gestures.NestedScrollScope
                val overScroll = p1 as Float
                // Only the part of p1 not yet recorded in consumed.a is scrolled. If p1 is 10 and
                // consumed.a is 4, the 6 left is reversed if needed and made an offset before scrolling.
                val delta = with(dragScrollState) { (overScroll - consumed.a).reverseIfNeeded().toOffset() }
                // reverseIfNeeded is applied on the way in and again on the result, so consumed.a
                // stays in the same sign convention as p1.
                val consumedDelta = with(dragScrollState) {
                    scrollScope.scrollBy(delta, androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
                }
                // Only what scrollBy actually used is added. If it used 5 of the 6 offered,
                // consumed.a goes from 4 to 9, so a later call with p1 = 10 offers just 1.
                consumed.a += consumedDelta
                return Unit
            }
            16 -> {
                val notifyLifecycleOwner = firstArg as androidx.lifecycle.o_2
                val releaseEvent = thirdArg as androidx.lifecycle.x_2
                val event = secondArg as Function0<Unit>
                val builder = p1 as w_2
                // LifecycleEventEffect receives the owner, then the event from thirdArg, then the
                // callback from secondArg.
                SupportUtils.LifecycleEventEffect(
                    notifyLifecycleOwner,
                    releaseEvent,
                    event,
                    builder,
                    l_2.M(391)
                )
                return Unit
            }
            17 -> {
                // p1 is not read here; only the press offset in p2 matters.
                val firstValueHolder = firstArg as kotlin.jvm.internal.b0_2
                val dragStartPressedProperty = secondArg as i1_2<Float>
                val dragStartPositionInWindow = thirdArg as i1_2<Float>
                val pressEvent = p2 as androidx.compose.ui.geometry.Offset
                // Every call resets the pressed value to zero before the position is written.
                dragStartPressedProperty.value = 0.0f
                // The upper 32 bits of the packed offset hold x.
                dragStartPositionInWindow.value =
                    Float.fromBits((pressEvent.packedValue shr 32).toInt()) - firstValueHolder.a
                return Unit
            }
            // p1 and p2 are passed through unchecked as the SubcomposeMeasureScope and Constraints
            // of the reflected method, and its return value is returned.
            18 -> {
                val tabs = firstArg as r_2
                val firstSlot = secondArg as r_2
                val secondSlot = thirdArg as r_2
                // Material 3's TabRow measure of its tabs, divider and indicator slots: the library's own lambda body
                // (1.4 compiles it to a static method of TabRowWithSubcomposeImpl's content lambda), private to it, so
                // reached by reflection.
                val measure = Class.forName("androidx.compose.material3.TabRowKt\$TabRowWithSubcomposeImpl\$1").getDeclaredMethod(
                    "invoke\$lambda\$8\$lambda\$7", Function2::class.java, Function2::class.java, Function3::class.java,
                    androidx.compose.ui.layout.SubcomposeMeasureScope::class.java, androidx.compose.ui.unit.Constraints::class.java
                )
                // Without this, invoking the private method would throw IllegalAccessException.
                measure.isAccessible = true
                // The receiver is null because the target method is static.
                return measure.invoke(null, tabs, firstSlot, secondSlot, p1, p2)
            }
            19 -> {
                val provider1 = firstArg as ResultBox
                val provider2 = secondArg as ResultBox
                val modifier = thirdArg as p_2
                val providerCombined = p1 as w_2
                // BeforeAfter gets the two ResultBox values in stored order, then the p_2 from
                // thirdArg.
                BeforeAfterKt.BeforeAfter(
                    provider1,
                    provider2,
                    modifier,
                    providerCombined,
                    l_2.M(1)
                )
                return Unit
            }
            else -> {
                // Reached by every kind outside 0 to 19. Here secondArg and thirdArg are passed to
                // ToolPanel uncast, and only firstArg and p1 are checked.
                val modifier = firstArg as p_2
                val composer = p1 as w_2
                val changed = l_2.M(7)
                ToolUiComponents.ToolPanel(modifier, secondArg, thirdArg, composer, changed)
                return Unit
            }
        }
    }
}
