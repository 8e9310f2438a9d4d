package runner

import app.camera.FlagDispatcher
import flags.FlagSpec

/** What ToolActionTask kind 11 runs: its run with a dispatcher, a flag and the default mask. */
fun interface ViewModelRunner {
    fun runWith(dispatcher: FlagDispatcher, spec: FlagSpec, mask: Int)
}
