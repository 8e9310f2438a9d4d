package app.snapshot

/**
 * Hands changed states to the observers of its scopes (SwitchFunction0 kind 16 sends them, one
 * sender at a time under [lock]); [drainChanged] moves pending changes into the observers' sets
 * and says whether any were moved. Nothing in the tree constructs one.
 */
abstract class StateObserver {
    val lock = Any()
    var isSending = false
    val observers = Observers()

    abstract fun drainChanged(): Boolean

    /** The observers, [size] of them at the front of [content]. */
    class Observers {
        var content: Array<Any?> = arrayOfNulls(16)
        var size = 0
    }
}
