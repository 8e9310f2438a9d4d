package boost

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declarations of the boost-balance error dialog (12-15).
 */
class BoostArgLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            12 -> { builder.type = u40.a_2.intType }
            13 -> { builder.type = u40.a_2.q; builder.nullable = true }
            14 -> { builder.type = u40.a_2.q; builder.nullable = true }
            15 -> { builder.type = u40.a_2.q; builder.nullable = true }
        }
        return Unit
    }
}
