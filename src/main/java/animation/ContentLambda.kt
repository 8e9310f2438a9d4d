/*
 * Adapts a two-argument composable call to DetectionType.render, forwarding every captured value
 * plus the composer.
 */
package animation

import composable.ComposableLambda
import kotlin.jvm.internal.Lambda
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import ui.Alignment
import ui.Modifier2

class ContentLambda(
    val number: Any?,
    val Description: Modifier2,
    val string: Function1<*, *>,
    val num: Alignment,
    val color: String?,
    val int: Function1<*, *>?,
    val dynamic: ComposableLambda,
    val int2: Int,
    val int3: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // The composer comes from the first argument. The changed flags are int2 with bit 1 set,
        // passed through updateChangedFlags, and int3 is passed unchanged.
        DetectionType.render(
            number,
            Description,
            string,
            num,
            color,
            int,
            dynamic,
            p1 as Composer2,
            ComposeRuntime.updateChangedFlags(
                int2 or 1
            ),
            int3
        )
        return Unit
    }

}
