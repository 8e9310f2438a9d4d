// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui.layout

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias RowScope = androidx.compose.foundation.layout.RowScope
