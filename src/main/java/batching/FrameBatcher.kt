package batching

import kotlinx.coroutines.Deferred

/**
 * A batcher as app.coroutines.DispatchingCollector (kind 15) waits on it: each collected batch goes on (its
 * last value) once [signal] has completed. Nothing in the tree builds that kind yet.
 */
interface FrameBatcher {
    val signal: Deferred<*>
}
