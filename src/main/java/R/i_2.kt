package R

import androidx.compose.material.ModalBottomSheetState

/**
 * The bottom-sheet navigator as DispatchingCollector kind 6 (a copy of its sheet-settling
 * collector; nothing in the build builds it) reads it: c its sheet, whose b() hides it.
 */
class i_2(@JvmField val c: Sheet) {
    /** The navigator's sheet state; b() hides the sheet. */
    class Sheet(@JvmField val state: ModalBottomSheetState) {
        suspend fun b() = state.hide()
    }
}
