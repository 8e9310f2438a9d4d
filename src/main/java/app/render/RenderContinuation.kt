package app.render

/** What a RenderTask continues with (app.callbacks2.ThrottledAction kind 5, which no file constructs, hands it on). */
class RenderContinuation
