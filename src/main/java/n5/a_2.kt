// Compose UI util's list helpers under the shrunk name the lowered code calls.
package n5

import androidx.compose.ui.util.fastFilterNotNull

object a_2 {
    /** fastFilterNotNull */
    @JvmStatic
    fun a(list: List<*>): List<Any> = list.fastFilterNotNull()
}
