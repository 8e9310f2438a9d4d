// The Composer's empty marker under the name the lowered code reads (EmptyValue.instance).
package runtime

object EmptyValue {
    @JvmField
    val instance: Any = androidx.compose.runtime.Composer.Empty
}
