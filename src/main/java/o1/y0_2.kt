package o1

/**
 * The state that SuspendBlock kind 26 runs [q1] on (obfuscated name; nothing starts that kind yet
 * and no caller shows more of it).
 */
interface y0_2 {
    suspend fun q1()

    companion object {
        suspend fun q1(state: y0_2) = state.q1()
    }
}
