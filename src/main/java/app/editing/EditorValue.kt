package app.editing

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.text.TextRangeUtil

typealias EditorValue = TextFieldValue

/** The value built from a selection packed as the decompiled tree holds it (see [TextRangeUtil]). */
fun EditorValue(text: AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, TextRangeUtil.unpack(selection), composition)
