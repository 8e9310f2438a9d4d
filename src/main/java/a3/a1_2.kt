// A lambda of the AI generation screen (kind 3): once its prompt field is placed, it takes the focus the first time
// ([focused] remembers that it did).
package a3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates

class a1_2(
    private val kind: Int,
    private val requester: FocusRequester,
    private val focused: MutableState<*>,
) : (LayoutCoordinates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        if (focused.value == true) return
        requester.requestFocus()
        (focused as MutableState<Any?>).value = true
    }
}
