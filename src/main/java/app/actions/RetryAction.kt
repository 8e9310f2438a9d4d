package app.actions

import androidx.compose.runtime.MutableState

/**
 * Home's entry's dialog taps (app/home/MultiCaseLambda's remembered actions; written from those callers, the
 * only ones): kind 1 is the button of the dialog that case 0 draws while [p2], the entry's progress-dialog flag,
 * is set: it closes the dialog ([p1] is the AI video's view model and [p3] the entry, which the tap captures; no
 * line shows it reading them); kind 7 is a menu item of case 3: [p1], the menu's select, gets the item's text
 * [p2], then [p3] dismisses the menu.
 */
class RetryAction(private val p1: Any?, private val p2: Any?, private val p3: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (p2 as MutableState<Boolean>).value = false
            else -> {
                (p1 as (Any?) -> Any?).invoke(p2)
                (p3 as () -> Any?).invoke()
            }
        }
    }
}
