// The names under which the decompiled tree uses these library classes, joined to the real ones.
package layout

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias ContentScale = androidx.compose.ui.layout.ContentScale
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PopupScope = androidx.compose.foundation.layout.ColumnScope
/** The app's padding and spacer facade, under the package the language and preset bodies import it from. */
typealias ColumnSpacing = app.layout.ColumnSpacing
/** Arrangement.spacedBy under the name ComposeBlockLambda reads it by. */
typealias LayoutAlignmentKt = Arrangements
/** Box's measure policy, Column's and Row's, and BoxScope's align, under the names ComposeBlockLambda calls them by. */
typealias BoxLayoutKt = app.ui.layout.BoxLayoutKt
typealias BoxLayoutFactory = ColumnPolicies
/**
 * Column's measure policy: ComposeBlockLambda's "Row" policy lays out a column. Kind 8's card under it holds a
 * full-width preview, a row of icon, width gap and text, and a full-width button one under the other, and kind 1's
 * holds a title between two height-only gaps over two full-width buttons, 6 apart; its values (LayoutAlignmentKt.Start,
 * AlignmentCompanion.CenterVertically, changed 48: the arrangement left to its default, the alignment given) are
 * Column's default top arrangement and its centred alignment under Row's names.
 */
typealias RowLayoutFactory = ColumnPolicies
typealias BoxScopeInstance = BoxScopeImpl
/** The scopes and padding values ComposeBlockLambda's bodies are handed. */
typealias PopupBoxScope = androidx.compose.foundation.layout.BoxScope
typealias InnerPaddingValues = androidx.compose.foundation.layout.PaddingValues

/** The lowered code reads the scope's maxWidth getter as a call, in dp. */
fun BoxWithConstraintsScope.maxWidth(): Float = maxWidth.value
