// SharedUtils' name for a lazy grid's fixed count of rows or columns.
package gridcells

typealias FixedCells = androidx.compose.foundation.lazy.grid.GridCells.Fixed
