package app.transformation.events

import app.contrast.save.ResultEvent

// The video transformation manager's name of the result events, joined to them.
typealias TransformationEvent = ResultEvent

/** A status that a transformation reported while it ran, with no result yet. */
class StatusUpdate(val status: String) : ResultEvent()
