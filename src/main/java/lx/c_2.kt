package lx

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The paging library's own private suspend steps under their shrunk name, as three R8-merged library copies build
 * them (DispatchingCollector kind 8: one page event handed to the presenter on its main context; a3.k2_2 and
 * CapturedSuspendBlock: kinds 8 and 29). The library keeps these steps private and offers no public call that does one
 * of them alone, so this class holds what its builders hand it and does nothing when run. Nothing in the app builds
 * those library kinds.
 */
class c_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
