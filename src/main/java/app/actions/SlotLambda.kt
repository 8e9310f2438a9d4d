/*
 * Implements four composable-lambda bodies behind one Function3 and picks one by caseIndex. Case 0
 * shows ActivePreviewBox with two remembered no-op-style actions. Case 1 returns a click modifier
 * wired to a 400 ms ThrottledClick. Case 2 hosts navigation, with cached transition lambdas and a
 * NavHostBuilder. The last case lays out a box that shows a before/after comparison, a single
 * preview, or nothing. The three untyped fields state, actions and callback mean different things
 * in each case, so the constructor used must match the casts of the case it selects.
 */
package app.actions

import W.*
import W.e0_2
import app.avatar.preview.WelraTroPreviewState
import app.compare.ImageComparison
import app.compare.compareEventHandler
import app.compare.events.CompareEndEvent
import app.compare.events.CompareStartEvent
import app.compare.style.ComparisonStyle
import app.images.LoadedImage
import app.images.view.ImagePreview
import app.navigation.NavHostBuilder
import app.navigation.screens.ThrottledClick
import app.preview.ActivePreviewBox
import app.preview.state.ExoPlayerPreviewBinder
import app.preview.state.PreviewPlayerState
import o3.C_2
import w.b0_2

// Several composable lambda bodies share this class; caseIndex selects the body.
class SlotLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke. The values 0, 1 and 2 each have their own branch, and any
     * other value falls to the before/after layout branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Each case casts this field to its own type. It is a LoadedImage in cases 0 and 3, an
     * interaction source A.k_2 in case 1, and a C_2 navigation controller in case 2.
     */
    @JvmField
    val state: Any?

    @JvmField
    val actions: Any?

    @JvmField
    val enabled: Boolean

    @JvmField
    val onClick: Function<*>?

    @JvmField
    val callback: Any?

    constructor(state: A.k_2?, actions: b0_2?, enabled: Boolean, onClick: Function1<*, *>?, callback: WelraTroPreviewState?) {
        // This constructor always selects case 1. Its typed parameters line up with case 1's
        // casts: state is cast to A.k_2, actions to b0_2 and callback to WelraTroPreviewState.
        this.caseIndex = 1
        this.state = state
        this.actions = actions
        this.enabled = enabled
        this.onClick = onClick
        this.callback = callback
    }

    constructor(state: Any?, actions: Any?, callback: Any?, enabled: Boolean, onClick: Function<*>?, caseIndex: Int) {
        // This is the general form, and the caller must pass objects whose types fit the casts of
        // the chosen caseIndex. A mismatch only fails when invoke runs, with a ClassCastException.
        this.caseIndex = caseIndex
        this.state = state
        this.actions = actions
        this.callback = callback
        this.enabled = enabled
        this.onClick = onClick
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch reads p2 as the composer and p3 as an Int flag word. Case 1 returns a
        // modifier and every other case returns Unit, so callers must know which case they built.
        return when (caseIndex) {
            0 -> {
                p1 as u.q_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                val fillSizeModifier = androidx.compose.foundation.layout.d_2.c
                // The non-null assertion means case 0 throws a NullPointerException when state is
                // null, even though the cast itself allows null.
                val activeItem = (state as LoadedImage?)!!.bitmap
                composer.T(1031305087)
                var readyAction = composer.H()
                val empty = W.k_2.a
                // The value from composer.H() is compared by identity with the W.k_2.a sentinel. A
                // fresh NoArgAction(1) is built and handed to e0 only when they match, so later
                // passes reuse the stored instance.
                if (readyAction === empty) {
                    readyAction = NoArgAction(1)
                    composer.e0(readyAction)
                }
                val onMarkReady = readyAction as Function0<*>
                var notReadyAction = A4.a_2.h(composer, false, 1031306495)
                if (notReadyAction === empty) {
                    notReadyAction = SingleArgAction(0)
                    composer.e0(notReadyAction)
                }
                val onMarkNotReady = notReadyAction as Function1<*, *>
                composer.p(false)
                // The trailing 100663686 is a flags argument passed through unchanged. The fields
                // actions, callback, enabled and onClick fill the player binder, player state,
                // enabled flag and click handler slots.
                ActivePreviewBox(
                    fillSizeModifier,
                    activeItem,
                    actions as ExoPlayerPreviewBinder?,
                    callback as PreviewPlayerState?,
                    enabled,
                    onClick as Function1<*, *>?,
                    onMarkReady,
                    onMarkNotReady,
                    composer,
                    100663686
                )
                Unit
            }
            1 -> {
                val modifier = p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                val cached = A4.a_2.g(-1086590277, -1497409314, composer)
                // The click-time holder is read from the slot and is only created, from 0L by
                // A4.a_2.d, when the slot still holds the sentinel. That way the same holder
                // survives across passes, and the throttle keeps its last accepted time.
                val lastClickTime = (if (cached === W.k_2.a) A4.a_2.d(0L, composer) else cached) as e0_2
                composer.p(false)
                // The holder, the handler and the preview state go into ThrottledClick case 1. On
                // an accepted click, that case wraps the state in a PreviewIntent and throws if
                // the state is null.
                val previewState = callback as WelraTroPreviewState?
                val handler = onClick as Function1<*, *>?
                val config = ThrottledClick(lastClickTime, handler, previewState, 1)
                val indication = actions as b0_2?
                val resultModifier = androidx.compose.foundation.a_2.c(
                    modifier,
                    state as A.k_2?,
                    indication,
                    enabled,
                    null,
                    null,
                    config
                )
                // This is the only branch that returns a value other than Unit: the modifier built
                // by foundation.a_2.c from the incoming modifier, the interaction source, the
                // indication, enabled, and the throttled click.
                composer.p(false)
                resultModifier
            }
            2 -> {
                val paddingValues = p1 as C.c0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, the result of
                // composer.g(paddingValues) adds 4 if true or 2 if false. For example, changed =
                // 16 with g false gives dirty = 18, while changed = 6 is kept as is.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                // Masking with 0x13 keeps bits 0, 1 and 4, and the body is skipped for N() only
                // when exactly bits 1 and 4 are set and x() is true. For example, dirty = 18 gives
                // 18 and qualifies, while dirty = 20 gives 16 and runs the body.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(i0.m_2.a, paddingValues)
                    composer.T(917924022)
                    var enterAction = composer.H()
                    val empty = W.k_2.a
                    if (enterAction === empty) {
                        enterAction = SingleArgAction(27)
                        composer.e0(enterAction)
                    }
                    val enterTransition = enterAction as Function1<*, *>
                    // The exit transition follows the same sentinel check as the enter one. It is
                    // a different SingleArgAction variant (28 versus 27), and each is stored once
                    // and then reused.
                    var exitAction = A4.a_2.h(composer, false, 917927287)
                    if (exitAction === empty) {
                        exitAction = SingleArgAction(28)
                        composer.e0(exitAction)
                    }
                    val exitTransition = exitAction as Function1<*, *>
                    composer.p(false)
                    composer.T(917930030)
                    // The checks are joined with the non-short-circuit or, so composer.i, g, h and
                    // g are each called on every pass, whatever the earlier results.
                    val navController = state as C_2?
                    val controllerChanged = composer.i(navController)
                    val onBack = callback as Function0<*>?
                    val backChanged = controllerChanged or composer.g(onBack)
                    val enabledChanged = backChanged or composer.h(enabled)
                    val onAction = onClick as Function0<*>?
                    val anyChanged = enabledChanged or composer.g(onAction)
                    var cachedBuilder = composer.H()
                    // A new NavHostBuilder replaces the stored one when any of the four checks
                    // reports true, or on the first pass when the slot holds the sentinel.
                    // Otherwise the earlier builder, and the controller and callbacks it captured,
                    // stay in use.
                    if (anyChanged || cachedBuilder === empty) {
                        val navBuilder = NavHostBuilder(navController, onBack, enabled, onAction, 0)
                        composer.e0(navBuilder)
                        cachedBuilder = navBuilder
                    }
                    val builder = cachedBuilder as Function1<*, *>
                    composer.p(false)
                    // In this case the actions field carries the start destination as a String.
                    // The same controller from state is cast again and passed alongside it.
                    val startDestination = actions as String?
                    i2.c_2.q(
                        state as C_2?,
                        startDestination,
                        paddedModifier,
                        null,
                        enterTransition,
                        exitTransition,
                        null,
                        null,
                        builder,
                        composer,
                        1769472
                    )
                }
                Unit
            }
            else -> {
                val paddingValues = p1 as C.c0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val modifierCompanion = i0.m_2.a
                    val fillSizeModifier = androidx.compose.foundation.layout.d_2.c
                    val containerModifier = androidx.compose.foundation.layout.a_2.j(fillSizeModifier, paddingValues)
                    val containerMeasurePolicy = C.r_2.d(i0.c_2.a, false)
                    // The composite key and the local map are taken before X() is called, and the
                    // node is then populated through three W.b_2.A calls and the key setter.
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materializedModifier = i0.a_2.c(composer, containerModifier)
                    val nodeFactory = H0.i_2.b
                    composer.X()
                    // composer.O selects between calling l with the node factory and calling h0.
                    // The code after this line runs the same way on both paths.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    W.b_2.A(composer, containerMeasurePolicy, H0.i_2.e)
                    W.b_2.A(composer, localMap, H0.i_2.d)
                    val setCompositeKey = H0.i_2.f
                    // The composite-key setter runs only when O is true or when the value from H()
                    // differs from the key read earlier. This avoids rewriting an unchanged key.
                    if (composer.O || composer.H() != compositeKey) {
                        o2.u_2.v(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    W.b_2.A(composer, materializedModifier, H0.i_2.c)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The after image is read only when before is non-null. For example, before =
                    // null with after set ends in the empty branch, not in a preview of after.
                    val before = state as LoadedImage?
                    val after = if (before != null) actions as LoadedImage? else null
                    if (before != null && after != null) {
                        // Both images present: show the before/after comparison
                        composer.T(2043001072)
                        // Both comparison handlers wrap the same onClick callback, one tagged with
                        // CompareStartEvent and the other with CompareEndEvent. This lets a single
                        // callback tell the start of a drag from its end.
                        val startEvent = CompareStartEvent
                        val handlerCallback = onClick as Function1<*, *>?
                        val startHandler = compareEventHandler(handlerCallback, startEvent)
                        val endHandler = compareEventHandler(handlerCallback, CompareEndEvent)
                        ImageComparison(
                            fillSizeModifier, before, after, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                            callback as ComparisonStyle?, 0L, null, 0, 0, enabled, false,
                            startHandler, endHandler, composer, 6, 0, 310776
                        )
                        composer.p(false)
                    } else if (before != null) {
                        // When only the before image exists, it is previewed on its own. It is
                        // placed through boxScope.a with the i0.c_2.e alignment value and not
                        // through the fill modifier.
                        composer.T(2043591033)
                        ImagePreview(boxScope.a(modifierCompanion, i0.c_2.e), before, 0.0f, composer, 0, 28)
                        composer.p(false)
                    } else {
                        // The empty T/p(false) pair keeps this branch bracketed by the same calls
                        // as the other two, even though it shows nothing.
                        composer.T(2043764974)
                        composer.p(false)
                    }
                    // Closes the node opened by X(). This is the only p call in the branch that is
                    // passed true.
                    composer.p(true)
                }
                Unit
            }
        }
    }
}
