package component

import androidx.navigation.NavArgumentBuilder

/**
 * AppDestination's argument declarations (merged lambdas): AI generation's type (4), the dynamic tool's image (29).
 */
class AppComponent(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            4 -> { builder.type = u40.a_2.q; builder.nullable = true }
            29 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
