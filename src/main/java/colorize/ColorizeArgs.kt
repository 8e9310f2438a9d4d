package colorize

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations: colorize's image and black-and-white image (3, 4).
 */
class ColorizeArgs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            3 -> { builder.type = u40.a_2.q }
            4 -> { builder.type = u40.a_2.q; builder.nullable = true }
        }
        return Unit
    }
}
