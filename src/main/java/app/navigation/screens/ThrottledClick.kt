/*
 * Runs a click callback at most once per 400 ms window, using a shared time holder. In cases 0, 1,
 * 2 and the default, the current time is read, and the callback runs only when more than 400 ms
 * have passed since the holder's value. The item is delivered in a case-specific form: an entry
 * action, a PreviewIntent, an OnAiPresetClick or the raw event. Case 3 does no throttling and
 * returns a new ThrottledClickResult built from its three fields.
 */
package app.navigation.screens

import W.e0_2
import W.f
import W.g
import app.welratro.PreviewIntent
import talnerix.event.OnAiPresetClick
import app.avatar.preview.WelraTroPreviewState
import analytics.AnalyticsEvent
import app.result.ResultParams
import app.result.ThrottledClickResult
import app.scope.ResultScope
import app.settings.SettingsSectionEntry
import app.store.ResultStore
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

// Click handlers that ignore repeats within 400 ms of the last accepted click;
// case 3 instead builds a ThrottledClickResult.
class ThrottledClick : Function0<Any?> {

    @JvmField
    val caseIndex: Int

    @JvmField
    val item: Any?

    @JvmField
    val clickGate: Any?

    @JvmField
    val callback: Any?

    constructor(clickGate: e0_2?, callback: Function1<*, *>?, item: Any?, caseIndex: Int) {
        // This constructor is used for the gated cases. clickGate must be an e0_2 holder, and the
        // same holder has to be passed across recompositions for the window to persist.
        this.caseIndex = caseIndex
        this.clickGate = clickGate
        this.callback = callback
        this.item = item
    }

    constructor(item: ResultParams?, clickGate: ResultStore?, callback: ResultScope?) {
        // This constructor always selects case 3. The fields then hold ResultParams, ResultStore
        // and ResultScope and take no part in timing.
        this.caseIndex = 3
        this.item = item
        this.clickGate = clickGate
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                val lastClick = clickGate as e0_2
                // Only a strict gap of more than 400 ms passes. For example, with 1000 stored, a
                // click at 1400 is ignored and one at 1401 is accepted. The new time is passed to
                // g before the callback runs.
                if (currentTime - lastClick.f() > 400L) {
                    lastClick.g(currentTime)
                    // The action is asserted non-null, so an entry without an action throws after
                    // the time has already been passed to g.
                    val action = (item as SettingsSectionEntry).action
                    (callback as Function1<Any?, Any?>).invoke(action!!)
                }
                return Unit
            }
            1 -> {
                val currentTime = System.currentTimeMillis()
                val lastClick = clickGate as e0_2
                if (currentTime - lastClick.f() > 400L) {
                    lastClick.g(currentTime)
                    // A null preview state throws on the assertion only after the gate has
                    // accepted the click.
                    val previewState = item as WelraTroPreviewState?
                    val intent = PreviewIntent(previewState!!)
                    (callback as Function1<Any?, Any?>).invoke(intent)
                }
                return Unit
            }
            2 -> {
                val currentTime = System.currentTimeMillis()
                val lastClick = clickGate as e0_2
                if (currentTime - lastClick.f() > 400L) {
                    lastClick.g(currentTime)
                    // A non-null cast, so a null item throws here on an accepted click.
                    val preset = item as AiPresetModel
                    (callback as Function1<Any?, Any?>).invoke(OnAiPresetClick(preset))
                }
                return Unit
            }
            3 -> {
                // No time check happens in this case: each call returns a new result object.
                return ThrottledClickResult(
                    item as ResultParams?,
                    clickGate as ResultStore?,
                    callback as ResultScope?
                )
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                val lastClick = clickGate as e0_2
                // This is the default case, and the event is passed on as is, possibly null.
                if (currentTime - lastClick.f() > 400L) {
                    lastClick.g(currentTime)
                    (callback as Function1<Any?, Any?>).invoke(item as AnalyticsEvent?)
                }
                return Unit
            }
        }
    }
}
