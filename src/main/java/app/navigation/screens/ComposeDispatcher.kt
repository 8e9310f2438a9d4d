/*
 * Implements six composable-lambda bodies behind one Function3, chosen by caseIndex, mostly to
 * build modifiers or screen content. Cases 0 and 3 and the else case remember an interaction
 * source, read the current indication, and wrap a ComposeBlock (cases 0, 1 and 3) inside i0.a_2.a.
 * That ComposeBlock in turn builds a throttled click. Case 1 builds a throttled click directly
 * with ThrottledCallback. Case 2 starts a ScreenStartEffect and shows an ActionPanel, and case 4
 * delegates to a Destination's Content.
 */
package app.navigation.screens

import W.X_2
import W.e0_2
import analytics.AnalyticsEvent
import app.editor.EditorAction
import app.input.ThrottledCallback
import app.navigation.destinations.Destination
import app.screen.ScreenModel
import app.screen.effects.ScreenStartEffect
import settings2.SettingsSectionEntry
import app.widgets.ActionPanel
import o3.C_2
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import w.b0_2

// Several composable lambda bodies share this class; caseIndex selects the body.
class ComposeDispatcher : Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    val caseIndex: Int

    /**
     * Its meaning depends on the case: a click callback, a ScreenModel, or a Destination. payload
     * is likewise a settings entry, an interaction source, an X_2 holder, a controller, a preset
     * or an event.
     */
    @JvmField
    val lambda: Any?

    @JvmField
    val payload: Any?

    constructor(caseIndex: Int, lambda: Any?, payload: Any?) {
        this.caseIndex = caseIndex
        this.lambda = lambda
        this.payload = payload
    }

    constructor(payload: A.k_2?, lambda: Function1<*, *>?) {
        // This constructor always selects case 1, so payload is the interaction source and lambda
        // is the callback wrapped by ThrottledCallback.
        this.caseIndex = 1
        this.payload = payload
        this.lambda = lambda
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                composer.T(-1746378160)
                val modifierCompanion = i0.m_2.a
                composer.T(-1497427774)
                val cached = composer.H()
                // The interaction source is created by o2.u_2.h only when the slot holds the
                // sentinel, so the same source is reused and handed to the ComposeBlock on later
                // passes.
                val interactionSource = (if (cached === W.k_2.a) o2.u_2.h(composer) else cached) as A.k_2
                composer.p(false)
                // The indication is read through composer.k on every pass and may be null. It is
                // passed to ComposeBlock as its localHolder.
                val indication = composer.k(androidx.compose.foundation.c_2.a) as b0_2?
                val composedModifier = i0.a_2.a(
                    modifierCompanion,
                    ComposeBlock(interactionSource, indication, lambda as Function1<*, *>?, payload as SettingsSectionEntry?, 0)
                )
                composer.p(false)
                composedModifier
            }
            1 -> {
                val modifier = p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                val cached = A4.a_2.g(-1086590277, -1497409314, composer)
                val lastClickTime = (if (cached === W.k_2.a) A4.a_2.d(0L, composer) else cached) as e0_2
                composer.p(false)
                // This case passes null instead of an indication to foundation.a_2.c. The click
                // holder is seeded from 0L on the first pass, the same way as in the other click
                // bodies.
                val throttledCallback = ThrottledCallback(lastClickTime, lambda as Function1<*, *>?, 0)
                val resultModifier = androidx.compose.foundation.a_2.c(
                    modifier,
                    payload as A.k_2?,
                    null,
                    true,
                    null,
                    null,
                    throttledCallback
                )
                composer.p(false)
                resultModifier
            }
            2 -> {
                p1 as u.q_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                val unit = Unit
                composer.T(1009734636)
                val screenModel = lambda as ScreenModel?
                val modelChanged = composer.i(screenModel)
                var cachedEffect = composer.H()
                val empty = W.k_2.a
                // The start effect is rebuilt only when the screen model is reported changed. It
                // is then passed to W.b_2.f with the Unit key.
                if (modelChanged || cachedEffect === empty) {
                    cachedEffect = ScreenStartEffect(screenModel, null)
                    composer.e0(cachedEffect)
                }
                val startEffect = cachedEffect as Function2<*, *, *>
                composer.p(false)
                W.b_2.f(composer, unit, startEffect)
                composer.T(1009739403)
                val holder = payload as X_2?
                val holderChanged = composer.g(holder)
                var cachedAction = composer.H()
                // EditorAction variant 8 captures the holder and is rebuilt when the holder
                // changes. The resulting Function0 is ActionPanel's only input besides the
                // composer.
                if (holderChanged || cachedAction === empty) {
                    cachedAction = EditorAction(holder, 8)
                    composer.e0(cachedAction)
                }
                val actionLambda = cachedAction as Function0<*>
                composer.p(false)
                ActionPanel(actionLambda, composer, 0)
                unit
            }
            3 -> {
                p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                composer.T(-1746378160)
                val modifierCompanion = i0.m_2.a
                composer.T(-1497427774)
                val cached = composer.H()
                val interactionSource = (if (cached === W.k_2.a) o2.u_2.h(composer) else cached) as A.k_2
                composer.p(false)
                val indication = composer.k(androidx.compose.foundation.c_2.a) as b0_2?
                val composedModifier = i0.a_2.a(
                    modifierCompanion,
                    ComposeBlock(interactionSource, indication, lambda as Function1<*, *>?, payload as AiPresetModel?, 1)
                )
                composer.p(false)
                composedModifier
            }
            4 -> {
                val entry = p1 as o3.l_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                val builder = lambda as Destination
                // Only bits 1 to 3 of the incoming flags are forwarded. For example, changed = 22
                // becomes 22 and 14 = 6.
                builder.Content(entry, payload as C_2?, composer, changed and 0xe)
                Unit
            }
            else -> {
                // This case follows the same path as cases 0 and 3, but its payload is an
                // AnalyticsEvent, which leads to ComposeBlock case 3 and then ThrottledClick case
                // 4.
                p1 as i0.p_2
                val composer = p2 as W.o_2
                (p3 as Number).toInt()
                composer.T(-1746378160)
                val modifierCompanion = i0.m_2.a
                composer.T(-1497427774)
                val cached = composer.H()
                val interactionSource = (if (cached === W.k_2.a) o2.u_2.h(composer) else cached) as A.k_2
                composer.p(false)
                val indication = composer.k(androidx.compose.foundation.c_2.a) as b0_2?
                val composedModifier = i0.a_2.a(
                    modifierCompanion,
                    ComposeBlock(interactionSource, indication, lambda as Function1<*, *>?, payload as AnalyticsEvent?, 3)
                )
                composer.p(false)
                composedModifier
            }
        }
    }
}
