// The media picker's grid helper under its shrunk name: MediaPickerContent remembers one over the grid's LazyGridState
// and hands it to the media grid (qr.d_2.L) with that state.
package e00

import androidx.compose.foundation.lazy.grid.LazyGridState

class b_2(val gridState: LazyGridState)
