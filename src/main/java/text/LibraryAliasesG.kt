// The names under which the decompiled tree uses these library classes, joined to the real ones.
package text

typealias PromptText = androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue in the form the decompiled code calls it: the text, the selection packed in one
 * Long (start in the high 32 bits, end in the low) and the mask of defaulted parameters.
 */
fun PromptText(text: String, selection: Long, defaultsMask: Int): PromptText =
    PromptText(text, androidx.compose.ui.text.TextRange((selection ushr 32).toInt(), (selection and 0xffffffffL).toInt()))
