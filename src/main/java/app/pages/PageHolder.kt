package app.pages

import kotlinx.coroutines.channels.SendChannel

/** A page whose user SuspendBlock kind 28 refreshes, then reports on [refreshed] (nothing starts that kind yet). */
interface PageHolder {
    val userRepository: UserRepository
    val refreshed: SendChannel<Boolean>

    /** The user's data as the page refreshes it. */
    interface UserRepository {
        suspend fun refresh(force: Boolean)
    }
}
