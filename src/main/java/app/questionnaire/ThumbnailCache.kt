package app.questionnaire

/**
 * Base of the events that a walkthrough page sends to the walkthrough screen.
 */
abstract class ThumbnailCache
