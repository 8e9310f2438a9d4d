package dynamictool

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations of the dynamic tool (0-9).
 */
class DynamicToolArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            0 -> { builder.type = u40.a_2.q; builder.nullable = true }
            1 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            2 -> { builder.type = u40.a_2.longType }
            3 -> { builder.type = u40.a_2.q; builder.nullable = true }
            4 -> { builder.type = u40.a_2.q; builder.nullable = true }
            5 -> { builder.type = u40.a_2.q; builder.nullable = true }
            6 -> { builder.type = u40.a_2.intType; builder.nullable = true }
            7 -> { builder.type = u40.a_2.q }
            8 -> { builder.type = u40.a_2.q; builder.nullable = true }
            9 -> { builder.type = u40.a_2.q; builder.nullable = true }
        }
        return Unit
    }
}
