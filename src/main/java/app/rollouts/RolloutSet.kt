package app.rollouts

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState

typealias RolloutSet = RolloutsState

/** The rollouts state of [entries] (RolloutAssignments), as the decompiled tree builds it. */
@Suppress("UNCHECKED_CAST")
fun RolloutSet(entries: Set<*>): RolloutsState = RolloutsState.create(entries as Set<RolloutAssignment>)
