package app.history

/** The history's clear, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object HistoryClearClick
