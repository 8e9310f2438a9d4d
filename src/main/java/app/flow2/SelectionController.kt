package app.flow2

import app.textfield.SelectionHandle

/** A text selection as ActionRunner kind 3 reads it: the selection and the handle being dragged. */
interface SelectionController {
    fun currentSelection(): Selection?

    fun draggingHandle(): SelectionHandle?

    /** Where [anchor]'s handle is drawn (packed x/y floats) for a magnifier of [size]. */
    fun anchorPosition(anchor: Anchor, size: Long): Long

    /** A selection between two anchors. */
    interface Selection {
        val start: Anchor
        val end: Anchor
    }

    /** One end of a selection: its offset in a selectable's text. */
    interface Anchor {
        val offset: Int
    }
}
