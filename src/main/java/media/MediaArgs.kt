package media

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: save (0-2), video preview (3-9), looks (14-16).
 */
class MediaArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            0 -> { builder.type = u40.a_2.q; builder.nullable = true }
            1 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            2 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            3 -> { builder.type = t40.a_2.l; builder.nullable = true }
            4 -> { builder.type = t40.a_2.l; builder.nullable = true }
            5 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            6 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            7 -> { builder.type = u40.a_2.q; builder.nullable = true }
            8 -> { builder.type = u40.a_2.q; builder.nullable = true }
            9 -> { builder.type = u40.a_2.q; builder.nullable = true }
            14 -> { builder.type = u40.a_2.q }
            15 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            16 -> { builder.type = t40.a_2.l; builder.nullable = true }
        }
        return Unit
    }
}
