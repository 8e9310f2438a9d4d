package app.handler

/** The gallery's tap on the access note (a GalleryIntent, as OnImageClicked): the app's media settings open. */
object OnSettingsClicked : Handler2()
