// A frame awaiter under the shrunk name app/dispatch/DispatchFunction kind 0 reads: the frame callback [b] and the
// coroutine [a] waiting for its result. Kind 0 resumes [a] with [b]'s answer for the frame time (or with its failure).
// Nothing in the build constructs one.
package app.dispatch

class e_2(
    @JvmField var a: kotlin.coroutines.Continuation<Any?>?,
    @JvmField var b: ((Long) -> Any?)?,
)
