package app.input

/** An [InputBlocker] as AvatarSuspendWorker kind 5 reads it: [isBlocking], whether it blocks now. */
interface InputBlockerImpl : InputBlocker {
    fun isBlocking(): Boolean
}
