// The dev settings' JSON URL field's handlers (ItemContentLambda kind 5), built from the field's [text] state:
// as (setting, onUpdate, text) its focus handler, which sends the URL when the field loses focus with a text other
// than the setting's; as (onUpdate, focusManager, text) its keyboard's done action, which sends it and clears the focus.
package devsettingsui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import app.devconfig.SetMockMainJsonUrl
import app.devconfig.TextInputItem

internal class UrlFieldHandler private constructor(
    private val setting: TextInputItem?,
    private val onUpdate: Function1<*, *>?,
    private val focusManager: FocusManager?,
    private val text: MutableState<Any?>,
) : (Any?) -> Unit {
    constructor(setting: TextInputItem, onUpdate: Function1<*, *>?, text: MutableState<Any?>) : this(setting, onUpdate, null, text)

    constructor(onUpdate: Function1<*, *>?, focusManager: FocusManager, text: MutableState<Any?>) : this(null, onUpdate, focusManager, text)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        val url = text.value as String
        if (setting != null) {
            if ((arg as FocusState).isFocused || url == setting.value) return
        } else {
            focusManager!!.clearFocus()
        }
        (onUpdate as (Any?) -> Any?)(SetMockMainJsonUrl(url))
    }
}
