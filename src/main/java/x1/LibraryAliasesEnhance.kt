// The names under which the decompiled tree uses these library classes, joined to the real ones.
package x1

/** The scope of a popup's content (drawn in a Box). */
typealias s_2 = androidx.compose.foundation.layout.BoxScope

typealias c_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

typealias w_2 = androidx.compose.ui.layout.MeasurePolicy

/** The scope of a row's content (the result's tool bar draws its items in it). */
typealias n1_2 = androidx.compose.foundation.layout.RowScope
