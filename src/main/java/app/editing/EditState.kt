// Compose's edit buffer (EditProcessor's mBuffer) under the name the decompiled tree uses, with the members it reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editing

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.PartialGapBuffer

typealias EditState = EditingBuffer

/** The buffer's text as a gap buffer (a copy: the library keeps its own private). */
val EditState.text: Any get() = PartialGapBuffer(toString())
