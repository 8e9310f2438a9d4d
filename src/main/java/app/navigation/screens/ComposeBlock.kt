/*
 * Implements five composable-lambda bodies behind one Function3 and selects one by caseIndex.
 * Cases 0, 1 and 3 build the same kind of click modifier and differ only in payload type and in
 * the ThrottledClick variant used. Those variants are 0 for a settings entry, 2 for an AI preset
 * and 4 for an analytics event. Case 2 feeds an overlay state and two cached actions into W1_2.i.
 * The remaining case, built by the four-argument constructor, lays out a box holding editor
 * content and a ValueSlider.
 */
package app.navigation.screens

import W.X_2
import W.e0_2
import analytics.AnalyticsEvent
import app.common.ForwardAction
import app.common.StateAction
import app.editor.EditorContent
import app.images.LoadedImage
import app.images.SliderAppearance
import app.overlay.OverlayState
import settings2.SettingsSectionEntry
import app.slider.ValueSlider
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.W1_2
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import w.b0_2

// Several composable lambda bodies share this class; caseIndex selects the body.
class ComposeBlock : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The values 0 to 3 select their own branches, and any other value, including the 4 set by the
     * second constructor, runs the box layout branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * In the click cases this is the interaction source and localHolder is the indication. In case
     * 2 they are an X_2 expanded state and a dismiss callback. In the layout case both are
     * Function0 getters.
     */
    @JvmField
    val state: Any?

    @JvmField
    val localHolder: Any?

    @JvmField
    val handler: Function<*>?

    @JvmField
    val payload: Any?

    constructor(state: Any?, localHolder: Any?, handler: Function<*>?, payload: Any?, caseIndex: Int) {
        // The general constructor trusts the caller to pass types that match the casts of the
        // chosen case, and these are only checked when invoke runs.
        this.caseIndex = caseIndex
        this.state = state
        this.localHolder = localHolder
        this.handler = handler
        this.payload = payload
    }

    constructor(state: Function0<*>?, localHolder: Function0<*>?, payload: SliderAppearance?, handler: Function1<*, *>?) {
        // This constructor fixes caseIndex at 4, which reaches the else branch. Here state must
        // return a LoadedImage or null, and localHolder must return a Number.
        this.caseIndex = 4
        this.state = state
        this.localHolder = localHolder
        this.payload = payload
        this.handler = handler
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val modifier = p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                // The per-composition click-time holder is created from 0L only on the first pass,
                // when the slot holds the sentinel. After that, the stored holder keeps the last
                // accepted click time.
                val cached = A4.a_2.g(-1086590277, -1497409314, composer)
                val lastClickTime = (if (cached === W.k_2.a) A4.a_2.d(0L, composer) else cached) as e0_2
                composer.p(false)
                // On an accepted click, ThrottledClick case 0 passes the entry's action to
                // onClick, and it throws if that action is null.
                val entry = payload as SettingsSectionEntry?
                val onClick = handler as Function1<*, *>?
                val throttledClick = ThrottledClick(lastClickTime, onClick, entry, 0)
                val indication = localHolder as b0_2?
                val resultModifier = androidx.compose.foundation.a_2.c(
                    modifier,
                    state as A.k_2?,
                    indication,
                    true,
                    null,
                    null,
                    throttledClick
                )
                composer.p(false)
                resultModifier
            }
            1 -> {
                val modifier = p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                val cached = A4.a_2.g(-1086590277, -1497409314, composer)
                val lastClickTime = (if (cached === W.k_2.a) A4.a_2.d(0L, composer) else cached) as e0_2
                composer.p(false)
                // Uses ThrottledClick case 2, which wraps the preset in OnAiPresetClick and throws
                // if payload is null when a click is accepted.
                val preset = payload as AiPresetModel?
                val onClick = handler as Function1<*, *>?
                val resultItem = ThrottledClick(lastClickTime, onClick, preset, 2)
                val config = localHolder as b0_2?
                val resultModifier = androidx.compose.foundation.a_2.c(
                    modifier,
                    state as A.k_2?,
                    config,
                    true,
                    null,
                    null,
                    resultItem
                )
                composer.p(false)
                resultModifier
            }
            2 -> {
                p1 as u.q_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                // payload is cast to a non-null X_2, so a null payload throws here. Only the value
                // inside it may be null.
                val targetState = (payload as X_2).value as OverlayState?
                composer.T(674840261)
                val isExpandedState = state as X_2?
                val stateChanged = composer.g(isExpandedState)
                val onDismiss = localHolder as Function0<*>?
                val anyChanged = stateChanged or composer.g(onDismiss)
                var toggleAction = composer.H()
                val empty = W.k_2.a
                // The toggle is rebuilt whenever either the state holder or the dismiss callback
                // is reported changed. This keeps the stored StateAction from holding a stale
                // pair.
                if (anyChanged || toggleAction === empty) {
                    toggleAction = StateAction(onDismiss, isExpandedState, 3)
                    composer.e0(toggleAction)
                }
                val onToggle = toggleAction as Function0<*>
                composer.p(false)
                composer.T(674844553)
                val onConfirm = handler as Function0<*>?
                val confirmChanged = composer.g(onConfirm)
                var confirmAction = composer.H()
                // The confirm wrapper depends only on onConfirm, so it is cached separately and
                // rebuilt only when that callback changes.
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = ForwardAction(3, onConfirm)
                    composer.e0(confirmAction)
                }
                val onSeek = confirmAction as Function0<*>
                composer.p(false)
                // Unlike the click cases, which return their modifier, this case returns Unit.
                W1_2.i(targetState, onToggle, onSeek, composer, 0)
                Unit
            }
            3 -> {
                val modifier = p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                val cached = A4.a_2.g(-1086590277, -1497409314, composer)
                val lastClickTime = (if (cached === W.k_2.a) A4.a_2.d(0L, composer) else cached) as e0_2
                composer.p(false)
                // Uses ThrottledClick case 4, which passes the event, possibly null, straight to
                // onClick. Unlike cases 0 and 2, it performs no non-null check.
                val event = payload as AnalyticsEvent?
                val onClick = handler as Function1<*, *>?
                val throttledClick = ThrottledClick(lastClickTime, onClick, event, 4)
                val indication = localHolder as b0_2?
                val resultModifier = androidx.compose.foundation.a_2.c(
                    modifier,
                    state as A.k_2?,
                    indication,
                    true,
                    null,
                    null,
                    throttledClick
                )
                composer.p(false)
                resultModifier
            }
            else -> {
                val padding = p1 as C.c0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                // This uses the same flag arithmetic as the other padding-driven bodies. For
                // example, changed = 0 with g(padding) true gives dirty = 4, and 4 and 0x13 = 0,
                // so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val modifierCompanion = i0.m_2.a
                    val containerModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding),
                        p0.q_2.b,
                        p0.m_2.a
                    )
                    val topStart = i0.c_2.a
                    val measurePolicy = C.r_2.d(topStart, false)
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materializedModifier = i0.a_2.c(composer, containerModifier)
                    val nodeFactory = H0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    W.b_2.A(composer, measurePolicy, H0.i_2.e)
                    W.b_2.A(composer, localMap, H0.i_2.d)
                    val setCompositeKey = H0.i_2.f
                    if (composer.O || composer.H() != compositeKey) {
                        o2.u_2.v(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    W.b_2.A(composer, materializedModifier, H0.i_2.c)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The getters are invoked on each pass that runs the body, so the image and
                    // the slider value are read fresh every time rather than captured at
                    // construction.
                    val image = (state as Function0<*>).invoke() as LoadedImage?
                    C1_2.b(null, image != null, e0.e_2.e(-2058745413, EditorContent(image, 2), composer), composer, 384, 1)
                    // The slider value comes from localHolder converted with toFloat. For example,
                    // an Int 3 becomes 3.0f. Changes go to handler, and the slider is placed
                    // through boxScope.a with the i0.c_2.g alignment.
                    ValueSlider(
                        boxScope.a(androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16f, 0.0f, 2), i0.c_2.g),
                        ((localHolder as Function0<*>).invoke() as Number).toFloat(),
                        null,
                        false,
                        true,
                        payload as SliderAppearance?,
                        null,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        0L,
                        handler as Function1<*, *>?,
                        composer,
                        24576,
                        24524
                    )
                    // Closes the box node opened by X() after both children have been emitted.
                    composer.p(true)
                }
                Unit
            }
        }
    }
}
