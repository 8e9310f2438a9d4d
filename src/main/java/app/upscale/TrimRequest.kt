// The write of a saved_content row's date (VideoTrimmerSuspendLambda kind 2, SavedContentRepository.saveStartedAt), under
// the name that kind gives the first commit's statement app.content.actions.SavedContentDateUpdater (date, id).
package app.upscale

typealias TrimRequest = app.content.actions.SavedContentDateUpdater
