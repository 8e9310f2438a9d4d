package app.billing

/**
 * What app.avatars.jobs.AvatarSuspendWorker kind 1 refreshes before it runs its callback (its only
 * caller; nothing in the tree hands it one yet): [refresh] reads the subscriptions again.
 */
interface SubscriptionHolder {
    suspend fun refresh()
}
