package app.enhance

/** A transformation of an already uploaded photo was started again. */
object StartObject : LoaderState()

/** The photo file reached the upload URL. */
object UploadSuccess : LoaderState()

/** The transformation runs on the server and its status is being polled. */
object PollingStarted : LoaderState()

/** The server reported the transformation done; its file is being downloaded. */
object TransformationStatusDone : LoaderState()

/** The result file is downloaded. */
object CompleteEvent : LoaderState()

/** The server refused the integrity token (HTTP 401). */
object PlayIntegrityFailedServer : LoaderState()
