package app.lambdas2

/** What a RenderTask is made for (app.callbacks2.ThrottledAction kind 5, which no file constructs, hands one on). */
class RenderTarget
