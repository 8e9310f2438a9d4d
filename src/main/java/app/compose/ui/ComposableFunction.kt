package app.compose.ui

/** The function that app.avatars.jobs.AvatarSuspendWorker kind 12 hands, with an image saver, to the block it runs. */
interface ComposableFunction
