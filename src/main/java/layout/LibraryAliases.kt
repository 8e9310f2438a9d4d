// The names under which the decompiled tree uses these library classes, joined to the real ones.
package layout

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias ContentScale = androidx.compose.ui.layout.ContentScale
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias Modifier2 = androidx.compose.ui.Modifier
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias PopupScope = androidx.compose.foundation.layout.ColumnScope
