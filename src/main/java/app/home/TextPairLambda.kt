package app.home

import app.renvirex.PresetScreenContent

/**
 * Home's lowered two-text contents selected by [kind]. Kind 2, home's tooltip (MultiCaseLambda case 4): its title over
 * its description, drawn as the preset tooltip's content draws the same pair (PresetScreenContent kind 6).
 */
class TextPairLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        2 -> PresetScreenContent(6, first, second).invoke(composer, changed)
        else -> throw IllegalArgumentException("TextPairLambda kind $kind")
    }
}
