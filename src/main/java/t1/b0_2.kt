package t1

import kotlin.jvm.internal.Ref

/**
 * Suspending loop that reads the Main and Final pass of each pointer event and follows one
 * pointer, g, until a stop condition is met. Each round it records in h the change for the tracked
 * pointer, or null. It sets f when the main event's c is 2. The caller reads the results from the
 * refs after the loop returns.
 */
class b0_2(
    val f: Ref.BooleanRef,
    val g: Ref.ObjectRef<i4.u_2>,
    val h: Ref.ObjectRef<i4.u_2?>
) : suspend (i4.n0_2) -> Unit {
    override suspend fun invoke(scope: i4.n0_2) {
        var done = false

        while (!done) {
            val mainEvent = scope.b(i4.m_2.Main)
            val changes = mainEvent.a

            // Any of these checks can end the loop, but the Final pass and the pointer update
            // below still run for the current round.
            if (changes.all { i4.t_2.d(it) }) {
                done = true
            }
            for (change in changes) {
                if (change.b() || i4.t_2.f(change, scope.f.y, scope.e())) {
                    done = true
                    break
                }
            }
            if (mainEvent.c == 2) {
                f.element = true
                done = true
            }

            val finalChanges = scope.b(i4.m_2.Final).a
            for (change in finalChanges) {
                if (change.b()) {
                    done = true
                    break
                }
            }

            // When h0_2.j holds, tracking moves to the first change with d set, and the loop ends
            // if there is none; otherwise h gets the change matching g's id, or null.
            if (h0_2.j(mainEvent, g.element.a)) {
                val pressed = changes.firstOrNull { it.d }
                if (pressed == null) {
                    done = true
                    continue
                }
                g.element = pressed
                h.element = pressed
            } else {
                h.element = changes.firstOrNull { i4.t_2.e(it.a, g.element.a) }
            }
        }
    }
}
