package app.storage

/**
 * Holds a feature's preferences store ([store], a com.google.firebase.messaging.w_2 of the app's
 * preferences), as app.avatars.jobs.AvatarSuspendWorker (kind 10) reads the avatars' first-usage time from it.
 */
class PrefsHolder(val store: Any?)
