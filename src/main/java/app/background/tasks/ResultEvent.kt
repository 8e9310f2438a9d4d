package app.background.tasks

/** The smooth tool's outcome, sent on the same channel as its loading states. */
abstract class ResultEvent : SmoothPreviewUiEvent()
