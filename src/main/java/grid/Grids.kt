package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

/** Compose's lazy grids as SharedUtils' media grid calls them ([content] builds the grid's items). */
object Grids {
    /** LazyHorizontalGrid: [cells] rows in a box of fixed height, scrolled sideways. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun FixedHeightGrid(
        cells: GridCells, modifier: Modifier, state: Any?, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        LazyHorizontalGrid(
            cells, modifier, contentPadding = contentPadding, horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement, userScrollEnabled = userScrollEnabled, content = content as LazyGridScope.() -> Unit,
        )
    }

    /** LazyVerticalGrid: [cells] columns, scrolled up and down. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun LazyGrid(
        cells: GridCells, modifier: Modifier, state: Any?, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        LazyVerticalGrid(
            cells, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement, userScrollEnabled = userScrollEnabled, content = content as LazyGridScope.() -> Unit,
        )
    }
}
