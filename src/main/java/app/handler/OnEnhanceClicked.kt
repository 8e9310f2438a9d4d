package app.handler

/** The gallery's enhance tap on home (a GalleryIntent, as OnImageClicked): with full photo access the enhance opens. */
object OnEnhanceClicked : Handler2()
