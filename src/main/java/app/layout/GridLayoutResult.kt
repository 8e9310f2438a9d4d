package app.layout

import kotlinx.coroutines.flow.Flow

/** A source of updates that SuspendBlock kind 14 collects (nothing starts that kind yet). */
interface GridLayoutResult {
    val updates: Flow<Any?>
}
