/*
 * Wraps a downstream collector and reshapes each value before passing it on: kind 0 emits a
 * GenderState's id, kind 1 unwraps a Z_2 or throws, kind 2 drops nulls, and any other kind
 * forwards only StateEvent values.
 */
package ai.avatars.home

import N1.O_2
import N1.Q_2
import N1.Z_2
import N1.a0_2
import gender.GenderState
import kotlinx.coroutines.flow.FlowCollector
import ui.constraint.StateEvent

/** Collector that maps or filters values before passing them on; [kind] selects the behaviour. */
class FlowMapCollector(
    val upstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> upstream.emit((value as GenderState).id)
            // Only N1.c_2 yields a value; Q_2 rethrows the error it carries, and O_2 or a0_2 throw
            // IllegalStateException, which ends the collection.
            1 -> upstream.emit(
                when (val pref = value as Z_2) {
                    is N1.c_2 -> pref.b
                    is Q_2 -> throw pref.b
                    is O_2, is a0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            2 -> if (value != null) upstream.emit(value)
            else -> if (value is StateEvent) upstream.emit(value)
        }
    }
}
