package dragdrop

import androidx.compose.ui.Modifier

/** A drag-and-drop target's modifier node, with its [size] (width in the high 32 bits, height in the low, as ints). */
open class DragAndDropNode : Modifier.Node() {
    @JvmField var size: Long = 0L
}
