package mediapicker

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declarations of the media picker sheet (11-16).
 */
class MediaPickerArgumentConfig(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            11 -> { builder.type = u40.a_2.q; builder.nullable = true }
            12 -> { builder.type = u40.a_2.intType }
            13 -> { builder.type = u40.a_2.q }
            14 -> { builder.type = u40.a_2.q }
            15 -> { builder.type = u40.a_2.m; builder.nullable = true }
            16 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
