package app.compose.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing6.ProductUiInfoModel

/**
 * An action over a paywall state, by [kind]: 12 tells whether a trial is offered (the trial
 * product has a free period), 13 shows the plan sheet, 14 hides it.
 */
class StateAction(private val state: State<Any?>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        if (kind == 12) return (state.value as ProductUiInfoModel?)?.period != null
        (state as MutableState<Any?>).value = kind == 13
        return Unit
    }
}
