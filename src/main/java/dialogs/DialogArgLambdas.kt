package dialogs

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declarations of the retry (9-12) and enhance (13-15) dialogs.
 */
class DialogArgLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            9 -> { builder.type = u40.a_2.q; builder.nullable = true }
            10 -> { builder.type = u40.a_2.q; builder.nullable = true }
            11 -> { builder.type = u40.a_2.q; builder.nullable = true }
            12 -> { builder.type = u40.a_2.m; builder.nullable = true }
            13 -> { builder.type = t40.a_2.l }
            14 -> { builder.type = u40.a_2.q; builder.nullable = true }
            15 -> { builder.type = u40.a_2.q }
        }
        return Unit
    }
}
