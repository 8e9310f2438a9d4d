package preview

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: crop (5, 6), image preview (7-21), save (22-29).
 */
class PreviewArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            5 -> { builder.type = u40.a_2.q }
            6 -> { builder.type = u40.a_2.q; builder.nullable = true }
            7 -> { builder.type = t40.a_2.l }
            8 -> { builder.type = u40.a_2.m }
            9 -> { builder.type = u40.a_2.q; builder.nullable = true }
            10 -> { builder.type = u40.a_2.q; builder.nullable = true }
            11 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            12 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            13 -> { builder.type = u40.a_2.q; builder.nullable = true }
            14 -> { builder.type = u40.a_2.m }
            15 -> { builder.type = u40.a_2.q; builder.nullable = true }
            16 -> { builder.type = u40.a_2.q; builder.nullable = true }
            17 -> { builder.type = u40.a_2.m }
            18 -> { builder.type = t40.a_2.l; builder.nullable = true }
            19 -> { builder.type = t40.a_2.l }
            20 -> { builder.type = u40.a_2.q; builder.nullable = true }
            21 -> { builder.type = u40.a_2.q; builder.nullable = true }
            22 -> { builder.type = t40.a_2.l }
            23 -> { builder.type = u40.a_2.q; builder.nullable = true }
            24 -> { builder.type = t40.a_2.l; builder.nullable = true }
            25 -> { builder.type = t40.a_2.l }
            26 -> { builder.type = u40.a_2.q; builder.nullable = true }
            27 -> { builder.type = u40.a_2.q; builder.nullable = true }
            28 -> { builder.type = u40.a_2.m }
            29 -> { builder.type = u40.a_2.q; builder.nullable = true }
        }
        return Unit
    }
}
