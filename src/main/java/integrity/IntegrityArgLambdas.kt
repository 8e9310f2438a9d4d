package integrity

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declaration of the integrity error dialog (10).
 */
class IntegrityArgLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            10 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
