package app.selection

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import app.density.PackedOffset
import app.flow2.SelectionController
import app.textfield.SelectionHandle

/** Where [controller] draws [anchor]'s handle for a magnifier of [size] (packed x/y floats). */
fun handlePosition(controller: SelectionController, size: Long, anchor: SelectionController.Anchor): Long =
    controller.anchorPosition(anchor, size)

/** A text field's selection as ActionRunner kind 5 reads it (where its magnifier goes). */
interface TextSelectionController {
    fun startPosition(): PackedOffset?

    fun displayText(): AnnotatedString?

    val draggingHandleState: State<SelectionHandle?>

    fun currentValue(): Value

    val layoutState: LayoutState?

    val offsetMapping: OffsetMapping

    /** The field's value: its selection packed as start (high 32 bits) and end (low 32 bits). */
    interface Value {
        val selection: Long
    }

    interface LayoutState {
        fun layoutSnapshot(): Layout?

        val input: TextLayoutInput?
    }

    interface Layout {
        /** The packed x/y of [position] in the text layout's coordinates. */
        fun toLayoutPosition(position: Long): Long

        val result: Lines
    }

    interface Lines {
        val paragraphs: Paragraphs

        fun lineLeft(line: Int): Float

        fun lineRight(line: Int): Float
    }

    interface Paragraphs {
        fun lineForOffset(offset: Int): Int

        fun lineTop(line: Int): Float

        fun lineBottom(line: Int): Float
    }

    interface OffsetMapping {
        fun toDisplayOffset(offset: Int): Int
    }
}
