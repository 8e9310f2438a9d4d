package formatting

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: contrast's image (16), the AI avatars theme (17) and couple preset (29).
 */
class HexFormatter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            16 -> { builder.type = u40.a_2.q }
            17 -> { builder.type = u40.a_2.longType; builder.nullable = true }
            29 -> { builder.type = u40.a_2.longType }
        }
        return Unit
    }
}
