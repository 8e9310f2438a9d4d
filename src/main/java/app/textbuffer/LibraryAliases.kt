// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.textbuffer

typealias TextBuffer = androidx.compose.ui.text.input.PartialGapBuffer

/** The buffer length as the decompiled tree reads it. */
fun TextBuffer.getLength(): Int = length
