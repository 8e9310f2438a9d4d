package previewresults

/**
 * What the video preview (kind 5) or the looks (kind 6) hand back to home for a new generation from a photo: the first
 * commit's app/coroutines/MediaActionContinuation kinds 5 and 6 over the same values (the result, home, its
 * navigator, home's view model, the ads): after home's interstitial, app/camera/ActionRunner kind 14 / 15 starts the
 * AI video of the photo with the result's preset (or prompt), then drops the result's keys.
 */
internal typealias PreviewResultEffect = app.coroutines.MediaActionContinuation
