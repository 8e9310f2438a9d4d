package app.boost.coroutine

import androidx.compose.foundation.LocalIndication

/** Compose's composition locals under the names the lowered modifiers read. */
object CompositionLocals {
    /** LocalIndication */
    @JvmField
    val LOCAL_INDICATION = LocalIndication

    /** LocalIndication, under the name the panel lambdas read. */
    @JvmField
    val localIndication = LocalIndication
}
