package app.registry

/** A keyed registry whose [snapshot] SwitchFunction0 kind 7 reads for its Long keys, in order. */
fun interface EntryRegistry {
    fun snapshot(): Map<*, *>
}

/** One entry of an [EntryRegistry]'s snapshot. */
typealias RegistryEntry = Map.Entry<*, *>
