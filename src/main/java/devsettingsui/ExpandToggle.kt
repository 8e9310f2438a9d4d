// The dev settings list's picker tap (ItemContentLambda kind 5): the picker at [index] opens, or closes when it
// is the open one; [details] holds the index of the open picker (one at a time). [kind] 0 is a remote value's
// picker, 1 a developer text value's.
package devsettingsui

import androidx.compose.runtime.MutableState

class ExpandToggle(private val index: Int, private val details: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        details.value = if (details.value == index) null else index
    }
}
