package app.aigeneration.events

/** The generation screen's back, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object GenerationBackClick
