package app.enhance

// The names under which PhotoEnhancer emits its events, joined to the event classes.
typealias EnhanceEvent = StateEvent
typealias Started = Start
typealias Restarted = StartObject
typealias LoaderDuration = StartLoading
typealias UploadStarted = OnNetwork
typealias UploadFinished = UploadSuccess
typealias TransformationStarted = StartOnServer
typealias DownloadStarted = TransformationStatusDone
typealias TransformationCompleted = CompleteEvent
typealias TransformationResult = Complete
typealias TransformError = Error
typealias IntegrityFailed = IntegrityClientFailed
typealias Unauthorized = PlayIntegrityFailedServer
