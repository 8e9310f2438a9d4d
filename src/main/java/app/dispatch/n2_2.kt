// Compose runtime's Recomposer under the shrunk name the lowered code casts to (app/dispatch/LibraryAliases.kt), with its
// state lock, close cause and state (private to it: read by reflection), which its effect job's completion
// (LambdaDispatcher kind 3) sets when the job ends. Kotlin callers: `import app.dispatch.c` (and e, u).
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

typealias i2_2 = Recomposer.State

private fun field(name: String) = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

/** stateLock */
val Recomposer.c: Any get() = field("stateLock").get(this)!!

/** closeCause */
var Recomposer.e: Throwable?
    get() = field("closeCause").get(this) as Throwable?
    set(value) = field("closeCause").set(this, value)

/** _state */
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = field("_state").get(this) as MutableStateFlow<Recomposer.State>
