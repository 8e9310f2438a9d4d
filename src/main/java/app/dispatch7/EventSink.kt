package app.dispatch7

/** Takes an event (SwitchedFunction kind 22). */
fun interface EventSink {
    fun accept(event: Any?)
}
