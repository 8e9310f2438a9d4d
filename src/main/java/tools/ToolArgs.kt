package tools

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: sharpen's image (3), the AI image (25-29).
 */
class ToolArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            3 -> { builder.type = u40.a_2.q }
            25 -> { builder.type = t40.a_2.l }
            26 -> { builder.type = t40.a_2.l; builder.nullable = true }
            27 -> { builder.type = t40.a_2.l; builder.nullable = true }
            28 -> { builder.type = t40.a_2.l; builder.nullable = true }
            29 -> { builder.type = u40.a_2.q; builder.nullable = true }
        }
        return Unit
    }
}
