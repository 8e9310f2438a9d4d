package app.zoom

/**
 * What a zoomable box is asked to show (ComposeUtils.aspectRatioContent's key): its callers hand in
 * the result box of the image on screen; each new one resets the zoom.
 */
typealias ZoomRequest = app.state3.ResultBox
