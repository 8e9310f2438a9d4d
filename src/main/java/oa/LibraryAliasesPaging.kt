package oa

import kotlin.coroutines.CoroutineContext

/**
 * The presenter of a paging generation's pages under the shrunk name that app.coroutines.DispatchingCollector (kind 8,
 * a copy of the library's own collector of a generation's events) casts to: the context its events are presented on.
 * The library keeps its own presenter's context private, so this is the holder; nothing in the app builds that kind.
 */
class b_2(val mainContext: CoroutineContext)
