package app.review

/** The review prompt's owner as ActionRunner kind 13 reads it: where the prompt's time is kept. */
interface ReviewDialogController {
    val settings: ReviewPreferences
}
