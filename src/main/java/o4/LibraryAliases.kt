// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o4

typealias CanvasDrawScope = androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/** The layout node's constructor (ComposeUiNode.Constructor) that the lowered layouts emit with. */
typealias z_2 = () -> Any?
typealias c_2 = Function1<*, *>
typealias f_2 = Function2<*, *, *>
