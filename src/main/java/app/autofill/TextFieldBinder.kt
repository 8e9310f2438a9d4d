package app.autofill

/** A text field's link to its input session (ScreenEventHandler kind 6): [inputHolder], null while none is bound. */
class TextFieldBinder {
    @JvmField
    var inputHolder: Input? = null

    /** The bound input: the field's state and its text layout. */
    class Input(@JvmField val textFieldState: Any?, @JvmField val textLayout: Any?)
}
