package app.beforeafter

/** The blur tool's outcome, sent on the same channel as its loading states. */
abstract class ResultEvent : BlurEvent()
