/*
 * Reacts to a questionnaire option pick: for switchKind 0 it casts the option to OptionWithText
 * (gender), otherwise to OptionWithEmoji (age). When the option's code differs from selectedValue,
 * it logs an analytics event with the old code, new code and screen variant. It then passes the
 * code to the WalkthroughViewModel, stores it and marks sideEffectState changed. Picking the
 * current option again returns before any of this.
 */
package app.ui.gallery

import app.analytics.ProcessingViewModel
import events.AnalyticsEvents
import feedback.StateEffects
import questionnaire.OptionWithEmoji
import questionnaire.OptionWithText
import app.dispatch.MutableState
import app.dispatch.ValueHolder
import app.util4.ComposeUtils
import app.walkthrough.WalkthroughViewModel

class OptionSelectHandler(
    val session: ProcessingViewModel,
    val controller: WalkthroughViewModel,
    val selectedValue: MutableState<String>,
    variantState: MutableState<String>,
    val sideEffectState: MutableState<Boolean>,
    val switchKind: Int // 0 => gender, otherwise age
) : Function1<Any?, Unit> {
    /**
     * variantState is kept only as a read-only ValueHolder, so this handler reads the variant but
     * never writes it.
     */
    val variantState: ValueHolder<String> = variantState

    override fun invoke(option: Any?) {
        when (switchKind) {
            0 -> {
                val opt = option as OptionWithText
                val newValue = opt.code
                if (selectedValue.value == newValue) return
                // The event is built before selectedValue changes, so the before field holds the
                // old code.
                val evt = AnalyticsEvents.event(
                    "gender_switched",
                    "gender_before" to selectedValue.value,
                    "new_gender" to newValue,
                    "screen_variant" to variantState.value
                )
                ComposeUtils.track(session, evt)
                controller.selectGender(newValue)
                selectedValue.value = newValue
                StateEffects.markChanged(sideEffectState)
            }
            else -> {
                val opt = option as OptionWithEmoji
                val newValue = opt.code
                if (selectedValue.value == newValue) return
                val evt = AnalyticsEvents.event(
                    "age_switched",
                    "age_before" to selectedValue.value,
                    "new_age" to newValue,
                    "screen_variant" to variantState.value
                )
                ComposeUtils.track(session, evt)
                controller.selectAge(newValue)
                selectedValue.value = newValue
                StateEffects.markChanged(sideEffectState)
            }
        }
    }
}
