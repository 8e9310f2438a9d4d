/*
 * Adapts a two-argument composable call to DialogHost.render.
 */
package animation

import app.home.loader.AnimationSpec
import composable.ComposableLambda
import kotlin.jvm.internal.Lambda
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import ui.Modifier2

internal class VisibilityLambda(
    val dynamic: Boolean?,
    val description: Modifier2,
    val animationSpec: AnimationSpec,
    val title: String,
    val string: ComposableLambda,
    changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Forwards the captured values and the composer from the first argument. The flags are the
        // fixed value 27697 passed through updateChangedFlags.
        DialogHost.render(dynamic, description, animationSpec, title, string, p1 as Composer2, ComposeRuntime.updateChangedFlags(27697))
        return Unit
    }
}
