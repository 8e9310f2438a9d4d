package aiimage

import androidx.navigation.NavArgumentBuilder
import toolmodel.ToolEntry

/**
 * AppDestination's argument declarations: the AI image (0-6), pack results (7, 8), pack waiting (9-14); 19 is a tool
 * row's item key (SwitchLambda kind 12): the tool's label, one a tool.
 */
class ListProjector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 19) return (p1 as ToolEntry).labelRes
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            0 -> { builder.type = u40.a_2.q }
            1 -> { builder.type = u40.a_2.q }
            2 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            3 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            4 -> { builder.type = u40.a_2.q; builder.nullable = true }
            5 -> { builder.type = u40.a_2.q; builder.nullable = true }
            6 -> { builder.type = u40.a_2.q; builder.nullable = true }
            7 -> { builder.type = u40.a_2.q }
            8 -> { builder.type = u40.a_2.intType }
            9 -> { builder.type = t40.a_2.l }
            10 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            11 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            12 -> { builder.type = u40.a_2.q; builder.nullable = true }
            13 -> { builder.type = u40.a_2.q; builder.nullable = true }
            14 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
