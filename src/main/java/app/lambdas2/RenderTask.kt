package app.lambdas2

import app.render.RenderContinuation
import app.render.RenderOptions

/** The [target], [options] and [continuation] that app.callbacks2.ThrottledAction kind 5 (which no file constructs) builds it of. */
class RenderTask(val target: RenderTarget, val options: RenderOptions, val continuation: RenderContinuation)
