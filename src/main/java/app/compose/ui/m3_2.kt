// The popUpTo block of the navigation that n0_2 kind 23 configures (its kind 2), under the shrunk name it builds it by.
package app.compose.ui

import androidx.navigation.PopUpToBuilder

class m3_2(@JvmField val kind: Int) : (PopUpToBuilder) -> Unit {
    /** Kind 2 pops the destination navigated to as well: the new entry replaces it. */
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
