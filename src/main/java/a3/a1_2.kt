// An R8-merged lambda class; [kind] selects the body.
// 3: a lambda of the AI generation screen: once its prompt field is placed, it takes the focus the first time ([captureC]
//    remembers that it did).
// 25: a lazy list's item key by index, the form `items(list, key)` expands to: the key [captureB] gives for the item at
//    that index of [captureC] (SwitchLambda kind 12's tool row).
package a3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class a1_2(
    private val kind: Int,
    private val captureB: Any?,
    private val captureC: Any?,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        if (kind == 25) return (captureB as (Any?) -> Any).invoke((captureC as List<*>)[value as Int])
        val focused = captureC as MutableState<Any?>
        if (focused.value == true) return Unit
        (captureB as FocusRequester).requestFocus()
        focused.value = true
        return Unit
    }
}
