package app.remoteconfig

/** The remote keys whose fetched values are reported to analytics (none are listed in this build). */
object CacheStore {
    val trackedKeys: Set<String> = emptySet()
}
