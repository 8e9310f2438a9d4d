package app.boost.coroutine

/** Compose's composition locals under the names the lowered modifiers read. */
object CompositionLocals {
    /** LocalIndication */
    @JvmField
    val LOCAL_INDICATION = androidx.compose.foundation.LocalIndication

    /** LocalIndication, under the name the panel lambdas read. */
    @JvmField
    val localIndication = androidx.compose.foundation.LocalIndication

    /** LocalIndication, under the name ComposeBlockLambda reads. */
    @JvmField
    val LocalIndication = androidx.compose.foundation.LocalIndication
}
