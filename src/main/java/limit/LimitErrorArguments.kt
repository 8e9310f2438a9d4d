package limit

import androidx.navigation.NavBackStackEntry

/** The limit error dialog's entry, whose arguments hold the tool and the limit type. */
class LimitErrorArguments(val entry: NavBackStackEntry)
