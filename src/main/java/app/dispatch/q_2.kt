// The Composer's empty marker under its shrunk name: `q_2.a` is Composer.Empty.
package app.dispatch

object q_2 {
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}
