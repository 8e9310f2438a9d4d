package na

/** The priority lock whose mutate MediaStoreQuery kind 4 runs: Compose foundation's MutatorMutex. */
typealias LockOwner = androidx.compose.foundation.MutatorMutex
