package app.transform

import app.contrast.save.StartOnServer

// The transformation manager's names of the results it tells its observers, joined to their classes.
typealias LoadingStartedStep = LoadingStarted
typealias InputPreparedStep = InputImagePrepared
typealias ErrorStep = TransformError
typealias CompleteStep = TransformComplete

/** The server accepted the transformation and started it. */
class ServerStartedStep internal constructor(internal val event: StartOnServer, override val transformationId: String) : TransformResult()
