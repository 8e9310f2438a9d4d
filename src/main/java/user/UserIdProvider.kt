package user

/**
 * Gives the id under which the back end knows this user.
 */
interface UserIdProvider {
    suspend fun getUserId(): String
}
