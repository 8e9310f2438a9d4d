package flows

/** A stream of events (joined to kotlinx.coroutines' Flow). */
typealias EventStream = kotlinx.coroutines.flow.Flow<Any?>
