package runtime

/** The Composer's companion values as the lowered code reads them: the empty slot marker. */
object Companion {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
