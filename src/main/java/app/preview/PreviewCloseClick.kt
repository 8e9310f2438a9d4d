package app.preview

/** The preview's close, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object PreviewCloseClick
