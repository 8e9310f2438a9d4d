// The names under which the decompiled tree uses these library classes, joined to the real ones.
package transform

typealias Transformer<T1, T2> = com.google.android.datatransport.Transformer<T1, T2>
typealias CanvasTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
