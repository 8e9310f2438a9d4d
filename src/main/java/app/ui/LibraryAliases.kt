// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui

typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
