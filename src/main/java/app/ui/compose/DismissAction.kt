package app.ui.compose

import kotlinx.coroutines.flow.update

/**
 * A dismiss handed to a dialog, by [kind]: 0 closes the video trimmer's "too long" dialog ([target] is the
 * VideoUpscaleTrimmerViewModel).
 */
class DismissAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as VideoUpscaleTrimmerViewModel).state.update { it.copy(showDurationErrorDialog = false) }
        }
    }
}
