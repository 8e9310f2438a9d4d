// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.layout

typealias BoxScope = androidx.compose.foundation.layout.BoxScope
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias x_2 = androidx.compose.foundation.pager.PagerScope
typealias InnerPaddingValues = androidx.compose.foundation.layout.PaddingValues
/** The receiver of a button's content (the row it lays its label out in). */
typealias ArrangementSpacing = androidx.compose.foundation.layout.RowScope
