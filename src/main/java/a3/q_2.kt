// The Composer's empty marker under its shrunk name: `q_2.a` is Composer.Empty.
package a3

import androidx.compose.runtime.Composer

object q_2 {
    @JvmField
    val a: Any = Composer.Empty
}
