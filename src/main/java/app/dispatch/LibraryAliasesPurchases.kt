// Compose runtime calls under the shrunk names n0_2 uses.
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** A state of [value] with [policy] (n0_2 kind 2: mutableStateSaver's restore builds it with the saved state's policy). */
fun t1_2(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
