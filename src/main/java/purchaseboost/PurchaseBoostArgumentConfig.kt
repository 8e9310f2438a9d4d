package purchaseboost

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declarations of the boost-pack sheet (4-7).
 */
class PurchaseBoostArgumentConfig(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            4 -> { builder.type = u40.a_2.q }
            5 -> { builder.type = u40.a_2.q; builder.nullable = true }
            6 -> { builder.type = u40.a_2.q; builder.nullable = true }
            7 -> { builder.type = u40.a_2.q; builder.nullable = true }
        }
        return Unit
    }
}
