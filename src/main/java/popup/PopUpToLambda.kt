// The popUpTo block of the navigations that n0_2 kinds 8 and 9 configure (its kinds 17 and 18), under the name they
// build it by.
package popup

import androidx.navigation.PopUpToBuilder

class PopUpToLambda(@JvmField val kind: Int) : (PopUpToBuilder) -> Unit {
    /** Kinds 17 and 18 pop the destination navigated to as well: the new entry replaces it. */
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
