package app.navigation.args

import androidx.navigation.NavBackStackEntry

/** The result a screen above handed to this entry under [key] (g2.a_2.L's read, as PhotoActionContinuation calls it). */
fun NavBackStackEntry.readResult(key: String): Any? = savedStateHandle.get<Any?>(key)
