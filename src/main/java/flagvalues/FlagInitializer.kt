package flagvalues

import app.config.flags.RemoteValue

/**
 * Builds a remote flag's value from its remote string, the first time the flag's lazy value is read.
 * Kinds 2 and 3 (the YES/NO ad flags) give true for "YES"; kind 5 (the home gallery's row count)
 * gives the count; any other kind gives the string itself.
 */
class FlagInitializer<T>(private val kind: Int, private val flag: RemoteValue) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2, 3 -> flag.getRemoteValue() == "YES"
        5 -> flag.getRemoteValue().toInt()
        else -> flag.getRemoteValue()
    } as T
}
