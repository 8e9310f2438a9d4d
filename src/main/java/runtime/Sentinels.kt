// The Composer's empty marker under the name the lowered code reads (Sentinels.empty).
package runtime

object Sentinels {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
