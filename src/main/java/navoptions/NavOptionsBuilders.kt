package navoptions

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

/** Navigation options built by the DSL. */
object NavOptionsBuilders {
    @JvmStatic
    fun navOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions = androidx.navigation.navOptions(builder)
}
