// Compose UI's semantics actions under the shrunk names the lowered code uses.
package w4

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

object l_2 {
    /** SemanticsActions.OnLongClick */
    @JvmField
    val c: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnLongClick
}

/** AccessibilityAction(label, action) */
typealias a_2 = AccessibilityAction<() -> Boolean>

/** An action whose lowered lambda hands its Boolean result back as Any? (DispatchingFunction kind 28: ActionRunner). */
fun a_2(label: String?, action: () -> Any?): AccessibilityAction<() -> Boolean> = AccessibilityAction(label) { action() as Boolean }
