// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.drawing

typealias Brush = androidx.compose.ui.graphics.Brush
typealias Composer = androidx.compose.runtime.Composer
