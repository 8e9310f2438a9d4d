package app.compare.events

/** A before/after comparison's start, as the lowered before/after box (SlotLambda) hands it to its callback. */
object CompareStartEvent

/** A before/after comparison's end. */
object CompareEndEvent
