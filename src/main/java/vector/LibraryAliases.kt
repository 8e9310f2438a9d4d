// The names under which the decompiled tree uses these library classes, joined to the real ones.
package vector

typealias ArcTo = androidx.compose.ui.graphics.vector.PathNode.ArcTo
typealias Close = androidx.compose.ui.graphics.vector.PathNode.Close
typealias CurveTo = androidx.compose.ui.graphics.vector.PathNode.CurveTo
typealias HorizontalTo = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
typealias LineTo = androidx.compose.ui.graphics.vector.PathNode.LineTo
typealias MoveTo = androidx.compose.ui.graphics.vector.PathNode.MoveTo
typealias QuadTo = androidx.compose.ui.graphics.vector.PathNode.QuadTo
typealias ReflectiveCurveTo = androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
typealias ReflectiveQuadTo = androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
typealias RelativeArcTo = androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
typealias RelativeCurveTo = androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
typealias RelativeHorizontalTo = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
typealias RelativeLineTo = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
typealias RelativeMoveTo = androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
typealias RelativeQuadTo = androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
typealias RelativeReflectiveCurveTo = androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
typealias RelativeReflectiveQuadTo = androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
typealias RelativeVerticalTo = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
typealias VerticalTo = androidx.compose.ui.graphics.vector.PathNode.VerticalTo
