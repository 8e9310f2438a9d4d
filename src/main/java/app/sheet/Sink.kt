package app.sheet

import app.list.ListState

/** What DispatchingCollector kind 17 hands each sheet command to, with the list state (written from that one call site). */
fun interface Sink {
    suspend fun handle(state: ListState, command: SheetCommand)
}
