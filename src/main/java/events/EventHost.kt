package events

import flows.EventStream

/** A view model that exposes the events of its handler as a stream. */
interface EventHost {
    fun eventStream(): EventStream
}
