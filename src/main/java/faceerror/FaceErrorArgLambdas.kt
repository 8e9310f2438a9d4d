package faceerror

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declaration of the face error dialog (28: a query argument, false when absent).
 */
class FaceErrorArgLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            28 -> { builder.type = u40.a_2.m; builder.nullable = true; builder.defaultValue = false }
        }
        return Unit
    }
}
