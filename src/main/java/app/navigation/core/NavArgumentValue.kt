package app.navigation.core

/** An argument of a route: its name and its encoded value. */
data class NavArgumentValue(val name: String, val value: String)
