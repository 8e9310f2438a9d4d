/*
 * Draws a ResultPanel for the given ResultBox inside a visibility scope, and every kind value
 * leads to the same call.
 */
package app.bitmap

import app.animation.VisibilityScope
import app.dispatch.Composer2
import app.result.ResultPanel
import app.state3.ResultBox

class FadeContentLambda(val content: ResultBox?, val kind: Int) : (VisibilityScope, Composer2, Int) -> Unit {

    override fun invoke(scope: VisibilityScope, composer: Composer2, unused: Int) {
        when (kind) {
            // content is force-unwrapped, so invoking this with a null ResultBox throws.
            0 -> ResultPanel.draw(null, this.content!!, 0.0f, null, composer, 0, 29)
            1 -> ResultPanel.draw(null, this.content!!, 0.0f, null, composer, 0, 29)
            2 -> ResultPanel.draw(null, this.content!!, 0.0f, null, composer, 0, 29)
            else -> ResultPanel.draw(null, this.content!!, 0.0f, null, composer, 0, 29)
        }
    }
}
