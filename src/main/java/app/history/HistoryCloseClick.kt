package app.history

/** The history's close, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object HistoryCloseClick
