// The transformation uploader's names of the result events, joined to the event classes.
package app.contrast.save

typealias TransformationEvent = ResultEvent
internal typealias ResultReady = Complete
internal typealias Started = Start
internal typealias Completed = StatusDone
internal typealias MediaSizeMeasured = FileBeforeCompression
internal typealias TransformationStarted = StartOnServer
