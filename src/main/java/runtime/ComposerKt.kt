// The Composer's empty marker under the name the lowered screens read (ComposerKt.empty).
package runtime

object ComposerKt {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** A state the lowered screens read with getValue(). */
typealias ObservableValue = androidx.compose.runtime.State<Any?>
