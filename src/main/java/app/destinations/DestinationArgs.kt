package app.destinations

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: enhanced images (0 id, 1 transformation_id), the exported photo (2-5), brighten's image (16).
 */
class DestinationArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            0 -> { builder.type = u40.a_2.q; builder.nullable = true }
            1 -> { builder.type = u40.a_2.q; builder.nullable = true }
            2 -> { builder.type = t40.a_2.l }
            3 -> { builder.type = u40.a_2.m }
            4 -> { builder.type = u40.a_2.m }
            5 -> { builder.type = u40.a_2.q; builder.nullable = true }
            16 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
