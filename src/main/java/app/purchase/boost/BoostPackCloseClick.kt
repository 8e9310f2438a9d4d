package app.purchase.boost

/** The boost pack's close, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object BoostPackCloseClick
