// paging-common's own classes under the shrunk names app.coroutines.DispatchingCollector (kinds 7 and 8, copies of the
// library's own collectors: a generation's load hints, a presenter's page events) casts to: the names join the real
// (partly module-internal) classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package na

/**
 * A paging generation's fetcher as DispatchingCollector kind 7 calls it: each load hint is handed to [load]. The
 * library keeps its own fetcher's load private, so this is the holder; nothing in the app builds that kind.
 */
internal class f1_2(private val load: suspend (b0_2, t_2) -> Unit) {
    suspend fun doLoad(loadType: b0_2, hint: t_2) = load(loadType, hint)
}

/** The direction of a load (refresh, prepend, append). */
typealias b0_2 = androidx.paging.LoadType

/** A viewport hint with the generation it belongs to. */
internal typealias t_2 = androidx.paging.GenerationalViewportHint

/** An event of a paging generation (inserted, dropped pages, load state updates). */
internal typealias h0_2 = androidx.paging.PageEvent<*>
