package app.gallery

/** The gallery's settings, the event a throttled click (app.callbacks2.ThrottledEventInvoker) hands its callback. */
object GallerySettingsClick
