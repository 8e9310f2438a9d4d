package presetcard

import androidx.compose.runtime.MutableState

/** UiHelpers.presetCard's visibility of the result picture (kind 0, a derived state): the value of [flag]. */
class StateFlagLambda(private val flag: MutableState<Boolean>, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = flag.value
}
