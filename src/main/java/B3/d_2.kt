package B3

/**
 * Parameterless callbacks selected by [kind] (R8 merged them into one class). Kind 23, home's tooltip click
 * (app.home.MultiCaseLambda case 4): dismisses the tooltip whose state is [target].
 */
class d_2(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> (target as androidx.compose.material3.TooltipState).dismiss()
        else -> throw IllegalArgumentException("d_2 kind $kind")
    }
}
