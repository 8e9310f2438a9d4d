package app.common

import kotlinx.coroutines.flow.MutableSharedFlow

/** An event stream of the app (no replay, no buffer): emit waits for its collectors. */
class DetectorScope : MutableSharedFlow<Any?> by MutableSharedFlow()
