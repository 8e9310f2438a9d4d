package datastore

/** A store's value as last written, with its hash at write time and the version it was written under. */
data class StoreSnapshot(val value: Any?, val valueHash: Int, val version: Int)
