// Compose's GenericShape (a shape drawn by a path builder) under the shrunk name the lowered code uses.
package f2

typealias d_2 = androidx.compose.foundation.shape.GenericShape
