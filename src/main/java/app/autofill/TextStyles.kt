package app.autofill

import app.dispatch5.DispatchingFunction
import app.layout.TextLayoutCache
import app.textfield.PromptText
import app.textfield.TextSpan

/** What ScreenEventHandler kind 6 hands a text field's input request: the value, its composition, its callbacks and layout. */
class TextStyles {
    @JvmField var state: PromptText? = null
    var composition: TextSpan? = null
    @JvmField var extendFunc: DispatchingFunction? = null
    @JvmField var readyCallback: Function1<Any?, Any?>? = null
    @JvmField var focusRequester: Any? = null
    @JvmField var textLayout: Any? = null
    @JvmField var textLayoutInstance: TextLayoutCache? = null
}
