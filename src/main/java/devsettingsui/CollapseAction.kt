// The dev settings list's picker dismissal (ItemContentLambda kind 5): no picker stays open. [kind] as ExpandToggle's.
package devsettingsui

import androidx.compose.runtime.MutableState

class CollapseAction(private val details: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        details.value = null
    }
}
