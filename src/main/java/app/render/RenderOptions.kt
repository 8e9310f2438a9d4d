package app.render

/** The options of a RenderTask (app.callbacks2.ThrottledAction kind 5, which no file constructs, hands them on). */
class RenderOptions
