// A composition's diagnostic trace (the frames a composition error carries) and the exception it is attached as.
package tracing

/** One frame of a composition trace: its group key [code]. */
class TraceFrame(val code: Int)

class ComposeTrace(val frames: List<*>)

/** The composition trace, attached to an error as a suppressed exception. */
class ComposeTraceException(val trace: ComposeTrace) : Exception("Composition trace: ${trace.frames.size} frames")
