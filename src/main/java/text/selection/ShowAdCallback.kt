package text.selection

/**
 * Parameterless callbacks selected by [kind] (R8 merged them into one class). The other kinds belong to files that are
 * out of the build (8 and 18: the image resolutions' lazy initializers, 25: a transaction's body) and come with them.
 * Kind 0, the looks' generation handed on: runs [target], a function. Kind 13, the preset tooltip's click
 * (ComposeBlockLambda kind 9): dismisses the tooltip whose state is [target].
 */
class ShowAdCallback(private val target: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (target as () -> Any?).invoke()
        13 -> (target as androidx.compose.material3.TooltipState).dismiss()
        else -> throw IllegalArgumentException("ShowAdCallback kind $kind")
    }
}
