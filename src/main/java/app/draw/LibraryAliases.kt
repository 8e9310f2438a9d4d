// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.draw

typealias DrawContext = androidx.compose.ui.graphics.drawscope.DrawContext
typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
typealias StrokeCap = androidx.compose.ui.graphics.StrokeCap
typealias StrokeJoin = androidx.compose.ui.graphics.StrokeJoin

typealias ContentDrawer = androidx.compose.ui.graphics.drawscope.ContentDrawScope
