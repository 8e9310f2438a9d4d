package app.gallery

import tap.photo.boost.restoration.R

/** What saving a file into the gallery gave: a [SaveSuccess] with the new content URI, or a [SaveFailure]. */
sealed class SaveResult

/** Saving failed; [messageRes] is the message shown to the user. */
data class SaveFailure(val messageRes: Int = R.string.error_message_save_failed) : SaveResult()
