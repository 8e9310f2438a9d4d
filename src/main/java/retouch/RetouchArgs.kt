package retouch

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: under-eye (3) and smooth (4) images, the AI video (14-19), filters' image (20).
 */
class RetouchArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            3 -> { builder.type = u40.a_2.q }
            4 -> { builder.type = u40.a_2.q }
            14 -> { builder.type = u40.a_2.q; builder.nullable = true }
            15 -> { builder.type = t40.a_2.l; builder.nullable = true }
            16 -> { builder.type = u40.a_2.q; builder.nullable = true }
            17 -> { builder.type = u40.a_2.q; builder.nullable = true }
            18 -> { builder.type = u40.a_2.intType; builder.nullable = true }
            19 -> { builder.type = u40.a_2.q; builder.nullable = true }
            20 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
