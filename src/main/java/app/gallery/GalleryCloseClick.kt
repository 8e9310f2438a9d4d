package app.gallery

/** The gallery's (and export bar's) close, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object GalleryCloseClick
