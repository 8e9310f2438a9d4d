// The names under which the decompiled tree uses these library classes, joined to the real ones.
package shape

typealias RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape
/** The app's rounded shapes, under the package ComposeBlockLambda imports them from. */
typealias CornerShapes = shapes.CornerShapes
